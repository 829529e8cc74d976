package com.telmera.mavi.network;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * This interface handles GET requests from the Mavi service.
 */
public interface MaviAPI {
    /**
     * Builds a url to make the request
     */
    @GET("api/v1/VersionStatus/{appId}/{platform}/{appVersion}")
    Call<MaviResponse> getVersionInfo(@Path("appId") String appId, @Path("platform") String platform, @Path("appVersion") String appVersion);
}
