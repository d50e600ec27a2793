/*
 * Implements the presenter by starting asynchronous Retrofit calls and turning their outcomes into
 * View calls; the context is used only to look up string resources. A details fetch shows
 * progress, then on reply hides it and either hands the parsed GameDetail to the view or hides the
 * game view. The favourite call flips the icon according to the action the server reports. The
 * play permission check answers the view at once without any network call. Network replies can
 * arrive after the screen has gone, so the view methods they reach have to tolerate that.
 */
package com.gt.playitclub.gameDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.model.AddToFavouriteResponse;
import com.gt.playitclub.data.model.GameDetail;
import com.gt.playitclub.data.model.GameDetailResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameDetailPresenter implements GameDetailMvp.Presenter {
    private final Context mContext;
    private GameDetailMvp.View mView;
    private static final String TAG = "GameDetailPresenter";
    private GameDetail gameDetail;

    public GameDetailPresenter(GameDetailMvp.View gameDetailView, Context mContext) {
        this.mView = gameDetailView;
        this.mContext = mContext;
    }

    @Override
    public void onPlayNowBtnClicked(Activity activity, String gameLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gameLink));
        activity.startActivity(intent);
    }

    @Override
    public void isUserAllowsToPlay(String gameId) {
        // Grants permission for any game id, so the view's launch logic always runs on this path.
        mView.isUserAllowsToPlay(true);

    }

    @Override
    public void onAddToFavoriteBtnClicked(String gameId) {

        /**
         * add or remove game from user favourite list
         */
        RetrofitClient.getClient3()
                .addToFavouriteApi(gameId)
                .enqueue(new Callback<AddToFavouriteResponse>() {
                    @Override
                    public void onResponse(Call<AddToFavouriteResponse> call, Response<AddToFavouriteResponse> response) {
                        try {
                            // The UI changes only for a successful HTTP reply whose status is
                            // true; any other reply leaves the icon as it was.
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    // "add" means the game is now a favourite; any other action
                                    // string is treated as a removal.
                                    if (response.body().getAction().equals("add")) {
                                        mView.makeAddToFavouriteActive();
                                        mView.showToast(mContext.getString(R.string.added_to_fav));
                                    } else {
                                        mView.makeAddToFavoriteInActive();
                                        mView.showToast(mContext.getString(R.string.delete_from_fav));

                                    }
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<AddToFavouriteResponse> call, Throwable t) {
                        try {
                            // The cast fails when t is an Error rather than an Exception; the
                            // catch below absorbs that ClassCastException.
                            Logger.logError(TAG, (Exception) t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getGameDatailsFromWebService(String gameId) {
        // get data from server
        mView.showProgressBar();

        RetrofitClient.getClient3()
                .getGameDetailApi(gameId)
                .enqueue(new Callback<GameDetailResponse>() {
                    @Override
                    public void onResponse(Call<GameDetailResponse> call, Response<GameDetailResponse> response) {
                        // Progress is hidden before any branch. hideProgressBar also shows the
                        // container, which the failure branches then hide again.
                        mView.hideProgressBar();

                        if (response.isSuccessful()) {
                            // Unlike the favourite reply's boolean status, this status is compared
                            // as the string "success".
                            if (response.body().getStatus().equals("success")) {
                                // get the data from response
                                gameDetail = response.body().getGame();
                                mView.onGameDetailsResponse(gameDetail);

                            } else {
                                Log.e(TAG, response.message());
                                /**
                                 * hide game view and show failure message to user
                                 */
                                mView.hideGameViewOnFailureResponse();
                                mView.showSnackBar(mContext.getString(R.string.cant_open_this_game));

                            }
                        } else {
                            // A non-2xx HTTP reply only hides the game view; no message is logged
                            // here.
                            mView.hideGameViewOnFailureResponse();
                        }

                    }

                    @Override
                    public void onFailure(Call<GameDetailResponse> call, Throwable t) {
                        mView.hideProgressBar();
                        // This must follow hideProgressBar, which makes the container visible
                        // again.
                        mView.hideGameViewOnFailureResponse();

                        try {
                            Logger.logError(TAG, (Exception) t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void updateUserLeaderBoardPoints(String userId) {
        // update the leader board points of the given user

        RetrofitClient.getClient2()
                .updateUserLeaderBoardPoints(userId)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            Logger.logInfo(TAG, "true");
                        } else {
                            Logger.logInfo(TAG, "false");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Logger.logInfo(TAG, "false");
                        try {
                            Logger.logDebug(TAG, (Exception) t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public String getUserIdFromSharedPreference() {
        String currentUserId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        // Both a missing and an empty stored id come back as null, so callers need only a null
        // check.
        if (!TextUtils.isEmpty(currentUserId)) {
            return currentUserId;
        } else {
            return null;
        }
    }
}
