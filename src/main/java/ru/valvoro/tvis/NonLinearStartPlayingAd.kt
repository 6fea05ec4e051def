/*
 * Reports the start of an interactive ad to the statistics tracker, when one exists.
 */
package ru.valvoro.tvis

internal fun TvisSDK.NonLinearVastProcessingListener.startPlayingAd() {
  this.statisticTracker?.interactiveStart()
}
