/*
 * Mutable traffic counter of byte size, transfer count, time and speed, updated in place and
 * copied field by field in Stats.clone().
 */
package com.dorsaren.sdk.model.stat;

import androidx.annotation.NonNull;

public class Traffic {

  public long size;
  public int count;
  public long time;
  public float speed;

  /**
   * size is taken as an int and widened into the long field, so this constructor can only start a
   * counter at a value that fits an int.
   */
  public Traffic(int size, int count, long time, float speed) {
    this.size = size;
    this.count = count;
    this.time = time;
    this.speed = speed;
  }

  public Traffic(){
    this(0, 0, 0L, 0f);
  }

  @NonNull
  @Override
  public final String toString() {
    return "Traffic{" +
            "size=" + size +
            ", count=" + count +
            ", time=" + time +
            ", speed=" + speed +
            '}';
  }
}
