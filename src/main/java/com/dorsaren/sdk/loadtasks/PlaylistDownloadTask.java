/*
 * Fetches a playlist, gunzips it when needed, passes the bytes to PlaylistTracker.handlePlaylist
 * and returns the rewritten bytes in a PlaylistNativePlayerResponse. Unsuccessful responses are
 * returned untouched as a NativePlayerResponse. If handling throws HandlePlaylistException, the
 * decoded original bytes are served instead, so the player still receives a usable playlist.
 */
package com.dorsaren.sdk.loadtasks;

import android.net.Uri;
import android.util.Log;

import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlaylistNativePlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.GzipSource;

public class PlaylistDownloadTask implements Callable {

    private static final String TAG = "PlaylistDownloadTask";
    public final PlaylistTracker playlistTracker;
    public final PlaylistPlayerRequest request;

    public PlaylistDownloadTask(PlaylistPlayerRequest request, PlaylistTracker playlistTracker) {
        this.request = request;
        this.playlistTracker = playlistTracker;
    }

    @Override
    public final Object call() throws IOException {
        Uri url = request.uri;
        Request.Builder builder = new Request.Builder().headers(Headers.of(request.headers));
        builder.url(url.toString());
        Response response = OkHttpProvider.getConnection().newCall(builder.build()).execute();
        // Error responses skip body reading and rewriting, so the player sees the upstream status
        // and body as they are.
        if (!response.isSuccessful()) {
            return new NativePlayerResponse(response);
        }

        String encoding = response.headers().get("Content-Encoding");
        InputStream is;
        byte[] original;
        // When Content-Encoding is present, OkHttp hands over the compressed bytes, so they are
        // unzipped here. PlaylistNativePlayerResponse later drops that header to match the plain
        // body it serves.
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
            GzipSource source = new GzipSource(response.body().source());
            Buffer buffer = new Buffer();
            buffer.writeAll(source);
            original = buffer.readByteArray();
        } else {
            // The whole playlist is read into memory because handlePlaylist needs the complete
            // bytes and the fallback needs a copy.
            original = response.body().source().readByteArray();
        }
        is = new ByteArrayInputStream(original);
        try {
            byte[] proceeded = playlistTracker.handlePlaylist(url, is);
            return new PlaylistNativePlayerResponse(response, proceeded);
        } catch (HandlePlaylistException e) {
            Log.e(TAG, "Handle playlist error " + e.getMessage());
            // The fallback serves the decompressed original, so it still agrees with the stripped
            // Content-Encoding and Content-Length headers.
            return new PlaylistNativePlayerResponse(response, original);
        }
    }
}
