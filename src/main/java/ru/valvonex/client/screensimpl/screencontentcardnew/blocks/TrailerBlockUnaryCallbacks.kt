/*
 * Holds four single-argument callbacks in one class, chosen by kind. They cover a dispose step,
 * filling a lazy list with additional-material items, building a seek bar view for a given
 * Context, and resetting a two-flag callback. The type of both the captured object and the
 * argument must match the kind, or a cast throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.utils.ResourceUtils

// Several lambdas share this class; kind selects which one runs.
class TrailerBlockUnaryCallbacks(
    val captured: Any,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Passes the captured AtomicReference to the onDispose helper and returns what it
            // returns; the argument is ignored.
            0 -> return `TrailerBlockKt$PlayerOverlay$lambda$34$lambda$33$$inlined$onDispose$1`(
                captured as AtomicReference<*>
            )

            1 -> {
                // Adds one lazy-list item for each additional-material state to the LazyListScope
                // passed as the argument.
                val blockState = captured as NewAdditionalMaterialsBlockState
                val scope = arg as LazyListScope
                // Null states become an empty array, so the list gets zero items and does not
                // throw.
                val states = blockState.states ?: emptyArray<AdditionalMaterialsItemState>()
                val keyFactory = `AdditionalMaterialsBlockKt$AdditionalMaterials$1$5$1$1`.INSTANCE
                val size = states.size
                // When the key factory is null, a null key is passed and the lazy list falls back
                // to its default position-based keys.
                val key = if (keyFactory != null) {
                    `AdditionalMaterialsBlockKt$AdditionalMaterials$lambda$11$lambda$8$lambda$7$$inlined$itemsIndexed$default$1`(
                        keyFactory,
                        states
                    )
                } else {
                    null
                }
                val contentType =
                    `AdditionalMaterialsBlockKt$AdditionalMaterials$lambda$11$lambda$8$lambda$7$$inlined$itemsIndexed$default$2`(
                        states
                    )
                val itemContent =
                    `AdditionalMaterialsBlockKt$AdditionalMaterials$lambda$11$lambda$8$lambda$7$$inlined$itemsIndexed$default$3`(
                        states
                    )
                // The item content is wrapped in a tracked composable lambda with a fixed key so
                // it can be called as the per-item composable.
                scope.items(size, key, contentType, ComposableLambdaImpl(1763000017, true, itemContent))
                return Unit
            }

            2 -> {
                // Builds a new seek bar for the Context argument and wires it to the captured seek
                // listener.
                val listener = captured as ContentCardSeekBar.OnSeekListener
                val context = arg as Context
                // Full parent width and a fixed height of 28dp, converted to pixels for this
                // context.
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.dipToPx(context, 28.0f)
                )
                // Negative margins let the seek bar extend past its container
                val sideMargin = ResourceUtils.dipToPx(context, -28.0f)
                params.setMargins(sideMargin, 0, sideMargin, ResourceUtils.dipToPx(context, -13.5f))
                val bar = ContentCardSeekBar(context)
                bar.layoutParams = params
                bar.setOnSeekListener(listener)
                // Clipping is turned off so parts drawn outside the bar's bounds stay visible in
                // the negative-margin area.
                bar.clipToPadding = false
                bar.clipChildren = false
                return bar
            }

            else -> {
                // Calls the captured callback with both flags false and ignores the argument.
                val onStateChange = captured as (Boolean, Boolean) -> Any?
                onStateChange(false, false)
                return Unit
            }
        }
    }
}
