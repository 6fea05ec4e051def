/*
 * Shows a full-width button whose title, subtitle and counter all come from limiterState. A click
 * reads that state again at that moment and fires a LogoutUnusedClickEvent carrying the title and
 * the count.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.devicelimiter.event.LogoutUnusedClickEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.ds.DsKitButton

internal class TurnOffUnusedButtonItem(
    private val limiterState: State<DeviceLimiterState>,
    private val screen: DeviceLimiterNewScreen,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The event text joins title and count with one space, so buttonTitle "Log out" and
        // unusedCount 3 give "Log out 3". Both values are read when the click happens, not when
        // the button is composed.
        DsKitButton(
            onClick = {
                val text = "${limiterState.value.buttonTitle} ${limiterState.value.unusedCount}"
                screen.fireEvent(LogoutUnusedClickEvent(text))
            },
            tag = screen.formatTestTag("TurnOffUnusedButton"),
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            text = AnnotatedString(limiterState.value.buttonTitle),
            subtitle = limiterState.value.buttonSubtitle,
            counter = "${limiterState.value.unusedCount}",
            style = DsButton.Style.Kioshi,
            size = DsButton.Size.Motaro,
            textAlignment = DsButton.TextAlign.Center,
            primaryTextTypoOverride = DsTypo.marynae,
        )
    }
}
