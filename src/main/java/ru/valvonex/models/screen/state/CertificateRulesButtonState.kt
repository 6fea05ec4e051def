/*
 * Holds only whether the certificate rules button is visible, which it is by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class CertificateRulesButtonState : ScreenState() {

    @Value
    @JvmField
    var isVisible = true
}
