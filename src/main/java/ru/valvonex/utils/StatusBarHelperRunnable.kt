/*
 * Sends StatusBarHelper's saved height to every registered listener that is still reachable,
 * skipping cleared references. It does nothing while the height is 0 or less.
 */
package ru.valvonex.utils

internal class StatusBarHelperRunnable : Runnable {
    override fun run() {
        for (listener in StatusBarHelper.mListeners) {
            Assert.safelyRunTask {
                listener.get()?.let { listener ->
                    if (0 < StatusBarHelper.savedStatusBarHeightPx) {
                        listener.onNewStatusBarHeight(StatusBarHelper.savedStatusBarHeightPx)
                    }
                }
            }
        }
    }
}
