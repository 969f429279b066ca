package com.garnolor.spurerp.network;

import android.content.Context;

import com.garnolor.spurerp.utils.MyCommonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stops a request before it goes out when the device has no connection, so the caller's
 * onFailure gets a NoNetworkException with a readable message.
 */
public class NetworkConnectionInterceptor implements Interceptor {

    private Context context;

    public NetworkConnectionInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!MyCommonUtils.isInternetAvailable(context)) {
            throw new NoNetworkException();
        }
        return chain.proceed(chain.request());
    }
}
