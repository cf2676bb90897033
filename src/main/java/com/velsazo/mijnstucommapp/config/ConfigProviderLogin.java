/*
 * Reads login settings from the login configuration module. Endpoints, client id, scope and
 * similar strings are returned as given by the visibility-checked lookup. Button colour, extra
 * scopes and login type are parsed. A colour that fails to parse is reported and becomes 0; a
 * login type that fails is reported and becomes LDAP.
 */
package com.velsazo.mijnstucommapp.config;

import android.graphics.Color;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.util.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigProviderLogin extends BaseConfigProvider {

    /**
     * Used only for parse failures; it is called without a null check.
     */
    private ErrorReporter logging;

    public ConfigProviderLogin(ErrorReporter errorReporter) {
        logging = errorReporter;
    }

    public ConfigProviderLogin(ErrorReporter errorReporter, ConfigHandler configHandler) {
        super(configHandler);
        logging = errorReporter;
    }

    @Override protected String getModuleName() {
        return "module_login";
    }

    public int getLoginButtonColor() {
        String loginButtonColor = getStringOfModuleAttributeWithVisibilityCheck("button_color", module);
        if (loginButtonColor == null || loginButtonColor.isEmpty()) {
            // A missing colour returns 0 without a report, unlike an unparseable one.
            return 0;
        }
        try {
            return Color.parseColor(loginButtonColor);
        } catch (IllegalArgumentException e) {
            String errorMessage = baseConfigTag + "_getLoginButtonColor() - loginButtonColor could not be parsed to Color, " + e.getMessage() + ", loginButtonColor: " + loginButtonColor;
            logging.report(errorMessage, new IllegalStateException());
        }
        // Reached only after a parse failure has been reported.
        return 0;
    }

    public String getLoginClientId() {
        return getStringOfModuleAttributeWithVisibilityCheck("client_id", module);
    }

    public String getLoginEndpoint() {
        return getStringOfModuleAttributeWithVisibilityCheck("endpoint", module);
    }

    public List<String> getLoginExtraScopesToConsent() {
        String extraScopesToConsent = getStringOfModuleAttributeWithVisibilityCheck("extra_scopes_to_consent", module);
        List<String> extraScopesToConsentStringList = new ArrayList<>();
        // The string is split on commas without trimming, so "a, b" gives ["a", " b"] and "" gives
        // one empty element. The copy into an ArrayList makes the returned list growable, which
        // the Arrays.asList view alone is not.
        extraScopesToConsentStringList.addAll(Arrays.asList(extraScopesToConsent.split(",")));
        return extraScopesToConsentStringList;
    }

    public String getLoginLoginHint() {
        return getStringOfModuleAttributeWithVisibilityCheck("login_hint", module);
    }

    public String getLoginRedirectURI() {
        return getStringOfModuleAttributeWithVisibilityCheck("redirect_URI", module);
    }

    public String getLoginResponseMode() {
        return getStringOfModuleAttributeWithVisibilityCheck("response_mode", module);
    }

    public String getLoginResponseType() {
        return getStringOfModuleAttributeWithVisibilityCheck("response_type", module);
    }

    public String getLoginScope() {
        return getStringOfModuleAttributeWithVisibilityCheck("scope", module);
    }

    public String getLoginSessionEndpoint() {
        return getStringOfModuleAttributeWithVisibilityCheck("end_session_endpoint", module);
    }

    public String getLoginState() {
        return getStringOfModuleAttributeWithVisibilityCheck("state", module);
    }

    public LoginType getLoginType() {
        String loginTypeString = getStringOfModuleAttributeWithVisibilityCheck("type", module);
        if (loginTypeString != null && !loginTypeString.isEmpty()) {
            try {
                // Enum valueOf matches names exactly, so upper-casing first lets "ldap" match
                // LDAP.
                return LoginType.valueOf(loginTypeString.toUpperCase());
            } catch (IllegalArgumentException e) {
                // The exception is reported, wrapped in a Throwable, and not rethrown, so control
                // falls through to the LDAP default.
                logging.report(baseConfigTag + "_getLoginType() - no loginType found for loginTypeString: " + loginTypeString, new Throwable(e));
            }
        }
        // Missing or unknown type falls back to LDAP
        return LoginType.LDAP;
    }
}
