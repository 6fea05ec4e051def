/*
 * Carries a loaded segment's URL and its raw bytes, and is handed to
 * TaskLoadCallback.onSegmentLoaded when a load succeeds.
 */
package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

public class SegmentResult {

  public final String segmentUrl;
  public final byte[] data;

  public SegmentResult(String segmentUrl, byte[] data) {
    this.segmentUrl = segmentUrl;
    this.data = data;
  }

  @NonNull
  @Override
  public final String toString() {
    // Reads data.length, so data must not be null when this is called.
    return ("SegmentResult("+
            "\nsegmentUrl: "+ segmentUrl +
            "\ndata size:"+ data.length +
            "\n)");
  }
}
