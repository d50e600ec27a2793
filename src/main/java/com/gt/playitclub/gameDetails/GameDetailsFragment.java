/*
 * Shows one game and lets the user favourite it, open it, download it or play it online. onCreate
 * reads the game id from the arguments. onCreateView binds the views, takes a snapshot of the
 * installed package names, starts the presenter's fetch and subscribes to download-counter updates
 * from RxBus. When the details arrive, the fields are filled, the favourite icon is set, the
 * download or play button is picked from the game type and install state, and the download
 * listener is attached. Both buttons lead to isUserAllowsToPlay, which launches an installed app,
 * downloads and installs an APK, or opens the game in a browser. A static flag in AppConstants
 * records whether this fragment is attached.
 */
package com.gt.playitclub.gameDetails;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.Utils.ExpandableTextView;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.PackageInfoUtils;
import com.gt.playitclub.data.Utils.RxBus;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.downloadService.DownloadManagerHelper;
import com.gt.playitclub.data.downloadService.DownloadReceiverListener;
import com.gt.playitclub.data.model.GameDetail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public class GameDetailsFragment extends BaseFragment implements GameDetailMvp.View {
    @BindView(R.id.iv_game_thumb)
    ImageView ivGameThumb;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_vendor)
    TextView tvGameVendor;
    @BindView(R.id.tv_game_category_name)
    TextView tvGameCategoryName;
    @BindView(R.id.iv_add_to_favourite)
    ImageView ivAddToFavourite;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.tv_downloads_count)
    TextView tvDownloadsCount;
    @BindView(R.id.tv_game_describtion)
    ExpandableTextView tvGameDescribtion;
    @BindView(R.id.btn_download)
    Button btnDownload;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_play_now)
    Button btnPlayNow;
    @BindView(R.id.progress_bar_game_detail)
    ProgressBar progressBarGameDetail;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.downloadAndSizeLi)
    LinearLayout downloadAndSizeLi;
    @BindView(R.id.mCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    private GameDetailPresenter mPresenter;
    /**
     * Stays null when the fragment has no arguments; it is passed to the presenter and analytics
     * unchanged.
     */
    private String gameId = null;
    /**
     * Null until details arrive; the download and play paths dereference it, so they rely on a
     * completed fetch.
     */
    private GameDetail gameDetail;
    private Utils utils;
    private PackageInfoUtils packageInfoUtils;
    /**
     * Taken once in onCreateView and used only to choose which button shows; the launch path
     * queries the packages again.
     */
    private List<String> packages;
    private Disposable downloadCounterSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_game_details, container, false);
        ButterKnife.bind(this, view);

        utils = new Utils();

        /**
         * check on all package names in the user device
         */
        packageInfoUtils = new PackageInfoUtils();
        // This snapshot must exist before any response arrives, because onGameDetailsResponse
        // checks it for the game's package.
        packages = packageInfoUtils.getInstalledPackages(getActivity());


        mPresenter = new GameDetailPresenter(this, getContext());
        // The reply comes back later through onGameDetailsResponse or
        // hideGameViewOnFailureResponse.
        mPresenter.getGameDatailsFromWebService(gameId);
        mCoordinatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Home Detail", "Clicked");
            }
        });

        // Counter updates can arrive before or after the details; either way they only rewrite the
        // downloads text.
        receiveGameObjectWithNewDownloadCounter();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other code can read this static flag to tell whether a game detail page is on screen;
        // onDetach resets it.
        AppConstants.IS_GAME_DATA_FRAGMENT_ATTACHED = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppConstants.IS_GAME_DATA_FRAGMENT_ATTACHED = false;
    }

    @Override
    public void onGameDetailsResponse(GameDetail gameDetail) {
        // The answer can arrive after the page is closed.
        if (!isAdded()) return;
        // A null game is handled like a failed fetch: the content is hidden and a snack bar asks
        // the user to retry.
        if (gameDetail == null) {
            container.setVisibility(View.GONE);
            showSnackBar(getString(R.string.check_connection_and_try_again));
            return;
        }
        try {
            this.gameDetail = gameDetail;

            fillGameImage(gameDetail.getGameThumb());
            fillGameDescribtion(gameDetail);
            fillGameName(gameDetail.getGameName());
            fillGameVendor(gameDetail.getGameVendor());
            fillGameCategory(gameDetail.getGameCat());
            fillGameSize(gameDetail.getGameSize());
            // An Integer counter of 1500 is passed as "1500". A null counter passes null, which
            // fillGameCount shows as not available.
            fillGameCount(gameDetail.getDownloadCounter() == null ? null : gameDetail.getDownloadCounter().toString());

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Boolean.TRUE.equals treats a null flag as not a favourite.
        if (Boolean.TRUE.equals(gameDetail.getIsFav())) {
            makeAddToFavouriteActive();

        } else {
            makeAddToFavoriteInActive();
        }

        // "easy" games show only the play button, with size and downloads hidden. A null or
        // "andriod" type shows size and downloads and picks open or download. Any other type
        // leaves the buttons as the layout set them.
        if ("easy".equals(gameDetail.getGameType())) {

            downloadAndSizeLi.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
            btnPlayNow.setVisibility(View.VISIBLE);

        } else if (gameDetail.getGameType() == null || gameDetail.getGameType().equals("andriod")) {

            downloadAndSizeLi.setVisibility(View.VISIBLE);
            // If the package is already installed, the play button opens it instead of offering a
            // download.
            if (packages.contains(gameDetail.getPackgeName())) {

                btnDownload.setVisibility(View.GONE);
                btnPlayNow.setVisibility(View.VISIBLE);
                btnPlayNow.setText(getString(R.string.Open_game));

            } else {

                btnDownload.setVisibility(View.VISIBLE);
                btnPlayNow.setVisibility(View.GONE);

            }
        }
        // The download button gets its listener only here, so a tap before the details load does
        // nothing.
        this.onDownloadBtnClicked(gameDetail.getGameFolder());
    }

    @Override
    public void fillGameImage(String gameImageUrl) {
        utils.setImage(ivGameThumb, gameImageUrl);
    }


    @Override
    public void fillGameDescribtion(GameDetail gameDetail) {
        // Uses the Arabic description when the display language matches either string. It falls
        // back to the default description when the Arabic text is null or the literal "undefined".
        if (Locale.getDefault().getDisplayLanguage().equals("ar") || Locale.getDefault().getDisplayLanguage().equals
                ("العربية")) {
            if (gameDetail.getGameDescAr() != null && !gameDetail.getGameDescAr().equals("undefined")) {
                tvGameDescribtion.setText(gameDetail.getGameDescAr());
            } else {
                tvGameDescribtion.setText(gameDetail.getGameDesc());
            }
        } else {
            tvGameDescribtion.setText(gameDetail.getGameDesc());
        }

    }

    @Override
    public void fillGameName(String gameName) {

        tvGameName.setText(gameName);
    }

    @Override
    public void fillGameVendor(String gameVendor) {
        tvGameVendor.setText(gameVendor);

    }

    @Override
    public void fillGameCategory(String gameCategory) {
        tvGameCategoryName.setText(gameCategory);
    }

    @Override
    public void fillGameSize(String gameSize) {
        // A null or empty size shows the not-available text instead of being formatted.
        if (gameSize != null && !TextUtils.isEmpty(gameSize)) {
            tvGameSize.setText(utils.getGameSize(getContext(), gameSize));
        } else {
            tvGameSize.setText(getString(R.string.not_available_data));
        }


    }

    @Override
    public void fillGameCount(String gameCounter) {
        // "0" is treated like a missing count: "0", "" or null show not available, while "12"
        // shows "12".
        if (!"0".equals(gameCounter) && !TextUtils.isEmpty(gameCounter)) {

            tvDownloadsCount.setText(gameCounter);
        } else {
            tvDownloadsCount.setText(getString(R.string.not_available_data));
        }

    }

    @Override
    public void makeAddToFavouriteActive() {
        // isAttachedToWindow exists only from API 19, so on older devices the icon never changes
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // only update the icon while the view is still attached
            if (ivAddToFavourite != null && ivAddToFavourite.isAttachedToWindow()) {
                ivAddToFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_active));
            }
        }

    }

    @Override
    public void makeAddToFavoriteInActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // only update the icon while the view is still attached
            if (ivAddToFavourite != null && ivAddToFavourite.isAttachedToWindow()) {
                ivAddToFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_inactive));
            }
        }

    }

    @Override
    public void showProgressBar() {
        // Progress and content are shown one at a time: the content is hidden while loading.
        progressBarGameDetail.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

    }

    @Override
    public void hideProgressBar() {
        progressBarGameDetail.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

    }

    @Override
    public void showToast(String notification) {
        // getActivity is null once the fragment is detached, so late toasts are dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), notification, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_add_to_favourite)
    public void onAddToFavouriteIconClicked() {
        if (Utils.getInstance().isNetworkAvailable(getContext())) {

            // Sends only the game id; the server decides whether this adds or removes, and its
            // reply sets the icon.
            mPresenter.onAddToFavoriteBtnClicked(gameId);

        } else {
            showToast(getActivity().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus counter updates from reaching views that are about to be unbound.
        downloadCounterSubscription.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void onDownloadBtnClicked(String gameUrl) {
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.getInstance().isNetworkAvailable(getContext())) {

                    // Skips the presenter and starts the download or launch straight away.
                    // Analytics comes second and its failure is swallowed, so it can't block the
                    // download.
                    isUserAllowsToPlay(true);
                    try {
                        logDownloadOrPlayNowActionToFirebaseAnalytics();
                    } catch (Exception e) {

                    }

                } else {
                    showToast(getActivity().getString(R.string.no_internet_connection));
                }
            }
        });
    }


    @Override
    public void isUserAllowsToPlay(Boolean status) {

        // Only a false status shows the cannot-play toast.
        if (status) {
            if (gameDetail.getGameType() == null || gameDetail.getGameType().equals("andriod")) {
                // Checks the installed packages again at tap time, so an app installed since the
                // page opened is launched rather than downloaded again.
                if (packageInfoUtils.getInstalledPackages(getActivity()).contains(gameDetail.getPackgeName())) {
                    packageInfoUtils.launcherAppWithPackageName(getActivity(), gameDetail.getPackgeName());
                } else {
                    // download the game and install it once the file is an apk
                    DownloadManagerHelper.getInstance().download(getActivity(), gameDetail, new DownloadReceiverListener() {
                        @Override
                        public void onSuccessDownload(String apkFilePath) {
                            // Installs only .apk files, matched without regard to case, so
                            // "Game.APK" is installed and other files are left as they are.
                            if (apkFilePath.toLowerCase().endsWith(".apk")) {
                                DownloadManagerHelper.getInstance().installApkOnFinishDownloading(apkFilePath, getActivity());
                            }

                        }

                        @Override
                        public void onErrorDownload(Throwable error) {
                            Logger.logError(this.getClass().getSimpleName(), error.getMessage());
                        }
                    });
                }
            } else {
                // Any other game type opens in the browser, given its folder, its id and the
                // stored current user id.
                utils.openOnlineGameInBrowser(getActivity(), gameDetail.getGameFolder(), gameDetail.getId()
                        , SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID"));
            }

        } else {
            showToast(getString(R.string.you_cant_play));
        }
    }

    @Override
    public void hideGameViewOnFailureResponse() {
        // Reached from network callbacks, which can fire after the fragment has been removed.
        if (!isAdded()) return;
        container.setVisibility(View.GONE);
        showSnackBar(getString(R.string.check_connection_and_try_again));

    }

    @Override
    public void showSnackBar(String message) {
        // The layout field is null after unbind, so a late message is skipped.
        if (mCoordinatorLayout != null)
            SnackBarColored.warning(mCoordinatorLayout, message, null);
    }

    @Override
    public void logDownloadOrPlayNowActionToFirebaseAnalytics() {
        // Needs gameDetail to be loaded; both callers wrap this in a try.
        PlayItApp.getInstance().logFireBaseAnalytics(gameId, gameDetail.getGameName());
    }

    @OnClick(R.id.btn_play_now)
    public void onPlayNowBtnClicked() {
        if (Utils.getInstance().isNetworkAvailable(getContext())) {
            try {
                // Logs before asking the presenter, whose answer arrives through
                // isUserAllowsToPlay(Boolean).
                logDownloadOrPlayNowActionToFirebaseAnalytics();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPresenter.isUserAllowsToPlay(gameId);
        } else {
            showToast(getActivity().getString(R.string.no_internet_connection));
        }
    }

    public void receiveGameObjectWithNewDownloadCounter() {
        // Each integer published on the bus replaces the downloads text through the fillGameCount
        // rules, so 0 shows as not available.
        downloadCounterSubscription = RxBus.getInstance().toObservableGameDetail().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer downloadCounter) throws Exception {
                fillGameCount(downloadCounter.toString());
            }
        });
    }

}
