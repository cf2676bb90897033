package com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner

import java.nio.ByteBuffer

/**
 * Converts a [ByteBuffer] into a byte array.
 *
 * @return The resulting byte array
 */
fun ByteBuffer.toByteArray(): ByteArray {
    // Rewinding copies the whole buffer from position 0 even if it was read before. The position
    // ends at the limit.
    rewind() // Rewind the buffer to zero
    val data = ByteArray(remaining())
    get(data) // Copy the buffer into a byte array
    return data // Return the byte array
}
