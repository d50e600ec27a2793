// Replacement of the RxDownload4 library for this build: downloads through OkHttp into the public Downloads folder.
package zlc.season.rxdownload4;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxDownloadKt {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private RxDownloadKt() {
    }

    public static String getDEFAULT_SAVE_PATH() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /** Saves the URL's body as Downloads/&lt;last path segment&gt;, emitting progress per chunk read, then completes. */
    public static Flowable<Progress> download(final String url) {
        return Flowable.create(emitter -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                File dir = new File(getDEFAULT_SAVE_PATH());
                dir.mkdirs();
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // The whole body is written from the start in a single stream, whereas the library
                // can split a download into ranges and resume a partial file.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while (!emitter.isCancelled() && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new Progress(done, total > 0 ? total : done));
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }
}
