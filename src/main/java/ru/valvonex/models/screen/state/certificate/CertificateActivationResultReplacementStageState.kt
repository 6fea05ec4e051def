/*
 * Carries a single integer stage, 0 by default.
 */
package ru.valvonex.models.screen.state.certificate

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class CertificateActivationResultReplacementStageState(
    @Value
    var stage: Int = 0
) : ScreenState()
