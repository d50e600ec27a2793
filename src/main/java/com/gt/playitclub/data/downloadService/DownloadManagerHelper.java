/*
 * A bound service that downloads game APK files and opens the system package installer on them.
 * One path hands the game's folder URL to the system DownloadManager, which saves into the public
 * Downloads folder and notifies on completion; no install is started on that path. The other paths
 * stream the file with RxDownload4 on an io thread, get callbacks on the main thread, and on
 * completion open the installer on the file in that library's default save path. The TV path also
 * raises a download counter. The static DownloadManager, directory URI and listener are shared by
 * every instance, including the one getInstance builds with the constructor. That one is separate
 * from the instance the binder returns.
 */
package com.gt.playitclub.data.downloadService;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.DownloadCounterIntegrator;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GameDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;

import zlc.season.rxdownload4.Progress;
import zlc.season.rxdownload4.RxDownloadKt;

/**
 * Service to handle Download Request
 */


public class DownloadManagerHelper extends Service {

    public static final String TAG = "DownloadManagerHelper";

    /**
     * Filled only by getInstance, using the plain constructor rather than the system service
     * lifecycle.
     */
    public static DownloadManagerHelper downloadManagerHelper;
    /**
     * Fetched from the first context given to startDownload and reused for every later request.
     */
    private static DownloadManager downloadManager;

    /**
     * APK content type, used both on download requests and on the installer intents.
     */
    private static String MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Cached on the first getDownloadDirectoryUri call; later calls return it no matter which
     * context they pass.
     */
    private static Uri mDirUri;

    /**
     * Bound to the main looper so showToast can post from any thread.
     */
    private Handler mHandler;

    /**
     * Static, so each download entry point overwrites it and the latest caller wins.
     */
    public static DownloadReceiverListener mDownloadReceiverListener;

    /**
     * Binder is used to return the running service instance.
     */
    public final IBinder mBinder = new DownloadManagerHelper.LocalBinder();

    /**
     * Initialize the class params
     */
    public DownloadManagerHelper() {
        // The main looper is chosen explicitly, so the handler works even if the instance is built
        // off the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static DownloadManagerHelper getInstance() {
        if (downloadManagerHelper == null) {
            downloadManagerHelper = new DownloadManagerHelper();
        }
        return downloadManagerHelper;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, whose getService returns this instance.
        return mBinder;
    }

    /**
     * Class used for the client Binder.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        public DownloadManagerHelper getService() {
            // Return this instance of LocalService so clients can call public methods
            return DownloadManagerHelper.this;
        }
    }

    /**
     * Starts downloading the game's apk through the Download Manager
     */
    public void download(Context mContext, Game mGame, DownloadReceiverListener downloadReceiverListener) {

        // The game's folder value is the download URL and its name becomes the notification title.
        mDownloadReceiverListener = downloadReceiverListener;
        startDownload(mGame.getGameFolder(), mGame.getGameName(), mContext);

    }

    /**
     * Same flow as the Game overload, for a GameDetail.
     */
    public void download(Context mContext, GameDetail mGame, DownloadReceiverListener downloadReceiverListener) {
        mDownloadReceiverListener = downloadReceiverListener;
        startDownload(mGame.getGameFolder(), mGame.getGameName(), mContext);
    }

    /**
     * This will handle the downloading of an APP from an external source url.
     * For downloading i am using the Download Manager Service.
     */
    private void startDownload(String url, String title, Context mContext) {

        // Cached statically, so only the first call's context is used to obtain the system
        // service.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(DOWNLOAD_SERVICE);
        }

        if (downloadManager == null) {
            throw new RuntimeException("Can't get DownloadManager from system service");
        }

        Uri uri = Uri.parse(url);

        // The last path segment becomes the local file name; for a path ending in /files/game.apk
        // that is game.apk. A URL with no path segment gives null, and the concat below then
        // throws.
        String lastSegment = uri.getLastPathSegment();

        Log.i(TAG, " download URL : " + uri.toString());

        // Adding "/" to the File uses its path string, so the directory path ends in a separator
        // before the name is appended.
        String destinationPath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";

        Log.i(TAG, " destination Uri : " + destinationPath.toString());

        Uri destinationUri = Uri.parse(
                "file://"
                        .concat(destinationPath)
                        .concat(lastSegment)
        );

