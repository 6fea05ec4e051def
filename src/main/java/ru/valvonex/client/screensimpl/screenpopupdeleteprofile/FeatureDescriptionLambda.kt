/*
 * Holds a text resource id, a typography and a modifier, and passes all three unchanged to
 * FeatureDescription when invoked as a composable.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.atom.DsTypo

private class FeatureDescriptionLambda(
    private val textResourceId: Int,
    private val typo: DsTypo,
    private val modifier: Modifier,
    ) {

    @Composable
    operator fun invoke() {
        FeatureDescription(
            textResourceId, typo, modifier
        )
    }
}
