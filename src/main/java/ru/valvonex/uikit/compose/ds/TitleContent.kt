/*
 * Replays one Title call with a later Composer, holding its typography, colour state, text and
 * single-line choice.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2
import ru.valvonex.dskt.generated.atom.DsTypo

private class TitleContent(
    val typo: DsTypo,
    val color: State<Color>,
    val title: String,
    val singleLine: Boolean,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0x1 is forced on in the stored changed word before updateChangedFlags, and the flags
        // given to invoke are never read.
        Title(
            typo = typo,
            color = color,
            title = title,
            singleLine = singleLine,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
        )
    }
}
