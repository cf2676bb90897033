// Stand-in for the Microsoft Authentication Library (MSAL), which no registry here serves: the
// error its callbacks report.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {

    public MsalException(String message) {
        super(message);
    }
}
