/*
 * Adds no fields of its own and only forwards the optional overlay to the base class's
 * notification parameter.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.SuperVpkOverlay

@StabilityInferred(parameters = 0)
class SvpkInputsInitData(notification: SuperVpkOverlay? = null) : SuperVpkInitData(
    notification = notification
)
