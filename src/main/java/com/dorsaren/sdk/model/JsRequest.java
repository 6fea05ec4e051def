/*
 * Pairs a segment request from the player with the callback that receives its loaded result or its
 * failure, so both travel together as one unit.
 */
package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;

public class JsRequest  {

  public final SegmentPlayerRequest playerRequest;
  public final TaskLoadCallback callback;

  public JsRequest(SegmentPlayerRequest playerRequest, TaskLoadCallback callback) {
    this.playerRequest = playerRequest;
    this.callback = callback;
  }
  @NonNull
  @Override
  public final String toString() {
    // Reads playerRequest.segment.uri, so it needs a request whose segment is set.
    return "JsRequest("+ playerRequest.segment.uri  + ")";
  }
}
