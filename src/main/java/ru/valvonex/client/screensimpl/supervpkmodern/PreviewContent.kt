/*
 * Composable that draws the screen with fixed sample content. It builds a SuperVpkState with
 * filled-in texts, a primary button with a gradient and a default timer. It also makes a timer
 * state with default values and passes both states to the screen's Screen composable.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.models.screen.state.SuperVpkTimerState

internal class PreviewContent(private val screen: SuperVpkModernScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps the same MutableState across recompositions, so the sample state is built
        // only once and any later writes to it are kept.
        val state = remember {
            mutableStateOf(
                SuperVpkState().apply {
                    title = "Прокачай подписку «Изи Иви»!"
                    description =
                        "Обновись до Иви со скидкой 75% в первый месяц и используй одну подписку на любом экране, подключая до 5 устройств одновременно"
                    primaryTitle = "Уже обновляюсь"
                    primaryButtonHasGradient = true
                    otherTitle = "Уже обновляюсь"
                    timer = VpkTimer()
                    linkTitle = "adw adwawddaw  wadd wa wdwa dwa d awd wa d awd aw d wad"
                }
            )
        }
        // The timer state starts from its defaults and is remembered the same way.
        val timerState = remember { mutableStateOf(SuperVpkTimerState()) }
        // Both holders are passed as MutableState, so Screen can read them and also write to them.
        screen.Screen(state = state, timerState = timerState)
    }
}
