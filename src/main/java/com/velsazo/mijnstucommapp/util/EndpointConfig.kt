/*
 * Picks the explorer and terra endpoints and tokens for the current environment type from string
 * resources, along with one fixed active campaign URL. ConfigHandler can override the explorer URL
 * at run time, while the other lookups depend only on the environment type.
 */
package com.velsazo.mijnstucommapp.util

import android.content.res.Resources

import com.velsazo.mijnstucommapp.config.ConfigHandler
import com.velsazo.studentapp.R

class EndpointConfig {
    companion object {

        // Environment type: 2 = release, 1 = acceptance, anything else = test
        @JvmStatic
        fun getExplorerToken(resources: Resources): String {
            return when (EnvironmentUtil.getEnvironmentType()) {
                2 -> resources.getString(R.string.explorer_token)
                1 -> resources.getString(R.string.explorer_token_acc)
                else -> resources.getString(R.string.explorer_token_test)
            }
        }

        @JvmStatic
        fun getExplorerUrl(resources: Resources): String {
            // A non-null explorerUrl from ConfigHandler wins in every environment; an acceptance
            // build, for example, then ignores explorer_url_acc.
            if (ConfigHandler.getInstance().explorerUrl != null) {
                return ConfigHandler.getInstance().explorerUrl
            }
            return when (EnvironmentUtil.getEnvironmentType()) {
                2 -> resources.getString(R.string.explorer_url)
                1 -> resources.getString(R.string.explorer_url_acc)
                else -> resources.getString(R.string.explorer_url_test)
            }
        }

        /**
         * Unlike the explorer lookups, these read through ResourcesUtils, so callers pass no
         * Resources.
         */
        @JvmStatic
        fun getTerraUrl(): String {
            return when (EnvironmentUtil.getEnvironmentType()) {
                2 -> ResourcesUtils.getString(R.string.terra_url)
                1 -> ResourcesUtils.getString(R.string.terra_url_acc)
                else -> ResourcesUtils.getString(R.string.terra_url_test)
            }
        }

        @JvmStatic
        fun getTerraToken(): String {
            // This uses the same environment mapping as getTerraUrl, so a release build pairs
            // terra_url with terra_token and a test build pairs the two test strings.
            return when (EnvironmentUtil.getEnvironmentType()) {
                2 -> ResourcesUtils.getString(R.string.terra_token)
                1 -> ResourcesUtils.getString(R.string.terra_token_acc)
                else -> ResourcesUtils.getString(R.string.terra_token_test)
            }
        }

        @JvmStatic
        fun getActiveCampaignUrl(): String {
            // The same URL is returned whatever the environment type.
            return ResourcesUtils.getString(R.string.active_campaign_url)
        }
    }
}
