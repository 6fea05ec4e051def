/*
 * Callback whose classId chooses between drawing a bitmap held in state and filling a lazy list
 * with loading stubs. The target and p1 are cast to the types each branch needs, so a mismatch
 * throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CloudBlockLambda16(
    private val target: Any,
    private val amount: Float,
    private val classId: Int,
) : Function1<Any, Unit> {
    /**
     * The else branch adds stubsCount items, each composed by a CollectionLoadingItem built from
     * the settings and amount. A stubsCount of zero adds no items.
     */
    override fun invoke(p1: Any) {
        // Suppose the target holds the bitmap from blurBackgroundImage and amount equals its
        // blurRadius. Then the shift puts the circle's bounding box at the drawing origin, and the
        // blur halo spills outside it.
        when (classId) {
            0 -> { // draws the image shifted up and left by the amount
                (target as MutableState<ImageBitmap>).apply {
                    (p1 as DrawScope).drawImage(
                        image = value,
                        topLeft = Offset(-amount, -amount)
                    )
                }
            }

            else -> { // fills the loading list with stub items
                (target as InfinityBlockSettings).apply {
                    (p1 as LazyListScope).items(
                        count = stubsCount,
                        itemContent = composableLambdaInstance(
                            -1993156611,
                            true,
                            CollectionLoadingItem(this, amount),
                        ),
                    )
                }
            }
        }
    }
}
