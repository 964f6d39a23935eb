/*
 * Declares asynchronous Retrofit calls that register a player, either with a provider token or as
 * a guest, and migrate an existing account to a provider.
 */
package com.torrifen.app.backend.retrofit.services;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.MigratePayload;
import com.torrifen.app.backend.models.RegisterGuestModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

public interface RegistrationService {

    String REGISTER = "/trumpet/register";

    String REGISTER_FB = "/trumpet/register_fb";

    String REGISTER_GP = "/trumpet/register_gp";

    String REGISTER_ANONYMOUS = "/trumpet/register_anonymous";

    String MIGRATE_FS = "/trumpet/migrate/fs";

    String MIGRATE_FB = "/trumpet/migrate/fb";

    String MIGRATE_GP = "/trumpet/migrate/gp";

    /**
     * Every provider call sends its token in the same x-fs-token header; only the path tells the
     * server which provider issued it.
     */
    @POST(REGISTER)
    void registerFourSquare(@Header("x-fs-token") String credentials, Callback<BaseResponse<JsonObject>> registerCallback);

    @POST(REGISTER_FB)
    void registerFb(@Header("x-fs-token") String credentials, Callback<BaseResponse<JsonObject>> registerCallback);

    @POST(REGISTER_GP)
    void registerGooglePlay(@Header("x-fs-token") String token, Callback<BaseResponse<JsonObject>> registerCallback);

    /**
     * The guest call sends no header or body and is the only one here whose reply is a typed
     * RegisterGuestModel.
     */
    @POST(REGISTER_ANONYMOUS)
    void registerAsGuest(Callback<BaseResponse<RegisterGuestModel>> registerCallback);

    /**
     * Migration sends both a MigratePayload body and the provider token header, with one path per
     * provider.
     */
    @POST(MIGRATE_FS)
    void migrateFourSquare(@Body MigratePayload migratePayload, @Header("x-fs-token") String token, Callback<BaseResponse<JsonObject>> tokenCallback);

    @POST(MIGRATE_FB)
    void migrateFacebook(@Body MigratePayload migratePayload, @Header("x-fs-token") String token, Callback<BaseResponse<JsonObject>> tokenCallback);

    @POST(MIGRATE_GP)
    void migrateGooglePlus(@Body MigratePayload migratePayload, @Header("x-fs-token") String token, Callback<BaseResponse<JsonObject>> tokenCallback);

}
