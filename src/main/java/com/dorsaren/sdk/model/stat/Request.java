/*
 * Describes a segment request for statistics with buffer size, duration, quality level, segment
 * type and two string addresses. Every field is final and set once in the constructor.
 */
package com.dorsaren.sdk.model.stat;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.model.SegmentType;

public class Request {
  public final float bufferSize;
  public final float duration;
  /**
   * Quality is an int level here, while Segment keeps a Quality object.
   */
  public final int quality;
  public final SegmentType type;
  public final String uri;
  public final String url;

  public Request(float bufferSize, float duration, int quality, SegmentType type, String uri, String url) {
    this.bufferSize = bufferSize;
    this.duration = duration;
    this.quality = quality;
    this.type = type;
    this.uri = uri;
    this.url = url;
  }

  @NonNull
  @Override
  public final String toString() {
    // Only uri and url are wrapped in quotes; the numeric values and the type are printed bare.
    return "Request{" +
            "bufferSize=" + bufferSize +
            ", duration=" + duration +
            ", quality=" + quality +
            ", type=" + type +
            ", uri='" + uri + '\'' +
            ", url='" + url + '\'' +
            '}';
  }
}
