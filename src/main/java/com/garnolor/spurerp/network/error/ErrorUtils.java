package com.garnolor.spurerp.network.error;

import com.garnolor.spurerp.network.ServiceGenerator;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    /**
     * Converts the error body with the app's Gson converter. The body is read through a peek, so
     * it stays unread and a second call gives the same error. A read failure gives an empty
     * APIError instead of an exception.
     */
    public static APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter =
                ServiceGenerator.retrofit().responseBodyConverter(APIError.class,
                        new Annotation[0]);
        APIError error;

        try {
            ResponseBody body = response.errorBody();
            error = converter.convert(ResponseBody.create(body.contentType(), body.contentLength(), body.source().peek()));
        } catch (IOException e) {
            error = new APIError();
        }

        return error;
    }
}
