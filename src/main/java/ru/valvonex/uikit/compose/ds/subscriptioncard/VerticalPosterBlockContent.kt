/*
 * Stores every argument of one VerticalPosterBlock call so the Compose runtime can replay it with
 * a composer alone. Before the call, invoke sets the low force bit in the stored changed flags, so
 * 6 becomes 7; the default flags pass through unchanged. The touch state is held as a
 * MutableState, so a replay reads its current value.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Recompose scope content that calls VerticalPosterBlock again with the captured arguments.
 */
internal class VerticalPosterBlockContent(
    private val postersUrls: ImmutableArray<IndexedPosterUrl>,
    private val scrollDxPx: Int,
    private val rightPostersScrollOffsetPx: Int,
    private val dsSubscriptionCard: DsSubscriptionCard.Narrow,
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
    private val modifier: Modifier,
    private val touchState: MutableState<TouchState>,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The Int argument is ignored; the flags come only from the values captured at construction.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Sets the force bit so the block runs again with the same arguments
        val localChanged = updateChangedFlags(changed or 1)
        // scrollDxPx and rightPostersScrollOffsetPx are both Int, so swapping them would still
        // compile; keep this order matched to the block's parameters.
        VerticalPosterBlock(
            postersUrls,
            scrollDxPx,
            rightPostersScrollOffsetPx,
            dsSubscriptionCard,
            sizeIn,
            modifier,
            touchState,
            composer,
            localChanged,
            defaultFlags
        )
    }
}
