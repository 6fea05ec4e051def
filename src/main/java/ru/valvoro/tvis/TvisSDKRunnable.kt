/*
 * Runnable that, for the given sdk, calls onRun on 0, handleFirst on 1, and handleSecond
 * otherwise.
 */
package ru.valvoro.tvis

class TvisSDKRunnable(
  private val sdk: TvisSDK,
  private val classId: Int) : Runnable {

  override fun run() {
    when (classId) {
      0 -> TvisSDK.onRun(sdk)
      1 -> TvisSDKFetchAdDelegate.handleFirst(sdk)
      else -> TvisSDKFetchAdDelegate.handleSecond(sdk)
    }
  }
}
