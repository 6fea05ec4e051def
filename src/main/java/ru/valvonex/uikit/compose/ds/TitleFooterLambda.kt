/*
 * Holds the arguments of one TitleFooter call so that Compose can run that call again later.
 * Invoking it with a Composer repeats the same call with the stored values and flags.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.utils.SoleaItem

// Recompose scope for TitleFooter: re-invokes it with the captured arguments
internal class TitleFooterLambda(
    private val contentDescription: String?,
    private val type: DsPosterUprightBlock.Type.BaseType,
    private val titleColor: State<Color>,
    private val titleIn: String?,
    private val titleIconData: SoleaItem?,
    private val onClickContextMenu: (() -> Unit)?,
    private val dsBlock: DsPosterUprightBlock.Narrow,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Uses whichever Composer the caller supplies and passes it through. Every other argument
     * comes from the fields captured at construction.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Sets the lowest bit of the stored changed flags, then passes them through
        // updateChangedFlags, so the repeated call does not get the original flags unchanged.
        TitleFooter(
            contentDescription = contentDescription,
            type = type,
            titleColor = titleColor,
            titleIn = titleIn,
            titleIconData = titleIconData,
            onClickContextMenu = onClickContextMenu,
            dsBlock = dsBlock,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
