/*
 * Describes one media segment by its path, URI, segment type and quality. The stored URI has the
 * "tlprt" query parameter removed, so two addresses that differ only in that parameter compare as
 * the same URI.
 */
package com.dorsaren.sdk.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.playlists.ManifestsTracker;

public class Segment {

  public final String path;
  public final Uri uri;
  public final SegmentType type;
  public final Quality quality;

  public Segment(Uri uri, Quality quality, SegmentType type) {
    // The path is read from the URI as given; removing a query parameter does not change the path,
    // so it also matches the stored URI.
    this.path = uri.getPath();
    this.uri = ManifestsTracker.removeTlprtQueryParam(uri);
    this.type = type;
    this.quality = quality;
  }

  @NonNull
  @Override
  public final String toString() {
    return "Segment(" +
            "\npath:" + path +
            " \ntype:" + type.name() +
            "\nquality:" + quality +
            "\nuri:" + uri +
            ")";
  }
}
