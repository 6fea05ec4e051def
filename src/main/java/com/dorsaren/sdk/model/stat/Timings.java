/*
 * Accepts start, end and duration values for a segment transfer; it stores no fields.
 */
package com.dorsaren.sdk.model.stat;

public class Timings {

  public Timings(long startTime, long endTime, int downloadDuration,
                 int requestDuration, int responseDuration, int uploadDuration) {

  }
}
