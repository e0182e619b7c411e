// Stand-in for File-Loader 1.2's FileLoader (com.krishna.fileloader): downloads a URL over HTTP on
// a background thread into a file of the chosen app directory and reports on the main thread.
// Without forced network loading an already downloaded file is returned as is. Directory type 1
// (the only one the app passes) is the app's internal files dir; any other is the cache dir.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "FileLoader");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private String url;
    private boolean forceLoadFromNetwork;
    private String directoryName = "";
    private int directoryType = 1;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String url, boolean forceLoadFromNetwork) {
        this.url = url;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        // Directory types other than 1 all resolve to the app's cache dir in this stub, whereas
        // the library also offers external-storage directory types.
        final File dir = new File(directoryType == 1 ? context.getFilesDir() : context.getCacheDir(), directoryName);
        final FileLoadRequest request = new FileLoadRequest(url, dir);
        final String url = this.url;
        final boolean force = forceLoadFromNetwork;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                File file = download(url, dir, force);
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Throwable t) {
                main.post(() -> listener.onError(request, t));
            }
        });
    }

    private static File download(String url, File dir, boolean force) throws IOException {
        if (url == null || url.isEmpty()) throw new IOException("No URL to load");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "file";
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        if (!force && file.length() > 0) return file;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            File part = new File(dir, file.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            if (!part.renameTo(file)) throw new IOException("Cannot write " + file);
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
