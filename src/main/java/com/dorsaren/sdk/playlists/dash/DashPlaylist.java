/*
 * Holds one parsed DASH playlist, its segment specifications and its bytes, and looks up a
 * segment's metadata by id.
 */
package com.dorsaren.sdk.playlists.dash;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.Playlist;
import com.dorsaren.sdk.playlists.dash.specs.SegmentSpecification;

import java.util.Iterator;
import java.util.List;

class DashPlaylist implements Playlist {
  public final List specifications;
  public final byte[] bytes;

  public DashPlaylist(List<SegmentSpecification> specifications, byte[] bytes) {
    this.specifications = specifications;
    this.bytes = bytes;
  }

  /**
   * Checks the specifications in list order. The first one that both claims the id's
   * representation and builds the Segment without throwing gives the result. If building throws,
   * the exception is dropped and the search goes on. When no specification matches, the method
   * returns null.
   */
  public final Segment getSegmentMeta(Id segmentId) {
    Iterator iterator = this.specifications.iterator();

    while (iterator.hasNext()) {
      SegmentSpecification spec = (SegmentSpecification)iterator.next();
      if (spec.isCurrentRepresentation(segmentId)) {
        try {
          Segment segment = spec.getSegmentMeta(segmentId);
          return segment;
        } catch (Exception e) {
        }
      }
    }

    return null;
  }
}
