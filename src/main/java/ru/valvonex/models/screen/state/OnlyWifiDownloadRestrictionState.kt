/*
 * Holds three Value-marked strings, a title, a subtitle and a button text, each starting empty
 * rather than null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class OnlyWifiDownloadRestrictionState : ScreenState() {
    @Value var title: String = ""
    @Value var subtitle: String = ""
    @Value var buttonText: String = ""
}
