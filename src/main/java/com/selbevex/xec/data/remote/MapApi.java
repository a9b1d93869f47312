/*
 * Reverse-geocodes by sending a latlng string and key as queries to geocode/json, returning raw
 * JSON.
 */
package com.selbevex.xec.data.remote;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapApi {

    @GET("geocode/json")
    Observable<JsonObject> getMapAddress(@Query("latlng") String latlng, @Query("key") String key);

}
