/*
 * One Runnable whose action depends on m_type: 0 calls check() on a MeasureViewPostObserver, 1
 * invokes a no-argument function, 2 passes the saved status bar height to a weakly held listener,
 * 3 scrolls a NestedScrollView to the top, and any other value sets a TabLayout background. m_obj
 * must match the type or the cast throws.
 */
package ru.valvonex.utils

import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

internal class ViewUtilsRunnable(
    private val m_obj: Any?,
    private val m_type: Int
) : Runnable {

    override fun run() {
        when (m_type) {
            0 -> (m_obj as MeasureViewPostObserver).check()
            1 -> (m_obj as Function0<*>)()
            2 -> {
                // A null reference or a listener that has been collected skips the call.
                val weak = m_obj as WeakReference<*>?
                weak?.let { ref ->
                    val listener = ref.get() as StatusBarHelper.StatusBarHeightListener?
                    listener?.onNewStatusBarHeight(StatusBarHelper.savedStatusBarHeightPx)
                }
            }
            3 -> (m_obj as NestedScrollView).scrollTo(0, 0)
            else -> (m_obj as TabLayout).setBackgroundResource(2131108201)
        }
    }
}
