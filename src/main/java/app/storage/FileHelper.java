/*
 * Gives the app a storage folder and provides a small HTTP client built on HttpURLConnection. Both
 * post and fetch open their connection through open, which sets 30-second timeouts. Both then read
 * it through read, which returns the status code and the whole body and disconnects in every case.
 * The folder and scan methods are static; the HTTP methods go through the one shared instance.
 */
package app.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's storage folder and the SDK's HTTP calls.
 */
public final class FileHelper {
    private static final FileHelper instance = new FileHelper();

    private FileHelper() {
    }

    public static FileHelper getInstance() {
        return instance;
    }

    /**
     * The app's pictures folder on external storage, or its files folder when there is none.
     */
    public static File getStorageDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Creates any missing folders; when the folder already exists this does nothing.
        dir.mkdirs();
        return dir;
    }

    /**
     * Lets the media scanner index the file or folder.
     */
    public static void scanFile(String path) {
        MediaScannerConnection.scanFile(AppContext.get(), new String[]{path}, null, null);
    }

    public HttpResponse post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        // A fixed length lets the body stream without buffering and sets Content-Length to the
        // array size.
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return read(connection);
    }

    public HttpResponse fetch(String url) throws IOException {
        return read(open(url));
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        return connection;
    }

    private static HttpResponse read(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            // A status of 400 or above carries its body on the error stream, since getInputStream
            // throws for such codes.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getErrorStream can return null, for example when there is no body; the result is
            // then an empty array.
            if (in != null) {
                try (InputStream input = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = input.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new HttpResponse(code, body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
