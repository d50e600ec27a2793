/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method is one request whose
 * implementation Retrofit generates from the annotations. Relative paths resolve against the base
 * URL of the Retrofit instance that creates the interface, while methods taking an @Url argument
 * let the caller supply the whole address. Methods returning Call are run with execute or enqueue,
 * and the Single, Observable and Completable variants need an RxJava 2 call adapter registered on
 * that Retrofit instance. The interface holds no state.
 */
package com.gt.playitclub.data.remote;

import com.gt.playitclub.data.model.AddToFavouriteResponse;
import com.gt.playitclub.data.model.BaseResponse;
import com.gt.playitclub.data.model.BuildInfoRecords;
import com.gt.playitclub.data.model.CountryOperatorsResponse;
import com.gt.playitclub.data.model.ForgetPasswordResponse;
import com.gt.playitclub.data.model.ForgetPasswordSyriaResponse;
import com.gt.playitclub.data.model.GameDetailResponse;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.GenerateLinkResponse;
import com.gt.playitclub.data.model.HomeGamesResponse;
import com.gt.playitclub.data.model.IncreaseDownloadCounterResponse;
import com.gt.playitclub.data.model.LeaderBoardResponse;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.model.NotificationResponse;
import com.gt.playitclub.data.model.PlayNowResponse;
import com.gt.playitclub.data.model.ResetPasswordMTNResponse;
import com.gt.playitclub.data.model.SearchResultResponse;
import com.gt.playitclub.data.model.SendSMSWithVerificationCodeResponse;
import com.gt.playitclub.data.model.UnSubscribeResponse;
import com.gt.playitclub.data.model.UpdateUserDataResponse;
import com.gt.playitclub.data.model.UserDataAfterSubscribtionResponse;
import com.gt.playitclub.data.model.UserGamesCountResponse;
import com.gt.playitclub.data.model.UserGamesResponse;
import com.gt.playitclub.data.model.UserProfileResponse;
import com.gt.playitclub.data.model.UserSubscribe;
import com.gt.playitclub.data.model.UserSubscribeResponse;
import com.gt.playitclub.data.model.VerificationResponse;
import com.gt.playitclub.data.model.WheelDataResponse;
import com.gt.playitclub.data.model.WheelPrizeResponse;
import com.gt.playitclub.data.model.myPoints.MyPointsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * The form-encoded body carries the two values as phone=...&password=... fields.
     */
    @POST("login")
    @FormUrlEncoded
    Single<LoginResponse> loginApiRequest(@Field("phone") String phoneNum,
                                          @Field("password") String password);

    @POST
    @FormUrlEncoded
    Single<LoginResponse> loginApiRequest2(@Url String url,
                                           @Field("phone") String phoneNum,
                                           @Field("password") String password);

    /**
     * Each RequestBody part is sent under the given name, and the unnamed MultipartBody.Part
     * carries its own name and file headers. The boolean autoRenewal has no RequestBody, so
     * Retrofit converts it with the registered converter.
     */
    @Multipart
    @POST("updateUser")
    Call<UpdateUserDataResponse> updateProfileDataApiRequest
            (@Part("user_id") RequestBody userId, @Part("user_name") RequestBody userName, @Part MultipartBody.Part profileImage,
             @Part("user_email") RequestBody userEmail, @Part("auto_renewal") boolean autoRenewal);


    /**
     * The GET has no body, so the Content-Type header describes nothing sent. Retrofit omits a
     * query parameter whose value is null rather than sending it empty.
     */
    @GET("playit/android/home/games")
    @Headers("Content-Type: application/json")
    Call<HomeGamesResponse> getHomeGamesTab(@Query("type") String type, @Query("sort") String sort, @Query("country") String country);

    /**
     * Same request as getHomeGamesTab, delivered as a Single that emits the parsed response or an
     * error.
     */
    @GET("playit/android/home/games")
    Single<HomeGamesResponse> getHomeGamesTabRx(@Query("type") String type, @Query("sort") String sort, @Query("country") String country);

    @GET("playit/more/games")
    Call<UserGamesResponse> getMoreGamesList(@Query("category") String category, @Query("type") String type, @Query("country") String country);


    @GET("playit/filter/games")
    Call<UserGamesResponse> getGamesAccordingCategory(@Query("type") String type, @Query("filter") String filter);

    /**
     * A Retrofit Observable emits the single response and then completes, so it never produces a
     * stream of updates.
     */
    @GET("playit/filter/games")
    Observable<UserGamesResponse> getGamesAccordingCategoryObservable(@Query("type") String type, @Query("filter") String filter);

    @GET("playit/filter/games")
    Single<UserGamesResponse> getGamesAccordingCategoryRx(@Query("type") String type, @Query("filter") String filter);


    @GET("playit/android/mygames")
    Call<UserGamesResponse> getUserGames();


    @FormUrlEncoded
    @POST("playit/download/counter")
    Call<IncreaseDownloadCounterResponse> increaseDownloadCounter(@Field("id") String gameId);


    @FormUrlEncoded
    @POST("playit/game/favourite")
    Call<AddToFavouriteResponse> addToFavouriteApi(@Field("id") String gameId);


    @FormUrlEncoded
    @POST("playit/games")
    Call<GameDetailResponse> getGameDetailApi(@Field("id") String gameId);


    /**
     * The phone number becomes a path segment, so a slash inside it is percent-encoded instead of
     * adding a segment.
     */
    @GET("sendpassword/{phoneNumber}")
    Call<ForgetPasswordResponse> forgetPasswordApi(@Path("phoneNumber") String phoneNumber);

    /**
     * Sends the number as the msisdn query parameter, while the Syria variant below posts it as a
     * form field named phone.
     */
    @GET("mtnyemn/resetPassword")
    Call<ResetPasswordMTNResponse> forgetPasswordApiMtn(@Query("msisdn") String msisdn);

    @FormUrlEncoded
    @POST("mtnsyria/forgetPassword")
    Call<ForgetPasswordSyriaResponse> forgetPasswordApiInSyria(@Field("phone") String userPhoneNumber);


    @GET("playit/stats")
    Call<UserGamesCountResponse> getUserGamesCount();


    @FormUrlEncoded
    @POST("searchGames")
    Call<SearchResultResponse> getGamesSearchResultApiRequest(@Field("search_query") String query);



    @GET("getUserProfile/{userId}")
    Call<UserProfileResponse> getUserProfileData(@Path("userId") String userId);


    /**
     * Completable reports only success or failure, so any response body is discarded. The caller
     * supplies the full URL.
     */
    @FormUrlEncoded
    @POST
    Completable sendFireBaseToken(@Url String url, @Field("userId") String userId, @Field("fcmToken") String fcmToken);

    @GET("getcountry")
    Call<CountryOperatorsResponse> getCountriesOperator();


    /**
     * Both ids travel in the path, and the remove call below uses the same layout with a different
     * first segment.
     */
    @GET("games/savegame/{game_id}/{user_id}")
    Call<BaseResponse> addGameToFavouritesList(@Path("game_id") String gameId, @Path("user_id") String userId);

    @GET("games/unsavegame/{game_id}/{user_id}")
    Call<BaseResponse> deleteGameToFavouritesList(@Path("game_id") String gameId, @Path("user_id") String userId);


    @GET("api/notifications")
    Call<NotificationResponse> getUserNotification();

    @FormUrlEncoded
    @POST("mtnsyria/subscribe_he")
    Call<LoginResponse> subscribeByHeaderEnrichment(@Field("msisdn") String msisdn,
                                                    @Field("plan") String plan);


    /**
     * The query string is fixed inside the relative URL, so this call takes no arguments.
     */
    @GET("checkheader.php?user=YOUR_USER&password=YOUR_PASSWORD&type=android")
    Call<LoginResponse> checkHeaderEnrichmentMtnSyria();

    @GET("getToken/{userId}")
    Call<UserDataAfterSubscribtionResponse> getUserDataAfterSubscription(@Path("userId") String userId);


    /**
     * The objectId is sent as a query parameter on a GET.
     */
    @GET("mtnsyria/unsubscribe")
    Call<UnSubscribeResponse> sendSMSWithVerificationCodeToUnSubscribe(@Query("objectId") String objectId);


    @GET("mtnsyria/subscribe")
    Call<SendSMSWithVerificationCodeResponse> sendSMSWithVerificationCode(@Query("msisdn") String msisdn, @Query("plan") String plan);

    /**
     * Posts userId and code as form fields.
     */
    @FormUrlEncoded
    @POST("mtnsyria/verify")
    Call<VerificationResponse> sendVerificationCodeTopApi(@Field("userId") String userId, @Field("code") String code);


    @GET("playnow/{game_id}/{user_id}")
    Call<PlayNowResponse> playNow(@Path("game_id") String gameId, @Path("user_id") String userId);


    /**
     * Methods marked Mobile-Agent add that header to every request, take a caller-built URL, and
     * send GameZroidBody serialized by the registered converter.
     */
    @Headers("Mobile-Agent: android")
    @POST
    Call<GenerateLinkResponse> generateLink(@Url String url, @Body GameZroidBody body);

    @Headers("Mobile-Agent: android")
    @POST
    Call<MyPointsResponse> getMyPoints(@Url String url, @Body GameZroidBody body);

    @Headers("Mobile-Agent: android")
    @POST
    Call<WheelPrizeResponse> getNumberOfReturns(@Url String url, @Body GameZroidBody body);

    /**
     * Only the URL is sent. The header comes from the annotation.
     */
    @Headers("Mobile-Agent: android")
    @GET
    Call<WheelDataResponse> getWheelData(@Url String url);

    @Headers("Mobile-Agent: android")
    @POST
    Call<WheelPrizeResponse> getWheelPrize(@Url String url, @Body GameZroidBody body);


    @GET("LeaderBoard/getTopPlayers")
    Call<LeaderBoardResponse> getTopPlayers(@Query("operatorId") String operatorId, @Query("userId") String userId);

    /**
     * Call<Void> discards the body, so success can be judged only from the HTTP status.
     */
    @GET("LeaderBoard/updateUserLBPoints/{userId}")
    Call<Void> updateUserLeaderBoardPoints(@Path("userId") String userId);


    @Headers("Mobile-Agent: android")
    @POST
    Call<BaseResponse> gameZroidEngage(@Url String url, @Body GameZroidBody body);

    @Headers("Mobile-Agent: android")
    @GET
    Call<BaseResponse> mobilePhoneEngage(@Url String url);

    /**
     * The UserSubscribe object is serialized as the request body by the converter.
     */
    @Headers("Content-Type: application/json")
    @POST("android/getUserStatus")
    Call<UserSubscribeResponse> getUserSubscribeStatus(@Body UserSubscribe userSubscribe);

    /**
     * Looks up build records by the package name sent as a query parameter.
     */
    @GET("api/v2/Android/builds/package")
    Single<BuildInfoRecords> getBuildInfo(@Query("packageName") String packageName);

}
