/*
 * Wraps a WebView so page events reach one listener, found once at construction. init walks the
 * Context chain, enables JavaScript, and installs a WebViewClient, a WebChromeClient and a
 * DownloadListener, each forwarding to mListener when it is non-null. Navigation is split by host:
 * shouldOverrideUrlLoading compares the link with the page currently shown and loads same-host
 * links in place.
 */
package com.gt.playitclub.playHtmlGames;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the HTML games and the sign-up page, with JavaScript on. It reports page start,
 * finish, error, downloads, links to another host and console messages to its listener, which is
 * its Context when that implements Listener (PlayHTMLActivity does).
 */
public class WebViewManager extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onConsoleMessage(String message, int lineNumber, String sourceID);
    }

    /**
     * Set only in init and never changed. It is null when no Context in the chain implements
     * Listener, and then every callback below skips its report.
     */
    private Listener mListener;

    public WebViewManager(Context context) {
        super(context);
        init(context);
    }

    public WebViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The inflating Context may wrap the activity, so look through the wrappers.
        while (!(context instanceof Listener) && context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops there.
            if (base == context) break;
            context = base;
        }
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
        getSettings().setJavaScriptEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mListener != null) mListener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mListener != null) mListener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) mListener.onPageError(errorCode, description, failingUrl);
            }

            /**
             * Links on the current page's host load here; a link to another host is handed to the
             * listener instead.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Before the first page has loaded, the current URL is null, so that navigation
                // stays in this view.
                String current = view.getUrl();
                if (current == null || isSameHost(current, url)) {
                    return false;
                }
                if (mListener != null) mListener.onExternalPageRequest(url);
                // Returning true cancels the load here, so another host's page is not shown in
                // this view even when no listener takes it.
                return true;
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (mListener != null) {
                    mListener.onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
                }
                // Returning true marks the console message as handled by this client.
                return true;
            }
        });

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (mListener != null) {
                    // The file name is guessed from the URL, Content-Disposition and MIME type.
                    // The listener takes the arguments in a different order than onDownloadStart.
                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    mListener.onDownloadRequested(url, fileName, mimetype, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /**
     * Hosts are compared case-insensitively, and a URL with no host, such as a mailto: or relative
     * one, counts as the same host. For example, Games.Example and games.example match, while
     * games.example and other.example do not.
     */
    private static boolean isSameHost(String a, String b) {
        String hostA = Uri.parse(a).getHost();
        String hostB = Uri.parse(b).getHost();
        return hostA == null || hostB == null || hostA.equalsIgnoreCase(hostB);
    }
}
