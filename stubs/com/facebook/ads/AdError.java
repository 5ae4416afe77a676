// Stand-in for Audience Network's AdError, an ad service that no registry here serves: no ad is
// ever served. It holds only what this app uses.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message, unlike the library's AdError, which also carries a code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
