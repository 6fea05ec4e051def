/*
 * Holds one segment download measurement: the URL, a size and a time, as immutable fields.
 */
package com.dorsaren.sdk.model;

public class SegmentLoadStat {

  public final String url;
  public final long size;
  public final long time;

  public SegmentLoadStat(String url, long size, long time) {
    this.url = url;
    this.size = size;
    this.time = time;
  }


  @Override
  public final String toString() {
    return "SegmentLoadStat{" +
            "url='" + url + '\'' +
            ", size=" + size +
            ", time=" + time +
            '}';
  }
}
