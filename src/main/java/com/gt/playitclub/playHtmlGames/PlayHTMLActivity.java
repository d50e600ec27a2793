/*
 * Hosts a web view that either opens the registration page or plays a game URL passed in the
 * intent, and reports the play to the leaderboard. When the extras carry isRegister true, only the
 * registration page is loaded and the rest of onCreate is skipped. Otherwise GameURL is loaded
 * and, if a userId extra is present, PlayHTMLPresenter is asked to update that user's leaderboard
 * points. WebViewManager page callbacks hide and reveal the web view, and back navigation walks
 * the web history before closing the activity.
 */
package com.gt.playitclub.playHtmlGames;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseActivity;
import com.gt.playitclub.data.Utils.Utils;

public class PlayHTMLActivity extends BaseActivity implements PlayHTMLMVP.View, WebViewManager.Listener {

    private static final String TAG = PlayHTMLActivity.class.getName();

    private String userId;
    private PlayHTMLPresenter presenter;

    @BindView(R.id.advancedWebView)
    WebViewManager mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private boolean isGameURL;
    private String gameURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_html);
        Utils.getInstance().decorateStatusBar(this);

        ButterKnife.bind(this);
        presenter = new PlayHTMLPresenter(this);

        PlayItApp.getInstance().logScreenTracks(PlayHTMLActivity.this);

        // The early return keeps a registration launch from reading GameURL or sending a
        // leaderboard update.
        if (getIntent().getExtras()!= null && getIntent().getExtras().getBoolean("isRegister")) {

            mWebView.loadUrl("http://games-portal.example/Ramdanksignup");
            return;
        }

        if (getIntent().getExtras()!= null) {
            gameURL = getIntent().getExtras().getString("GameURL");
            userId = getIntent().getExtras().getString("userId");
            mWebView.loadUrl(gameURL);
        }

        // userId stays null when there are no extras or no userId extra, and then no points update
        // is sent.
        if (userId != null) {
            presenter.updateUserLeaderBoardPoints(userId);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    public void onRefresh() {
        showProgressBar();
        mWebView.reload();
    }

    @Override
    public void showProgressBar() {
         // Loading is shown by making the web view itself INVISIBLE, which keeps its layout space;
         // the ProgressBar field is not touched here.
         mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUserLeaderBoardPointsResponse(String isUpdated) {
        Log.i(TAG, isUpdated);
        isUpdated.equalsIgnoreCase("true");
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        showProgressBar();
    }

    @Override
    public void onPageFinished(String url) {
        hideProgressBar();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        hideProgressBar();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.e("Console -- ", "onConsoleMessage: " + message );
        // A page console message matching the subscription-success text, compared ignoring case,
        // confirms registration: a toast is shown and the activity closes.
        if (message.toLowerCase().equalsIgnoreCase("subscribtion successful")) {
            Toast.makeText(this, getString(R.string.successfully_registered), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
