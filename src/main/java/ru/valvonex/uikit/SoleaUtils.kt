/*
 * Builds a StateListDrawable from icons loaded by name, one icon per state set, and passes it to
 * the callback on the UI thread. All loads start from a non-UI thread. Each load's listener fills
 * its own slot and bumps a shared atomic counter, so whichever listener runs last assembles the
 * state list. Icons come from the namespace when one is given; otherwise the resource entry name
 * of defColorId is passed along with each name.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import java.util.concurrent.atomic.AtomicInteger
import ru.valvonex.uikit.utils.UiKitIconsLoader
import ru.valvonex.utils.ThreadUtils

object SoleaUtils {
    fun loadStateListDrawableIcons(
        context: Context, desiredState: Int, defColorId: Int = -1,
        stateSets: Array<IntArray>, drawableNames: Array<String>,
        alpha: IntArray? = null, namespace: String? = null, callback: (StateListDrawable) -> Unit,
        type: UiKitIconsLoader.Type? = UiKitIconsLoader.Type.ICON
    ) {
        // Without a namespace a colour resource is required; 0 and the default -1 mean none, so
        // nothing is loaded and callback never runs.
        if (namespace == null && (defColorId == 0 || defColorId == -1)) return
        ThreadUtils.runOnNonUi(Runnable {
            val emptyStateDrawable = DrawableWrapper(null, Color.RED)
            // Every slot starts with the same placeholder built with Color.RED, so a state whose
            // load yields null keeps that placeholder.
            val iconDrawables = Array<Drawable>(stateSets.size) { emptyStateDrawable }
            val count = AtomicInteger()

            for (i in stateSets.indices) {
                val resultDrawableCallback =
                    UiKitIconsLoader.UiKitIconLoadListener { iconDrawable ->
                        iconDrawable?.let { iconDrawables[i] = iconDrawable }
                        alpha?.let { iconDrawable?.alpha = alpha[i] }
                        // Null results are counted too, so with three states the third result to
                        // arrive builds the list, whatever order the results come in.
                        if (count.incrementAndGet() >= stateSets.size) {
                            val drawable = ViewStateHelper.generateStateList(
                                desiredState, desiredState, stateSets, iconDrawables
                            )
                            ThreadUtils.runOnUiThread(Runnable { callback(drawable) })
                        }
                    }

                if (namespace == null) {
                    UiKitIconsLoader.loadDrawableByName(
                        context, drawableNames[i], context.resources.getResourceEntryName(defColorId), type,
                        resultDrawableCallback
                    )
                } else {
                    UiKitIconsLoader.loadDrawableByName(
                        context, namespace, null, drawableNames[i], type, resultDrawableCallback
                    )
                }
            }
        })
    }
}
