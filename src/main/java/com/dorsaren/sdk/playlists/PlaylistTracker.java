/*
 * Handles a refreshed playlist by returning the bytes to serve, and resolves segment ids to
 * Segment metadata or a playlist URI.
 */
package com.dorsaren.sdk.playlists;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;

import java.io.InputStream;

public interface PlaylistTracker {

  byte[] handlePlaylist(Uri uri, InputStream inputStream);

  Segment getSegment(Id id);

  Uri getPlaylistUri(Id id);
}
