/*
 * Holds the outcome of a segment transfer as an address, the peering mode and the source. The
 * constructor takes many transfer arguments but stores only these three.
 */
package com.dorsaren.sdk.model.stat;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.model.PeeringMode;

public class Result {

  public final String url;
  public final PeeringMode peeringMode;
  public final Source source;

  public Result(String manifestType, int uploadedAmount, int uploadedTimes, int downloadedAmount,
                int downloadedTimes, String id, boolean requestSources, boolean responseSources,
                int attempts, PeeringMode peeringMode, long endTime, Source source) {
    // The url field takes its value from the id parameter, not from a URL argument.
    this.url = id;
    this.peeringMode = peeringMode;
    this.source = source;
  }
}
