/*
 * Loads Solea icons and turns them into painters or per-state drawables. The composable loadIcons
 * warms the loader cache and remembers one painter per touch state, keyed by that state's color,
 * then returns the one for the current state. The plain loadIcons only warms the cache. The
 * suspend loadStateListDrawable pairs each state entry with the item and opacity at the same index
 * and passes the list to ViewStateHelper. The two callback overloads check their inputs, run it on
 * mainScope and hand the result to onLoaded.
 */
package ru.valvonex.uikit.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.SimpleDrawableWrapper
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * Dispatches on the main thread's handler; nothing here cancels it, so launched work is not bound
 * to any caller's lifetime.
 */
val mainScope = CoroutineScope(ThreadUtils.getMainThreadHandler().asCoroutineDispatcher())

@Composable
fun loadIcons(context: Context, soleaItem: SoleaItem, colorBy: (state: TouchState) -> SoleaColors, touchState: MutableState<TouchState>): Painter? {
    val painters = remember { mutableMapOf<SoleaColors, Painter>() }

    val paintState = remember(soleaItem, colorBy) { PainterState(colorBy) }
    // Ties the remembered painters to soleaItem, and the fixed entries order keeps the remember
    // calls in the same positions on each composition.
    key(soleaItem) {
        TouchState.entries.forEach { state ->
            val item = soleaItem.withColor(paintState.iconColors(state))
            SoleaLoader.load(context, item, false, SoleaLoader.EMPTY_LOADER_LISTENER) // we load to cache
            painters[colorBy(state)] = rememberSoleaPainter(item, 1f)
        }
    }

    // Null only if no painter was stored under the current state's color.
    return painters[paintState.iconColors(touchState.value)]
}

suspend fun loadStateListDrawable(
    context: Context, iconSize: Int,
    stateList: List<IntArray>,
    soleaItems: List<SoleaItem>?, opacities: List<Int>?,
): Drawable? {
    // Items are paired with states by index, so the counts must match.
    if (soleaItems == null || soleaItems.count() != stateList.size) {
        Assert.fail("soleaItems == null || soleaItems.size != states.size, soleaItems: $soleaItems, states: $stateList")
        return null
    }
    val drawablesList = ArrayList<Drawable>(stateList.count())
    for (i in stateList.indices) {
        val item = soleaItems[i]
        // mutate() keeps the alpha set below from reaching other drawables that share state; e.g.
        // opacities [255, 128] give the second drawable alpha 128.
        var drawable = SoleaLoader.loadDrawable(context, item)?.mutate()
        if (drawable != null) {
            opacities?.let { drawable.alpha = it[i] }
        } else {
            // The placeholder keeps drawablesList aligned with stateList by index.
            drawable = SimpleDrawableWrapper(null)
            Assert.fail("drawable == null, soleaItem: ${soleaItems[i]}")
        }
        drawablesList.add(drawable)
    }
    return ViewStateHelper.generateStateList(
        iconSize,
        iconSize,
        drawablesList,
        stateList
    )
}

fun loadStateListDrawable(
    context: Context, iconSize: Int,
    stateList: Array<IntArray>,
    soleaItems: ArrayList<SoleaItem>?, opacities: IntArray?,
    onLoaded: (Drawable?) -> Unit,
) {
    if (soleaItems == null || soleaItems.count() != stateList.size) {
        Assert.fail("soleaItems == null || soleaItems.size != states.size, soleaItems: $soleaItems, states: $stateList")
        return
    }
    // Array inputs are turned into lists, and onLoaded is called from the coroutine on mainScope.
    mainScope.launchSafe {
        val drawable: Drawable? = loadStateListDrawable(context, iconSize, stateList.toList(), soleaItems, opacities?.toList())
        onLoaded(drawable)
    }
}

fun loadIcons(context: Context, soleaItem: SoleaItem, colorBy: (state: TouchState) -> SoleaColors) {
    TouchState.entries.forEach { state ->
        if (state != TouchState.Hovered) {
            val item = soleaItem.withColor(colorBy(state))
            SoleaLoader.load(context, item, false, SoleaLoader.EMPTY_LOADER_LISTENER) // we load to cache
        }
    }
}

fun loadStateListDrawable(
    context: Context, iconSize: Int,
    stateList: List<IntArray>,
    soleaItems: ArrayList<SoleaItem>,
    opacities: List<Int>? = null,
    onLoaded: (Drawable?) -> Unit,
) {
    // Unlike the Array overload, items cannot be null, but an empty list is rejected.
    if (soleaItems.isEmpty() || soleaItems.count() != stateList.size) {
        Assert.fail("soleaItems == null || soleaItems.size != states.size, soleaItems: $soleaItems, states: $stateList")
        return
    }
    mainScope.launchSafe {
        val drawable: Drawable? = loadStateListDrawable(context, iconSize, stateList.toList(), soleaItems, opacities?.toList())
        onLoaded(drawable)
    }
}
