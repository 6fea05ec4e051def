/*
 * Records the status bar height and the system bar insets from window insets and hands the height
 * to listeners. Listeners are held through weak references. A listener gets the saved height at
 * once if it is already known (above 0), and again on every later inset pass. setFullscreenMode
 * must be called for any height to be recorded. It stores both values and then runs
 * StatusBarHelperRunnable, which notifies the listeners.
 */
package ru.valvonex.utils

import android.app.Activity
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

object StatusBarHelper {
    private const val TAG = "StatusBarHelper"

    interface StatusBarHeightListener {
        fun onNewStatusBarHeight(statusBarHeightPx: Int)
    }

    /**
     * Holds weak references, so registering does not keep a listener alive. References that have
     * been cleared stay in the set and are skipped when listeners are notified.
     */
    internal val mListeners = HashSet<WeakReference<StatusBarHeightListener>>()

    @JvmStatic
    fun listenToStatusBar(listener: StatusBarHeightListener) {
        val weakRef = WeakReference(listener)
        // Delivers the current height straight away, so a listener that registers after the insets
        // arrived does not wait for the next pass.
        Assert.safelyRunTask {
            weakRef.get()?.let { listener ->
                if (0 < savedStatusBarHeightPx) {
                    listener.onNewStatusBarHeight(savedStatusBarHeightPx)
                }
            }
        }
        mListeners.add(weakRef)
    }

    /**
     * Lays the activity's content out behind the status bar and, from the root view's window
     * insets, keeps the status bar height and the system bar insets and tells the listeners.
     */
    @JvmStatic
    fun setFullscreenMode(rootView: View) {
        (rootView.context as? Activity)?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            savedInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            savedStatusBarHeightPx = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Runs on the thread that dispatches the insets, right after both saved values are
            // updated, so listeners read the new height.
            StatusBarHelperRunnable().run()
            insets
        }
    }

    @Volatile
    internal var savedStatusBarHeightPx = 0

    @Volatile
    var savedInsets: Insets? = null
}
