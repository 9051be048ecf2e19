/*
 * Lazily builds one Retrofit service from the separate base URL constant Constants.BASE_URL_NEW,
 * using Gson conversion. No OkHttp client is set, so the client gets OkHttp's default timeouts
 * rather than the five minutes of WebServiceFactory. Both calls authenticate with the user name
 * and API key as query parameters.
 */
package com.garvenia.shibboleth.webservices;

import com.garvenia.shibboleth.new_response.userresponse.UserResponse;
import com.garvenia.shibboleth.new_response.weekly_chart_response.WeeklyChartResponse;
import com.garvenia.shibboleth.utils.Constants;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in user's profile and the journal entries of one month.
 */
public class WebServiceFactoryProfile {

    /**
     * Built by the first getInstance call and then shared by every caller.
     */
    private static ProfileService instance;

    public static ProfileService getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL_NEW)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ProfileService.class);
        }
        return instance;
    }

    public interface ProfileService {

        /**
         * format is sent as a query parameter, just like the credentials.
         */
        @GET("profile/")
        Call<UserResponse> getuserDetails(@Query("format") String format,
                                          @Query("username") String username,
                                          @Query("api_key") String apiKey);

        /**
         * The entries of one month (1-12), ordered by orderBy, at most limit of them.
         */
        @GET("entry/")
        Call<WeeklyChartResponse> getWeeklyChart(@Query("format") String format,
                                                 @Query("username") String username,
                                                 @Query("api_key") String apiKey,
                                                 @Query("date__year") String year,
                                                 @Query("date__month") String month,
                                                 @Query("order_by") String orderBy,
                                                 @Query("limit") int limit);
    }
}
