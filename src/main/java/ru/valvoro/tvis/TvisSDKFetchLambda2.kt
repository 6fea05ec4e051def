/*
 * Callback that records an inline ad's display time on startTimeline and its next request time on
 * requestTimeline. For a frame at 5000 ms with no extensions, display is 5000 and the next request
 * is 35000; a TVISNextRequestAt of 1000 also becomes 35000.
 */
package ru.valvoro.tvis

import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.Extension

internal class TvisSDKFetchLambda2(
  private val frameTimestamp: Long,
  private val sdk: TvisSDK,
  private val adViewer: AdViewer): Function1<Ad.InLine?, Unit> {

  override fun invoke(line: Ad.InLine?) {
    // The first TVISDisplayAt extension wins; a null line or a missing extension falls back to the
    // frame timestamp.
    sdk.startTimeline.add(TvisSDK.StartAdTimePoint(adViewer, line?.extensions?.filterIsInstance<Extension.TVISDisplayAt>()?.firstOrNull()?.value ?: frameTimestamp))
    // The next request defaults to 30 s after the frame and never goes before it
    (line?.extensions?.filterIsInstance<Extension.TVISNextRequestAt>()?.firstOrNull()?.value ?: (frameTimestamp + 30*1000)).let { nextRequest ->
      sdk.requestTimeline.add(if(nextRequest < frameTimestamp)  frameTimestamp + 30*1000 else nextRequest)
    }
  }
}