        // Creating parent folders and an empty file here is best effort. Any failure is only
        // logged and the request is still enqueued.
        try {
            File destinationFile = new File(destinationPath, lastSegment);
            if (!destinationFile
                    .getParentFile()
                    .exists()) {
                destinationFile
                        .getParentFile()
                        .mkdirs();
            }
            //Create the file if dont exists
            if (!destinationFile.exists()) {
                destinationFile.createNewFile();
            }

        } catch (Exception e) {
            Logger.logError(
                    TAG,
                    e.getMessage()
            );
        }

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Title of gameName
        request.setTitle(title);
        request.setMimeType(MIME_TYPE);
        // Metered and roaming networks are allowed, and VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps
        // the notification shown during the download and after it finishes.
        request.setAllowedOverMetered(true);
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(destinationUri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Enque the request
        downloadManager.enqueue(request);
        // The toast appears as soon as the request is queued, not when the download ends.
        Toast
                .makeText(
                        mContext,
                        mContext.getString(R.string.downloading),
                        Toast.LENGTH_LONG
                )
                .show();
    }

    public void downloadTv(Context mContext, GameDetail mGame, DownloadReceiverListener downloadReceiverListener) {
        mDownloadReceiverListener = downloadReceiverListener;
        startDownloadTv(mGame, mContext);
    }

