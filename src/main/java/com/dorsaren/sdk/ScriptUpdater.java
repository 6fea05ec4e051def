/*
 * Keeps a local copy of a script up to date and reads it back. UpdateDownloader sends a HEAD
 * request, compares the returned ETag with the one saved in shared preferences, and downloads and
 * overwrites the file only when they differ, then saves the new ETag. readScript waits on a
 * one-shot latch only if the file is absent while a download runs, then reads the whole file as
 * UTF-8.
 */
package com.dorsaren.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsaren.sdk.network.OkHttpProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ScriptUpdater {
    public final Context context;
    public final File scriptFile;
    /**
     * Counted down once, in the finally block of run, so waiters in readScript are released
     * whether the update succeeded, was skipped or failed.
     */
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Static and volatile so readScript in any instance sees, from any thread, a download in
     * progress; set at the start of run and cleared in finally.
     */
    public static volatile Boolean downloading = false;

    public class UpdateDownloader implements Runnable {
        public final Context context;

        public UpdateDownloader(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public final void run() {
            SharedPreferences prefs = this.context.getSharedPreferences("app_prefferences", 0);
            String etag = prefs.getString("ETag", "");
            downloading = true;
            try {
                Request req = new Request.Builder()
                        .url("https://cdn.teleport.media/stable/teleport.js")
                        .head()
                        .build();
                Call call = OkHttpProvider.getConnection().newCall(req);
                Response response = call.execute();
                String newEtag = response.headers().get("ETag");
                response.close();
                // Case-insensitive comparison; a missing ETag header in the HEAD reply skips the
                // download entirely.
                if (newEtag != null && newEtag.compareToIgnoreCase(etag) != 0) {
                    req = new Request.Builder()
                            .url("https://cdn.teleport.media/stable/teleport.js")
                            .get()
                            .build();
                    call = OkHttpProvider.getConnection().newCall(req);
                    response = call.execute();
                    // A failed GET leaves the existing file and saved ETag untouched.
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    // The whole body is buffered before the old file is deleted, so an I/O failure
                    // while reading leaves the previous script in place.
                    byte[] body = response.body().bytes();
                    this.context.deleteFile("teleport.js");
                    OutputStream fos = this.context.openFileOutput("teleport.js", Context.MODE_PRIVATE);
                    try {
                        fos.write(body);
                    } finally {
                        fos.close();
                    }
                    // The ETag saved comes from the GET reply, not the HEAD, and is stored only
                    // after the file is written.
                    String etagStr = response.header("ETag");
                    if (etagStr != null && !etagStr.isEmpty()) {
                        prefs.edit().putString("ETag", etagStr).apply();
                    }
                }
            } catch (IOException ex) {
                ex.getMessage();
            } finally {
                downloading = false;
                ScriptUpdater.this.readyLatch.countDown();
            }
        }
    }

    public ScriptUpdater(Context context) {
        this.context = context.getApplicationContext();
        // Same location openFileOutput writes to, since both resolve to the app's files directory.
        this.scriptFile = new File(context.getFilesDir() + "/teleport.js");
    }

    public final String readScript() throws InterruptedException {
        // If the file exists it is read even during an update; if it is absent and nothing is
        // downloading, opening it fails and is rethrown as IllegalStateException.
        if (!scriptFile.exists() && downloading)
            readyLatch.await();
        try {
            FileInputStream stream = new FileInputStream(scriptFile);
            char[] buffer = new char[1024];
            StringBuilder script = new StringBuilder();
            Reader in = new InputStreamReader(stream, "UTF-8");
            try {
                int read;
                // Reads 1024-char chunks until read returns -1 at end of stream.
                while ((read = in.read(buffer, 0, buffer.length)) > 0) {
                    script.append(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            return script.toString();
        } catch (Exception exc) {
            exc.getMessage();
            throw new IllegalStateException("Cant read script ", exc);
        }
    }
}
