// Stand-in for the Microsoft Authentication Library (MSAL), which no registry here serves. No
// identity platform is reached: the application holds no account, so signing out always succeeds.
package com.microsoft.identity.client;

import android.content.Context;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        listener.onCreated(new PublicClientApplication());
    }

    @Override
    public void signOut(SignOutCallback callback) {
        callback.onSignOut();
    }
}
