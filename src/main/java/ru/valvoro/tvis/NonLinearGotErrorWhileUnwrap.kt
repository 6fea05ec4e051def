/*
 * Passes an unwrap error to the statistics tracker's interactiveError, if a tracker exists.
 */
package ru.valvoro.tvis

internal fun TvisSDK.NonLinearVastProcessingListener.gotErrorWhileUnwrap(error: Throwable) {
  this.statisticTracker?.interactiveError(error)
}
