/*
 * Declares the app's HTTP endpoints as Retrofit calls, with each relative path resolved against
 * the base URL of the client that creates it. Log entries are multipart requests under log/, with
 * the id in the path for updates and deletes. Daily values are JSON bodies posted to entry/ and
 * updated with PUT entry/{entry_date}/. Writes pass the Authorization header as an argument, while
 * reads such as profile/, entry/{date}/ and logfoodcategory/ authenticate with username and
 * api_key query parameters. The last three calls take a full or relative URL from the caller
 * instead of a fixed path.
 */
package com.garvenia.shibboleth.core;

import com.google.gson.JsonObject;
import com.garvenia.shibboleth.model.DailySparkVideoFinalResponse;
import com.garvenia.shibboleth.model.FastTrackDetailFinalResponse;
import com.garvenia.shibboleth.model.FoodCatResponse;
import com.garvenia.shibboleth.model.JournalResponse;
import com.garvenia.shibboleth.model.MotivationCount;
import com.garvenia.shibboleth.model.ProfileModel;
import com.garvenia.shibboleth.model.SettingItem;
import com.garvenia.shibboleth.model.SubscriptionFinalResponse;
import com.garvenia.shibboleth.model.WaterAndMotivationCount;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitInterface {

    /**
     * Sends each log field as its own multipart text part. The image part has no name here, so the
     * MultipartBody.Part passed in must carry its own form-data name. Retrofit skips any part
     * whose argument is null.
     */
    @Multipart
    @POST("log/")
    Call<Void> postEntry(@Header("Authorization") String authorization,
                         @Part("category") RequestBody category,
                         @Part("entry") RequestBody entry,
                         @Part("name") RequestBody name,
                         @Part("text") RequestBody text,
                         @Part("time") RequestBody time,
                         @Part("type") RequestBody type,
                         @Part("water_glass_count") RequestBody wGlassCount,
                         @Part("motivation_level") RequestBody mLevel,
                         @Part MultipartBody.Part image);

    /**
     * Posts to the same log/ path as postEntry but has no water_glass_count or motivation_level
     * parts.
     */
    @Multipart
    @POST("log/")
    Call<Void> AddEntry(@Header("Authorization") String authorization,
                        @Part("category") RequestBody category,
                        @Part("entry") RequestBody entry,
                        @Part("name") RequestBody name,
                        @Part("text") RequestBody text,
                        @Part("time") RequestBody time,
                        @Part("type") RequestBody type,
                        @Part MultipartBody.Part image);

    /**
     * Has the same path, parts and argument order as AddEntry.
     */
    @Multipart
    @POST("log/")
    Call<Void> addmeal(@Header("Authorization") String authorization,
                        @Part("category") RequestBody category,
                        @Part("entry") RequestBody entry,
                        @Part("name") RequestBody name,
                        @Part("text") RequestBody text,
                        @Part("time") RequestBody time,
                        @Part("type") RequestBody type,
                        @Part MultipartBody.Part image);



    /**
     * Substitutes log_id into the path, so log 12 is sent to log/12/. Unlike the POST variants,
     * this request has no "text" part.
     */
    @Multipart
    @PUT("log/{log_id}/")
    Call<Void> updateEntry(@Header("Authorization") String authorization,
                         @Path("log_id") int log_id,
                         @Part("category") RequestBody category,
                         @Part("entry") RequestBody entry,
                         @Part("name") RequestBody name,
                         @Part("time") RequestBody time,
                         @Part("type") RequestBody type,
                         @Part MultipartBody.Part image);

    /**
     * postSetting, postWater and postWaterMotivation hit the same endpoint and differ only in the
     * body type that Gson serializes. The caller supplies the Content-type header value.
     */
    @POST("entry/")
    Call<Void> postSetting(@Header("Authorization") String authorization,
                                 @Header("Content-type") String contentType,
                                 @Body SettingItem body);

    @POST("entry/")
    Call<Void> postWater(@Header("Authorization") String authorization,
                         @Header("Content-type") String contentType,
                         @Body MotivationCount body);

    @POST("entry/")
    Call<Void> postWaterMotivation(@Header("Authorization") String authorization,
                         @Header("Content-type") String contentType,
                         @Body WaterAndMotivationCount body);

    @PUT("entry/{entry_date}/")
    Call<Void> checkDate(@Path("entry_date") String entry_date,
                                @Header("Content-Type") String contentType,
                                @Header("Authorization") String authorization);

    /**
     * The update calls mirror the three POSTs but PUT to a date-specific path. Arguments come in
     * the order date, Authorization, Content-type, body.
     */
    @PUT("entry/{entry_date}/")
    Call<Void> updateSetting(@Path("entry_date") String entry_date,
                                 @Header("Authorization") String authorization,
                                 @Header("Content-type") String contentType,
                                 @Body SettingItem body);

    @PUT("entry/{entry_date}/")
    Call<Void> updateWater(@Path("entry_date") String entry_date,
                                 @Header("Authorization") String authorization,
                                 @Header("Content-type") String contentType,
                                 @Body MotivationCount body);

    @PUT("entry/{entry_date}/")
    Call<Void> updateWaterMotivation(@Path("entry_date") String entry_date,
                           @Header("Authorization") String authorization,
                           @Header("Content-type") String contentType,
                           @Body WaterAndMotivationCount body);

    /**
     * The only write call here with no Authorization header. Both the request and the reply are
     * untyped JsonObjects.
     */
    @POST("registration/")
    Call<JsonObject> register(@Body JsonObject body);

    /**
     * Sends a caller-built JsonObject and returns the raw JSON reply without mapping it to a
     * model.
     */
    @POST("prolongsubscription/")
    Call<JsonObject> prolongsubscription(@Header("Authorization") String authorization,
                                         @Header("Content-type") String contentType,
                                         @Body JsonObject body);

    /**
     * Authenticates through query parameters rather than a header. Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("profile/")
    Call<ProfileModel> checkAccess(@Query("format") String format,
                                   @Query("username") String username,
                                   @Query("api_key") String api_key);

    /**
     * Exchanges an Authorization header for a ProfileModel from getapikey/.
     */
    @GET("getapikey/")
    Call<ProfileModel> getapikey(@Header("Authorization") String Authorization);

    /**
     * Fetches one day's journal, with the date string placed in the path, for example
     * entry/2020-01-31/ if the caller passes that format.
     */
    @GET("entry/{entry_date}/")
    Call<JournalResponse> getEntry(@Path("entry_date") String entry_date,
                                   @Query("format") String format,
                                   @Query("username") String username,
                                   @Query("api_key") String api_key);

    /**
     * Uses the same format, username and api_key query trio as checkAccess.
     */
    @GET("logfoodcategory/")
    Call<FoodCatResponse> getFoodCat(@Query("format") String format,
                                     @Query("username") String username,
                                     @Query("api_key") String api_key);

    /**
     * Sends no body; only the id in the path selects the log to remove.
     */
    @DELETE("log/{log_id}/")
    Call<Void> deleteEntry(@Header("Authorization") String authorization,
                           @Path("log_id") int log_id);


    /**
     * Issues exactly the same request as getapikey.
     */
    @GET("getapikey/")
    Call<ProfileModel> getAPI(@Header("Authorization") String Authorization);


    //Daily Spark Video

    @GET
    Call<DailySparkVideoFinalResponse> getDailySparkData(@Url String url);

    @GET
    Call<FastTrackDetailFinalResponse> getFastTrackWebinar(@Url String url);

    //Subscription post
    @GET
    Call<SubscriptionFinalResponse> postSubscription(@Url String url);

}
