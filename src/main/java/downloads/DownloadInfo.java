/*
 * Holds a download's url, content disposition and mime type, which DownloadHandler uses to build
 * the request and name the file.
 */
package downloads;

/**
 * A file a page asked to download.
 */
public class DownloadInfo {
    public final String url;
    public final String contentDisposition;
    public final String mimeType;

    public DownloadInfo(String url, String contentDisposition, String mimeType) {
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }
}
