/*
 * Fills a UiKitInfoBlock from a result state fixed at construction, setting the icon style, title
 * and subtitle.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.uikit.UiKitInfoBlock

internal class WithAdInfoBlockBinder(
    private val state: CertificateActivationResultState,
) : (UiKitInfoBlock) -> Unit {
    override fun invoke(block: UiKitInfoBlock) {
        // Any known type, SUCCESS included, gets the Ardel icon. Only UNKNOWN leaves the icon
        // container unset. No State holder is read, unlike DefaultInfoBlockBinder.
        if (state.type != ResultType.UNKNOWN) {
            block.setIconContainer(DsIconContainer.Style.Ardel)
        }

        block.title = state.title
        block.subtitle = state.description
    }
}
