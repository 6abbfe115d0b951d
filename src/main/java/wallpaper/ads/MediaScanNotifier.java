/*
 * Asks the media scanner to index one saved file: the constructor connects, the connected callback
 * scans the file, and scan completion disconnects, so each instance handles a single file.
 */
package wallpaper.ads;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    public final File file;
    public final MediaScannerConnection scanner;

    public MediaScanNotifier(Context context, File file) {
        this.file = file;
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer it from the extension.
        this.scanner.scanFile(this.file.getAbsolutePath(), null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