    /**
     * The toast is shown before the download subscription starts.
     */
    private void startDownloadTv(final GameDetail mGame, final Context mContext) {
        Toast
                .makeText(
                        mContext,
                        mContext.getString(R.string.downloading),
                        Toast.LENGTH_LONG
                )
                .show();

        // The transfer runs on the io scheduler while callbacks arrive on the main thread. The
        // subscription is not stored, so nothing here can cancel it.
        RxDownloadKt
                .download(mGame.getGameFolder())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<Progress>() {
                    // Percent is downloaded times 100 divided by total, using integer math;
                    // 2,500,000 of 10,000,000 bytes gives 25. An unknown or zero total gives 0
                    // instead of dividing by zero.
                    @Override
                    public void onNext(Progress progress) {
                        //called in loop during the Download
                        long percent = progress.getTotalSize() > 0 ? progress.getDownloadSize() * 100 / progress.getTotalSize() : 0;
                        Logger.logError(
                                TAG,
                                percent + ""
                        );
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is only logged: no installer, no counter update and no user
                        // message.
                        Logger.logError(
                                TAG,
                                t.getMessage()
                        );
                    }

                    @Override
                    public void onComplete() {
                        // The file is found by joining the library's default save path with the
                        // URL's last path segment. The counter is raised after the install
                        // attempt, whether or not an installer opened.
                        installApkOnFinishDownloading(
                                new File(RxDownloadKt.getDEFAULT_SAVE_PATH(), Uri.parse(mGame.getGameFolder()).getLastPathSegment()),
                                mContext
                        );

                        // In app download counter
                        DownloadCounterIntegrator.getInstance().increaseDownloadCounterApi(mGame);

                    }
                });
    }

    /**
     * Same streaming flow for an arbitrary URL, with no counter update. The toast goes through the
     * main-thread handler.
     */
    public void downloadNewVersion(final String fileToDownload, final Context mContext) {
        showToast(mContext, mContext.getString(R.string.downloading));

        RxDownloadKt
                .download(fileToDownload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<Progress>() {

                    @Override
                    public void onNext(Progress progress) {
                        //called in loop during the Download
                        long percent = progress.getTotalSize() > 0 ? progress.getDownloadSize() * 100 / progress.getTotalSize() : 0;
                        Logger.logError(
                                TAG,
                                percent + ""
                        );
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.logError(
                                TAG,
                                t.getMessage()
                        );

                    }

                    @Override
                    public void onComplete() {
                        installApkOnFinishDownloading(
                                new File(
                                        RxDownloadKt.getDEFAULT_SAVE_PATH(),
                                        Uri.parse(fileToDownload).getLastPathSegment()
                                ),
                                mContext
                        );
                    }
                });
    }

    /**
     * This will receive the Downloaded file path and local context to Install the
     * downloaded apk or apps....
     */
    public void installApkOnFinishDownloading(String downloadedFilePath, Context mContext) {
        // Only the file name of the given path is kept. For a path ending in game.apk, the
        // installer is pointed at game.apk inside the public Downloads folder.
        File downloadedFile = new File(downloadedFilePath);

        Logger.logInfo(
                TAG,
                "\n Downloaded File Path : " + downloadedFilePath + "\n"
        );

        try {

            File file = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    downloadedFile.getName()
            );

            Logger.logInfo(
                    TAG,
                    "\n Downloaded File Path : " + file + "\n"
            );

            // From Android N, a content URI from FileProvider with the authority packageName +
            // ".provider" replaces the file URI. If that provider does not cover the file,
            // getUriForFile throws and the catch below only prints the trace.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider needed to Solve the FileUriExposed Exception.
                Uri fileURI =
                        FileProvider.getUriForFile(
                                mContext,
                                mContext.getPackageName()
                                        .concat(".provider"),
                                file);

                Logger.logInfo(
                        TAG,
                        "PROVIDER PATH 1: " + fileURI.toString() + "\n"
                );

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setDataAndType(
                        fileURI,
                        MIME_TYPE
                );

                // The read grant lets the installer open the content URI.
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.putExtra(
                        Intent.EXTRA_NOT_UNKNOWN_SOURCE,
                        true
                );

                // If no activity can handle the intent, nothing happens and the user gets no
                // message.
                if (promptInstall.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(promptInstall); // installing the apk
                }

            } else {
                // Before N a plain file URI is passed directly, with FLAG_ACTIVITY_CLEAR_TOP set
                // instead of a read grant.
                Uri fileURI = Uri.fromFile(file);

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                promptInstall.setDataAndType(
                        fileURI,
                        MIME_TYPE
                );

                if (promptInstall.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(promptInstall); // installing the apk
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the String overload, this one uses the given file as it is, without moving the lookup
     * into the Downloads folder.
     */
    public void installApkOnFinishDownloading(File mFile, Context mContext) {

        try {
            Logger.logInfo(
                    TAG,
                    "\n Downloaded File Path : " + mFile + "\n"
            );

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider needed to Solve the FileUriExposed Exception.
                Uri fileURI =
                        FileProvider.getUriForFile(
                                mContext,
                                mContext.getPackageName()
                                        .concat(".provider"),
                                mFile);

                Logger.logInfo(
                        TAG,
                        "PROVIDER PATH 1: " + fileURI.toString() + "\n"
                );

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setDataAndType(
                        fileURI,
                        MIME_TYPE
                );

                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.putExtra(
                        Intent.EXTRA_NOT_UNKNOWN_SOURCE,
                        true
                );

                if (promptInstall.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(promptInstall); // installing the apk
                }

            } else {
                Uri fileURI = Uri.fromFile(mFile);

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                promptInstall.setDataAndType(
                        fileURI,
                        MIME_TYPE
                );

                if (promptInstall.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(promptInstall); // installing the apk
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the Uri of the public Downloads directory
     */
    public Uri getDownloadDirectoryUri(Context mContext) {
        // Resolves the public Downloads folder and returns its URI.
        File mDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            if (!mDir.exists()) {
                mDir.createNewFile();
            }
        } catch (IOException e) {

        }

        // The URI is built once: a FileProvider URI from N onward, a file URI before that.
        try {
            if (mDirUri == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mDirUri = FileProvider.getUriForFile(
                            mContext,
                            mContext.getPackageName().concat(".provider"),
                            mDir
                    );
                } else {
                    mDirUri = Uri.fromFile(mDir);
                }
            }

            Logger.logInfo(
                    TAG,
                    "\nDownloadDirectoryUri : " + mDirUri.toString() + "\n"
            );
        } catch (Exception e) {
            // Any failure, such as the provider not covering the folder, falls back to a file URI.
            // That fallback is also cached for later calls.
            mDirUri = Uri.fromFile(mDir);
            Logger.logError(
                    TAG,
                    e.getMessage()
            );
        }
        return mDirUri;
    }

    /**
     * This is to notify the user about the message
     */
    private void showToast(Context mContext, String message) {
        // Posting to the main-looper handler lets callers on background threads show a toast.
        mHandler.post(new Runnable() {
            @Override

            public void run() {
                Toast
                        .makeText(
                                mContext,
                                message,
                                Toast.LENGTH_SHORT
                        )
                        .show();

                mHandler.removeCallbacks(this);

            }

        });

    }
}
