/*
 * Copies the current result state into a UiKitInfoBlock, choosing an icon style from the result
 * type and setting the title and subtitle.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.State

import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.uikit.UiKitInfoBlock

internal class DefaultInfoBlockBinder(
    private val state: State<CertificateActivationResultState>,
) : (UiKitInfoBlock) -> Unit {
    override fun invoke(block: UiKitInfoBlock) {
        // Each line reads state.value when invoked, so the latest state is used. UNKNOWN leaves
        // the icon container untouched, SUCCESS gets Amin and any other type gets Ardel.
        if (state.value.type != ResultType.UNKNOWN) {
            block.setIconContainer(if (state.value.type == ResultType.SUCCESS)
                DsIconContainer.Style.Amin
            else DsIconContainer.Style.Ardel)
        }

        block.title = state.value.title
        block.subtitle = state.value.description
    }
}
