/*
 * Upload statistics entry that keeps only the transfer Result it is given.
 */
package com.dorsaren.sdk.model.stat;

public class UploadStatSegment {

  public final Result result;

  public UploadStatSegment(long timestamp, Result result, Timings timings) {
    this.result = result;
  }
}
