/*
 * Keeps the latest two parsed DASH playlists. Each handlePlaylist call shifts the current playlist
 * to previous and parses the new one, and getSegment searches current first, then previous. A
 * segment listed only in the previous playlist can still be resolved after a refresh.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.io.InputStream;

public class DashPlaylistTracker implements PlaylistTracker {
  public final NewDashPlaylistParser parser;

  /**
   * Both fields are null until the first handlePlaylist call, and previous stays null until the
   * second call.
   */
  public DashPlaylist previousPlaylist;
  public DashPlaylist currentPlaylist;

  public DashPlaylistTracker(LocalOrigin origin) {
    this.parser = new NewDashPlaylistParser(origin);
  }

  @Override
  public final byte[] handlePlaylist(Uri uri, InputStream inputStream) {
    uri.toString();
    // The shift happens before parsing, so when parsing fails, previous and current both refer to
    // the same older playlist.
    this.previousPlaylist = this.currentPlaylist;
    this.currentPlaylist = this.parsePlaylist(uri, inputStream);
    return this.currentPlaylist.bytes;
  }

  @Override
  public final Segment getSegment(Id segmentID) {
    // Either field may still be null, so each is checked before it is searched.
    if (this.currentPlaylist != null) {
      Segment segmentMeta = this.currentPlaylist.getSegmentMeta(segmentID);
      if (segmentMeta != null) {
        return segmentMeta;
      }
    }

    if (this.previousPlaylist != null) {
      Segment segment = this.previousPlaylist.getSegmentMeta(segmentID);
      if (segment != null) {
        return segment;
      }
    }

    // A miss in both playlists is reported as an exception, not as null.
    throw new NoSuchSegmentException("No such segment " + segmentID);
  }

  @Override
  public final Uri getPlaylistUri(Id id) {
    // Returns Uri.EMPTY for any id.
    return Uri.EMPTY;
  }

  private DashPlaylist parsePlaylist(Uri uri, InputStream inputStream) {
    try {
      return parser.parse(uri, inputStream);
    } catch (Exception e) {
      // Any parser failure, checked or not, is rethrown as HandlePlaylistException with the
      // original exception as its cause.
      throw new HandlePlaylistException("Handle playlist exception", e);
    }
  }

  @Override
  public final String toString() {
    return "DashPlaylistTracker";
  }
}
