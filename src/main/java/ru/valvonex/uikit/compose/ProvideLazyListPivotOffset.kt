/*
 * Supplies content with a bring-into-view rule that scrolls a child so its start sits at
 * parentFraction of the container, minus childFraction of the child's size.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ProvideLazyListPivotOffset(
    parentFraction: Float = 0.3f,
    childFraction: Float = 0f,
    withOffset: Boolean = true,
    content: @Composable () -> Unit,
) {
    val bringIntoViewSpec = object : BringIntoViewSpec {
        override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
            var bringIntoViewOffset = parentFraction * containerSize - childFraction * size

            // Clamp so a child that fits ends flush with the container's end: fraction 0.9,
            // container 1000 and child 200 give 900, which moves to 800.
            if (size <= containerSize && containerSize - bringIntoViewOffset < size) {
                bringIntoViewOffset = containerSize - size
            }
            return offset - bringIntoViewOffset
        }
    }

    when (withOffset) {
        true -> CompositionLocalProvider(
            LocalBringIntoViewSpec provides bringIntoViewSpec,
            content
        )

        else -> content()
    }
}
