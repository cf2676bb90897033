/*
 * Builds a new Credentials object for the demo account from two string resources, read through the
 * Resources that BaseUtils exposes, on each call.
 */
package com.velsazo.mijnstucommapp.util

import android.content.res.Resources

import com.velsazo.mijnstucommapp.models.authentication.Credentials
import com.velsazo.studentapp.R

object DemoCredentialsProvider : BaseUtils() {

    @JvmStatic
    fun getDemoCredentials(): Credentials {
        val resources: Resources = BaseUtils.getResources()
        val credentials = Credentials()

        credentials.setUsername(resources.getString(R.string.demo_release_username))
        credentials.setPassword(resources.getString(R.string.demo_release_password))

        return credentials
    }
}
