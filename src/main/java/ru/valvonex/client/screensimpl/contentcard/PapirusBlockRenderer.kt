/*
 * Declares a Compose-stable renderer that takes a focus controller and has no members.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Stable
import ru.valvonex.uikit.compose.DpadFocusController

@Stable
class PapirusBlockRenderer(mDpad: DpadFocusController) {

}
