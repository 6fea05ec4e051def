package com.dorsaren.sdk.loadtasks.interfaces;

import com.dorsaren.sdk.model.SegmentResult;

/** Interface for callbacks of a segment load task */
public interface TaskLoadCallback {
  /**
   * Invoked if the load task succeeded
   * @param segmentResult result object after task complete
   */
  void onSegmentLoaded(SegmentResult segmentResult);

  /**
   * Invoked if the load task failed
   */
  void onSegmentLoadError();
}
