/*
 * Adds the stored login token to each request as the SME-API-KEY header; with no login data or a
 * null token the request is sent unchanged.
 */
package com.garnolor.spurerp.network;

import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String token = null;
        if (SharedPrefsHandler.getLoginData() != null) {
            token = SharedPrefsHandler.getLoginData().getToken();
        }
        if (token != null) {
            // addHeader appends, so a request already carrying this header would get a second
            // value.
            Request newRequest = original.newBuilder()
                    .addHeader("SME-API-KEY", token).build();
            return chain.proceed(newRequest);
        }

        return chain.proceed(original);
    }

}
