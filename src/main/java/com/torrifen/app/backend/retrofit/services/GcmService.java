/*
 * Declares one Retrofit call that posts a GCM registration body to the server; the reply is parsed
 * only as a generic Object.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.GcmRegisterPost;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface GcmService {

    String GCM_REGISTER_ENDPOINT = "/trumpet/gcm/register";

    @POST(GCM_REGISTER_ENDPOINT)
    void gcmRegister(@Body GcmRegisterPost registerPost, Callback<Object> callback);

}
