/*
 * Declares two raw endpoints whose path is passed at call time through @Url and resolved against
 * the Retrofit base URL; each returns the unparsed body.
 */
package com.britevik.bangla.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ServiceClient {
    @GET
    Observable<ResponseBody> makeGetRequest(@Url String url);

    /**
     * Each map entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST
    Observable<ResponseBody> makePostRequest(@Url String url,
                                             @PartMap Map<String, RequestBody> body);
}
