/*
 * Passes a playback error to the statistics tracker's interactiveError, if a tracker exists.
 */
package ru.valvoro.tvis

internal fun TvisSDK.NonLinearVastProcessingListener.gotErrorWhilePlay(error: Throwable) {
  this.statisticTracker?.interactiveError(error)
}
