/*
 * Keeps a master playlist and a set of media playlists in memory to answer HLS requests.
 * handlePlaylist parses each fetched playlist, stores it, links a media playlist to its master
 * variant, and returns the manifest bytes. getPlaylistUri and getSegment then answer later
 * requests by Id from that stored state. getSegment remembers the media playlist that last served
 * a segment and tries it first.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Keeps track of the loaded master and media HLS playlists and returns each parsed
 * playlist's manifest with its absolute links rewritten.
 */
public class HlsPlaylistTracker implements PlaylistTracker {

    public final String playlistUrl;
    public final MediaPlaylistTracker mediaTracker;
    /**
     * Null until a master playlist has been handled; each new master replaces the previous one.
     */
    public MasterHlsPlaylist masterPlaylist;

    public HlsPlaylistTracker(String playlistUrl) {
        this.playlistUrl = playlistUrl;
        this.mediaTracker = new MediaPlaylistTracker();
    }

    /**
     * A master playlist, if the stream has one, must be handled before its media playlists, because
     * a media playlist looks up masterPlaylist.variants.
     */
    @Override
    public final byte[] handlePlaylist(Uri baseUri, InputStream stream) {
        try {
            // A fresh parser per call, so no parsing state carries over between playlists.
            HlsPlaylistParser hlsPlaylistParser = new HlsPlaylistParser(playlistUrl, baseUri);
            HlsPlaylist playlist = hlsPlaylistParser.parse(baseUri, stream);

            if (playlist instanceof MasterHlsPlaylist) {
                masterPlaylist = (MasterHlsPlaylist) playlist;
            } else if (playlist instanceof MediaHlsPlaylist) {
                MediaHlsPlaylist mediaPlaylist = (MediaHlsPlaylist) playlist;
                // Matches only if the master listed this media playlist under a URL whose Id
                // equals the request URI's Id.
                Id playlistPath = Id.fromUri(baseUri);
                mediaPlaylist.variant = masterPlaylist != null ? masterPlaylist.variants.get(playlistPath) : null;
                // mediaPlaylist.baseUri is baseUri's string form, so reloading the same playlist
                // replaces the stored entry.
                Id key = Id.fromUri(mediaPlaylist.baseUri);
                mediaTracker.playlists.put(key, mediaPlaylist);
            }

            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            return playlist.getManifest().getBytes();
        } catch (IOException e) {
            // Only IOException is wrapped; runtime failures from the parser, such as
            // NumberFormatException, propagate unchanged.
            throw new HandlePlaylistException("Handle playlist exception", e);
        }
    }

    /**
     * Looks in the master's URI attributes, then in each media playlist's, returning the first
     * hit; the media order follows ConcurrentHashMap iteration and is unspecified.
     */
    public final Uri getOtherUri(Id path) {
        Uri uri = masterPlaylist != null ? masterPlaylist.uriMap.get(path) : null;
        if (uri != null) { return uri; }

        Collection<MediaHlsPlaylist> playlists = mediaTracker.playlists.values();
        for (MediaHlsPlaylist playlist : playlists) {
            uri = playlist.uris.get(path);
            if (uri != null) {
                return uri;
            }
        }

        return null;
    }

    /**
     * Lookup order: variant URL, then any recorded URI attribute, then the request path moved onto
     * the master playlist's scheme and authority; with no master playlist, null.
     */
    @Override
    public final Uri getPlaylistUri(Id path) {
        HlsVariant variant = masterPlaylist != null ? masterPlaylist.variants.get(path) : null;
        if (variant != null) {
            return Uri.parse(variant.url);
        } else {
            Uri otherUri = getOtherUri(path);
            if (otherUri != null) {
                return otherUri;
            }
            if (masterPlaylist == null) {
                return null;
            }
            Uri masterPlaylistUri = Uri.parse(masterPlaylist.baseUri);
            return path.uri
                    .buildUpon()
                    .encodedAuthority(masterPlaylistUri.getEncodedAuthority())
                    .scheme(masterPlaylistUri.getScheme())
                    .build();
        }
    }

    /**
     * @throws NoSuchSegmentException if there is no specification for provided segment
     */
    @Override
    public final Segment getSegment(Id path) {
        // Fast path: checks the playlist that served the last segment before scanning all of them.
        if (mediaTracker.currentPlaylist != null && mediaTracker.currentPlaylist.segments.containsKey(path)) {
            return mediaTracker.currentPlaylist.getSegment(path);
        } else {
            Collection<MediaHlsPlaylist> playlists = mediaTracker.playlists.values();
            for (MediaHlsPlaylist playlist : playlists) {
                if (playlist.segments.containsKey(path)) {
                    Segment segment = playlist.getSegment(path);
                    // A hit in another playlist makes that one current for the next lookup.
                    mediaTracker.currentPlaylist = playlist;
                    return segment;
                }
            }
            // Unchecked, so a caller that does not catch this type sees it as a
            // NullPointerException.
            throw new NoSuchSegmentException("No such segment path: " + path);
        }
    }

    @Override
    public final String toString() {
        return "HlsPlaylistTracker";
    }
}
