/*
 * Builds the APIService on the first call and hands back that cached instance afterwards.
 */
package com.garnolor.spurerp.network;

public class SPURService {
    private static APIService apiService;

    public static APIService getApiService() {
        if (apiService == null) {
            apiService = ServiceGenerator.createService(APIService.class);
        }
        return apiService;
    }
}
