/*
 * Offline IOException whose getMessage gives a short label and getLocalizedMessage a sentence
 * meant for users.
 */
package com.garnolor.spurerp.network;

import java.io.IOException;

public class NoNetworkException extends IOException {
    @Override
    public String getLocalizedMessage() {
        return "You seem to be offline. Please check your internet connection";
    }

    @Override
    public String getMessage() {
        return "No Network Connection";
    }
}
