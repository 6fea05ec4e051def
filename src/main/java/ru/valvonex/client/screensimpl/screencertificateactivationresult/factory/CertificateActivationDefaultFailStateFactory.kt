/*
 * Builds a failure CertificateActivationResultState from activation init data. The result type and
 * error description are copied from the init data, the subtype is fixed to DEFAULT and the title
 * comes from a string resource.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.factory

import ru.valvonex.client.R

import ru.valvonex.models.Action
import ru.valvonex.models.Control
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.tools.StringResourceWrapper

object CertificateActivationDefaultFailStateFactory {

    @JvmStatic
    fun create(
        strings: StringResourceWrapper,
        initData: CertificateActivationResultInitData,
    ): CertificateActivationResultState {

        val state = CertificateActivationResultState()

        state.type = initData.type
        state.subtype = CertificateActivationResultState.Subtype.DEFAULT
        state.title = strings.getString(R.string.certificate_activation_result_title_certificate_activation_fail)
        state.description = initData.errorDescription

        // The main control from errorControls is used when present. When errorControls or its main
        // is null, a local control with the USER_CERTIFICATE action and a resource caption is used
        // instead.
        state.primaryButton = initData.errorControls?.main ?: Control(
            Action.USER_CERTIFICATE,
            strings.getString(R.string.certificate_activation_result_primary_button_caption_certificate_activation_fail),
        )
        // Copies the caption from whichever control was chosen above, so both fields stay in
        // agreement.
        state.primaryButtonCaption = state.primaryButton?.caption

        return state
    }
}
