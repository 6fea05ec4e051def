/*
 * Captures one TitleAndExtras call, including the shared touchState and the modifier, so that
 * Compose can rerun it when its scope is invalidated. Invoke passes the stored values back in
 * their original order and adjusts only the flag words.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ImmutableArray

// Restarts TitleAndExtras with the captured arguments when its recompose scope is invalidated.
private class DsKitPosterUprightDetailBlockKtTitleAndExtrasLambda(
    private val titleIn: String?,
    private val extrasIn: String?,
    private val extrasMetaIn: ImmutableArray<ExtraMetaData>?,
    private val touchState: MutableState<TouchState>,
    private val common: DsPosterUprightDetailBlock.Narrow,
    private val type: DsPosterUprightDetailBlock.Type.BaseType,
    private val withBulb: Boolean,
    private val withTitleIcon: Boolean,
    private val withEndIcon: Boolean,
    private val status: DsPosterUprightDetailBlock.Status.BaseStatus?,
    private val statusData: ExtraData?,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The runtime's force argument is ignored here, as it is in the other restart classes.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Only the first flag word is ORed with 1, the bit that forces recomposition, for example
        // 0b100 becomes 0b101; changed1 is refreshed without it and default is passed through as
        // recorded.
        TitleAndExtras(
            titleIn = titleIn,
            extrasIn = extrasIn,
            extrasMetaIn = extrasMetaIn,
            touchState = touchState,
            common = common,
            type = type,
            withBulb = withBulb,
            withTitleIcon = withTitleIcon,
            withEndIcon = withEndIcon,
            status = status,
            statusData = statusData,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default,
        )
    }
}
