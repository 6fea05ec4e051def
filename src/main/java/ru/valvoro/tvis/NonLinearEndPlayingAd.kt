/*
 * Reports the end of an interactive ad to the statistics tracker, if one exists.
 */
package ru.valvoro.tvis

internal fun TvisSDK.NonLinearVastProcessingListener.endPlayingAd() {
  this.statisticTracker?.interactiveEnd()
}
