/*
 * State shared with the HLS tracker: media playlists keyed by Id, and the one that last served a
 * segment.
 */
package com.dorsaren.sdk.playlists.hls;

import com.dorsaren.sdk.playlists.Id;

import java.util.concurrent.ConcurrentHashMap;

class MediaPlaylistTracker {

    public final ConcurrentHashMap<Id, MediaHlsPlaylist> playlists = new ConcurrentHashMap<>();
    public MediaHlsPlaylist currentPlaylist;

    public MediaPlaylistTracker() {}
}
