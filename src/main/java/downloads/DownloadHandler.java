/*
 * Turns a DownloadInfo into a system download request: the url is the source, the title is the
 * file name URLUtil guesses from the url, content disposition and mime type, and the notification
 * shows during the download and stays after it completes.
 */
package downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

/**
 * Hands downloads to the system download manager, named after the file they carry.
 */
public class DownloadHandler {
    public final Context context;

    public DownloadHandler(Context context) {
        this.context = context;
    }

    public void handle(DownloadInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.url));
        request.setMimeType(info.mimeType);
        request.setTitle(URLUtil.guessFileName(info.url, info.contentDisposition, info.mimeType));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
