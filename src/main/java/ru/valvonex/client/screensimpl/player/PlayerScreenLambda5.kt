/*
 * Restart callback that calls PlayerScreen.Watermark again with the watermark, optional number,
 * colour, flags, padding and modifier captured from the previous call. It passes changed, with its
 * lowest bit set, through updateChangedFlags.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.content.Watermark

class PlayerScreenLambda5(
    val screen: PlayerScreen,
    val watermark: Watermark,
    val number: Int?,
    val color: Long,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val paddingValues: PaddingValues,
    val modifier: Modifier,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        screen.Watermark_gwS1KJ8(
            watermark, number, color, firstFlag, secondFlag, paddingValues, modifier, composer, updatedChanged,
        )
    }
}
