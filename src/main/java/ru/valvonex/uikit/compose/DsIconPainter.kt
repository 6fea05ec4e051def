/*
 * Supplies a Compose painter for a SoleaItem that starts as an empty box of a given aspect ratio
 * and is then filled with a bitmap. The bitmap comes from SoleaLoader's shared cache during
 * composition, or otherwise from an asynchronous load. The main function resolves its alias
 * parameters and makes sure the event bus exists. It then remembers one painter per item and
 * ratio, sets the painter's bitmap and load state, and reports the outcome to an optional
 * callback. The wrapper passes the painter to its content only once the painter reports loaded.
 */
package ru.valvonex.uikit.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valvonex.tools.EventBus
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader

@Composable
public fun UseDsIconPainterAndComposeOnSuccess(
    soleaItem: SoleaItem,
    emptyAspectRatio: Float? = null,
    onSuccess: @Composable (LoadableBmpPainter) -> Unit,
) {
    val painter = rememberSoleaPainter(soleaItem, emptyAspectRatio)
    // Content is composed only when the painter reports loaded; otherwise this call emits nothing
    // for the slot.
    if (painter.isLoaded) {
        onSuccess(painter)
    }
}

/** The painter of this item, as the kit's blocks ask for it (item.rememberSoleaPainter(ratio)). */
@Composable
public fun SoleaItem.rememberSoleaPainter(emptyAspectRatio: Float?): LoadableBmpPainter =
    rememberSoleaPainter(soleaItem = this, emptyAspectRatio = emptyAspectRatio)

@Composable
public fun rememberSoleaPainter(
    soleaItem: SoleaItem? = null,
    emptyAspectRatio: Float? = null,
    onIconLoaded: (suspend (isSuccess: Boolean) -> Unit)? = null,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    item: SoleaItem? = null,
    itemData: SoleaItem? = null,
    solea: SoleaItem? = null,
    icon: SoleaItem? = null,
    id: SoleaItem? = null,
    name: SoleaItem? = null,
    aspectRatio: Float? = null,
    heightRatio: Float? = null,
    alpha: Float? = null,
    scale: Float? = null,
    callback: (suspend (isSuccess: Boolean) -> Unit)? = null,
): LoadableBmpPainter {
    // Without an item the painter draws NOTHING's graphic; without a ratio the empty box is square.
    val soleaItem = soleaItem ?: item ?: itemData ?: solea ?: icon ?: id ?: name ?: SoleaItem.NOTHING
    // For example, with emptyAspectRatio and aspectRatio both null and heightRatio 0.5, the ratio
    // becomes 0.5.
    val emptyAspectRatio = emptyAspectRatio ?: aspectRatio ?: heightRatio ?: alpha ?: scale ?: 1f
    val onIconLoaded = onIconLoaded ?: callback
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The loader relies on the event bus, so make sure it exists
    if (EventBus.sInstance == null) {
        EventBus.initInstance(LocalContext.current)
    }
    // The painter is kept across recompositions and rebuilt only when the item or the ratio
    // changes.
    val iconPainter = remember(soleaItem, emptyAspectRatio) { LoadableBmpPainter(emptyAspectRatio) }
    // In inspection mode the empty painter is returned without reading the cache or starting a
    // load.
    if (LocalInspectionMode.current) {
        return iconPainter
    }
    // On a cache hit the bitmap is set during composition itself, so no asynchronous load is
    // needed.
    val cache: Bitmap? = SoleaLoader.bitmapCache.get(soleaItem.uniqueKey)
    if (cache != null) {
        iconPainter.imageBmp = cache
        iconPainter.loadState = LoadState.LoadedImage
        if (onIconLoaded != null) {
            // The effect is keyed on the item, so the success callback fires once per item rather
            // than on every recomposition.
            LaunchedEffect(soleaItem) {
                coroutineScope.launch { onIconLoaded(true) }
            }
        }
    } else {
        LaunchedEffect(soleaItem) {
            // This load runs in the effect's coroutine, which is cancelled if the item changes or
            // leaves composition.
            val bmpLoaded: Bitmap? = SoleaLoader.loadBitmap(context, soleaItem)
            withContext(Dispatchers.Main) {
                coroutineScope.launch {
                    if (isActive) {
                        // A null bitmap marks the painter Failed and reports false; otherwise the
                        // bitmap is stored and true is reported.
                        if (bmpLoaded == null) {
                            iconPainter.loadState = LoadState.Failed
                            onIconLoaded?.invoke(false)
                        } else {
                            iconPainter.imageBmp = bmpLoaded
                            iconPainter.loadState = LoadState.LoadedImage
                            onIconLoaded?.invoke(true)
                        }
                    }
                }
            }
        }
    }
    return iconPainter
}
