package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Recompose scope content that calls HorizontalPosterBlock again with the captured arguments.
 *
 *@param dsSubscriptionCard card variant passed to the block
 *@param postersUrls poster's urls and their ids
 *@param scrollDxPx scroll offset passed to the block
 *@param sizeIn DsSubscriptionCard size
 *@param modifier modifier passed to the block
 *@param changed changed flags of the original call
 *@param defaultFlags default-argument flags of the original call
 */
internal class HorizontalPosterBlockContent(
    private val dsSubscriptionCard: DsSubscriptionCard.Narrow,
    private val postersUrls: ImmutableArray<IndexedPosterUrl>,
    private val scrollDxPx: Int,
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The second Int is ignored; the flags come from the captured call, so this replays that
     * original invocation.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Sets the force bit so the block runs again with the same arguments
        val localChanged = updateChangedFlags(changed or 1)
        // Argument order must match HorizontalPosterBlock's parameters, with the composer before
        // both flag words; defaultFlags passes unchanged so defaulted parameters keep their
        // defaults.
        HorizontalPosterBlock(
            dsSubscriptionCard,
            postersUrls,
            scrollDxPx,
            sizeIn,
            modifier,
            composer,
            localChanged,
            defaultFlags,
        )
    }
}
