/*
 * Fills a UiKitInfoBlock from a result state fixed at construction, setting the icon style, title
 * and subtitle in the same way as WithAdInfoBlockBinder.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.uikit.UiKitInfoBlock

internal class WithHiddenActivationInfoBlockBinder(
    private val state: CertificateActivationResultState,
) : (UiKitInfoBlock) -> Unit {
    override fun invoke(block: UiKitInfoBlock) {
        // Every type except UNKNOWN, SUCCESS included, gets the Ardel icon. UNKNOWN leaves the
        // icon container as the block already has it.
        if (state.type != ResultType.UNKNOWN) {
            block.setIconContainer(DsIconContainer.Style.Ardel)
        }

        block.title = state.title
        block.subtitle = state.description
    }
}
