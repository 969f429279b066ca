/*
 * Answers an OkHttp authentication challenge by returning null, which tells OkHttp not to retry,
 * so the 401 response goes back to the caller as is.
 */
package com.garnolor.spurerp.network;

import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        response.code();
        SharedPrefsHandler.getLoginData();
        return null;
    }

}
