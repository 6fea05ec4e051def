/*
 * Groups three Traffic counters (CDN, PDN and upload) with an aggregation time. clone() gives a
 * copy that can be read while the original keeps changing, because the Traffic objects are not
 * shared.
 */
package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.utils.CalculateUtils;

public class Stats implements Cloneable{

  /**
   * Unlike pdn and upload, cdn is not final, so the whole Traffic object can be replaced after
   * construction.
   */
  public Traffic cdn;
  public final Traffic pdn;
  public final Traffic upload;

  public long aggregationTime = 0L;

  public Stats(Traffic cdn, Traffic pdn, Traffic upload) {
    this.cdn = cdn;
    this.pdn = pdn;
    this.upload = upload;
  }

  /**
   * Starts every counter at zero size, count, time and speed.
   */
  public Stats(){
    this(
            new Traffic(0, 0, 0L, 0f),
            new Traffic(0, 0, 0L, 0f),
            new Traffic(0, 0, 0L, 0f)
    );
  }

  @Override
  public final Stats clone() {
    Stats clone;
    // Builds fresh Traffic objects, copies the counters and recomputes speed from size
    // and time, so the clone does not share Traffic objects with this instance.
    clone = new Stats();
    // Only aggregationTime and each counter's size, count and time are copied. Speed is
    // recomputed, so a clone's speed always matches its own size and time, even if the source's
    // speed field was last set some other way.
    clone.aggregationTime = aggregationTime;

      clone.upload.time = upload.time;
      clone.upload.size = upload.size;
      clone.upload.count = upload.count;
      clone.upload.speed = CalculateUtils.calculateMbs(clone.upload.size, clone.upload.time);

      clone.cdn.time = cdn.time;
      clone.cdn.size = cdn.size;
      clone.cdn.count = cdn.count;
      clone.cdn.speed = CalculateUtils.calculateMbs(clone.cdn.size, clone.cdn.time);

      clone.pdn.time = pdn.time;
      clone.pdn.size = pdn.size;
      clone.pdn.count = pdn.count;
      clone.pdn.speed = CalculateUtils.calculateMbs(clone.pdn.size, clone.pdn.time);
    return clone;
  }

  @NonNull
  @Override
  public final String toString() {
    return "Stats{" +
            "aggregation time: " + aggregationTime +
            " cdn=" + cdn.toString() +
            ", pdn=" + pdn.toString() +
            ", upload=" + upload.toString() +
            '}';
  }
}
