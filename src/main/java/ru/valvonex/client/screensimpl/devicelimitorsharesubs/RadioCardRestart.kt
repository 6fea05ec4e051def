/*
 * Stores the arguments of one RadioCard call so that Compose can run that exact call again on
 * recomposition. The stored changed flags and default mask are passed back each time.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.valvonex.models.ControlButton

/**
 * Recomposes a radio card with the arguments it was first composed with.
 */
internal class RadioCardRestart(
    private val screen: DeviceLimitOrShareSubsScreen,
    private val control: ControlButton,
    private val isRadioChecked: MutableState<Boolean>,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are not used. The stored changed value is used instead, with its lowest
     * bit set, which Compose treats as forcing this restarted call to recompose.
     */
    override fun invoke(composer: Composer, flags: Int) {
        screen.RadioCard(
            control,
            isRadioChecked,
            modifier,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
