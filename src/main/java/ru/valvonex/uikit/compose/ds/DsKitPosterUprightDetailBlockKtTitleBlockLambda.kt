/*
 * Stores one TitleBlock call, with the title colour and touch state as State holders, so that
 * Compose can repeat it when its scope is invalidated. There is only a single changed word here,
 * next to default.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock

// Restarts TitleBlock with the captured arguments when its recompose scope is invalidated.
private class DsKitPosterUprightDetailBlockKtTitleBlockLambda(
    private val common: DsPosterUprightDetailBlock.Narrow,
    private val type: DsPosterUprightDetailBlock.Type.BaseType,
    private val titleColor: State<Color>,
    private val titleIn: String?,
    private val touchState: State<TouchState>,
    private val withBulb: Boolean,
    private val withTitleIcon: Boolean,
    private val withEndIcon: Boolean,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Forces TitleBlock to recompose by setting bit 0 of changed, for example 0 becomes 1,
        // while default keeps the original choice of defaulted parameters.
        TitleBlock(
            common = common,
            type = type,
            titleColor = titleColor,
            titleIn = titleIn,
            touchState = touchState,
            withBulb = withBulb,
            withTitleIcon = withTitleIcon,
            withEndIcon = withEndIcon,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
