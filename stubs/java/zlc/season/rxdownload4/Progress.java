// Replacement of the RxDownload4 library's Progress for this build.
package zlc.season.rxdownload4;

public class Progress {

    private final long downloadSize;
    private final long totalSize;

    Progress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** The content length, or the bytes read so far when the server sends none; never 0. */
    public long getTotalSize() {
        return totalSize;
    }
}
