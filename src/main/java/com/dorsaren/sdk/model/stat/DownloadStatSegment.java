/*
 * Records one segment download for statistics as a timestamp plus its result, timings and the
 * request that caused it. The fields are final and are set only through the constructor.
 */
package com.dorsaren.sdk.model.stat;

import androidx.annotation.NonNull;

public class DownloadStatSegment {

  public final long timestamp;
  public final Result result;
  public final Timings timings;
  public final Request request;

  public DownloadStatSegment(long timestamp, Result result, Timings timings, Request request) {
    this.timestamp = timestamp;
    this.result = result;
    this.timings = timings;
    this.request = request;
  }

  @NonNull
  @Override
  public final String toString() {
    // Delegates to the nested objects' toString, so how readable the output is depends on each of
    // those classes.
    return "DownloadStatSegment{" +
            "timestamp=" + timestamp +
            ", result=" + result +
            ", timings=" + timings +
            ", request=" + request +
            '}';
  }
}
