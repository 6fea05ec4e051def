package ru.valvonex.utils

import androidx.core.graphics.Insets
import java.lang.ref.WeakReference

object StatusBarHelper {
    private const val TAG = "StatusBarHelper"

    interface StatusBarHeightListener {
        fun onNewStatusBarHeight(statusBarHeightPx: Int)
    }

    /**
     * References are weak, so a registration does not keep a listener alive. WeakReference has no
     * equals override, so registering the same listener twice stores two entries.
     */
    internal val mListeners = HashSet<WeakReference<StatusBarHeightListener>>()

    @JvmStatic
    fun listenToStatusBar(listener: StatusBarHeightListener) {
        val weakRef = WeakReference(listener)
        // A listener added after a height is known gets that height at once. A height of 0 means
        // none has been saved yet.
        Assert.safelyRunTask {
            weakRef.get()?.let { listener ->
                if (0 < savedStatusBarHeightPx) {
                    listener.onNewStatusBarHeight(savedStatusBarHeightPx)
                }
            }
        }
        mListeners.add(weakRef)
    }

    @Volatile
    internal var savedStatusBarHeightPx = 0

    @Volatile
    var savedInsets: Insets? = null
}
