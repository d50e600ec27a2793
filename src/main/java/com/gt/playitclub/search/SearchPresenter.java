/*
 * Runs a game search over the network through RetrofitClient and reports the outcome to the search
 * view. The fragment calls validateSearchInput first. onQuerySumbitClicked then shows the progress
 * bar and enqueues the request. In the callbacks it hides the bar and either fills the result grid
 * or shows a snackbar message loaded from mContext.
 */
package com.gt.playitclub.search;

import android.content.Context;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.model.CategoryGameItem;
import com.gt.playitclub.data.model.SearchResultResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter implements SearchMvp.Presenter {

    private static String TAG = SearchPresenter.class.getSimpleName();
    private SearchMvp.View mView;
    /**
     * Used only to load message strings for the snackbar.
     */
    private final Context mContext;

    public SearchPresenter(SearchMvp.View mView,Context context){
        this.mView=mView;
        this.mContext = context;
    }

    @Override
    public void onQuerySumbitClicked(String query) {

        try {

            mView.showProgressBar();

            // enqueue runs the call asynchronously, so this method returns before any result.
            // Retrofit delivers the callbacks below on the Android main thread.
            RetrofitClient.getClient().getGamesSearchResultApiRequest(query)
                    .enqueue(new Callback<SearchResultResponse>() {
                        @Override
                        public void onResponse(Call<SearchResultResponse> call, Response<SearchResultResponse> response) {
                            mView.hideProgressBar();
                            // Only a 2xx response with a body whose status is true reaches the
                            // list, and an empty list shows the no-result message instead. A 2xx
                            // response with status false, or a non-2xx response, only hides the
                            // progress bar.
                            if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                                List<CategoryGameItem> gamesList = response.body().getSearchResult();
                                if (gamesList.size() > 0)
                                    mView.fillGamesList(gamesList);
                                else
                                    mView.showSnackbar(mContext.getString(R.string.no_search_result));
                            } else if (response.isSuccessful() && response.body() == null){
                                mView.showSnackbar(mContext.getString(R.string.no_search_result));
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchResultResponse> call, Throwable t) {
                            mView.showSnackbar(mContext.getString(R.string.some_thong_wrong_occured));
                            mView.hideProgressBar();
                            try {
                                // If t is not an Exception, the cast throws and the empty catch
                                // drops it, so nothing is logged. The user still sees the
                                // snackbar.
                                Logger.logError(TAG, (Exception) t);
                            } catch (Exception ex) {
                            }

                        }
                    });


        } catch (Exception e) {
            // Catches exceptions raised while building or enqueuing the call. If one occurs after
            // showProgressBar, the progress bar stays visible.
            Logger.logError(TAG, e);
        }
    }


    @Override
    public String validateSearchInput(String query) {

        // The fragment passes trimmed text, so whitespace-only input arrives here as empty.
        if (query.isEmpty()) {
            mView.showSnackbar(mContext.getString(R.string.search_empty));
            return null;
        }  else if(query.startsWith(" ")){
            // This branch shows a message but still falls through and returns the query.
            mView.showSnackbar(mContext.getString(R.string.cant_start_with_space));
        }
        return query;

    }
}
