/*
 * Holds three Value-marked strings, a title and two button texts, each starting as an empty
 * string.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class RemoveAllDownloadsState : ScreenState() {
    @Value var title: String = ""
    @Value var primaryButtonText: String = ""
    @Value var otherButtonText: String = ""
}
