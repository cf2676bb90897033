/*
 * SHA-512 hashes the default-charset bytes of a string into 128 lowercase hex characters.
 */
package com.velsazo.mijnstucommapp.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

	public static String sha512Hex(String stringToBeHashed)
			throws NoSuchAlgorithmException {
		MessageDigest crypt = MessageDigest.getInstance("SHA-512");
		byte[] bytes = crypt.digest(stringToBeHashed.getBytes());
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Adding 0x100 keeps the leading zero: 0x0a becomes '10a', then '0a'.
			sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
		}

		return sb.toString();
	}
}
