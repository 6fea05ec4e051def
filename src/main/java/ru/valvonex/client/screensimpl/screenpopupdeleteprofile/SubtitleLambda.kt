/*
 * Stores a typography and a modifier and passes both unchanged to Subtitle when invoked as a
 * composable.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.atom.DsTypo

private class SubtitleLambda(
    private val typo: DsTypo,
    private val modifier: Modifier,
    ) {
    @Composable
    operator fun invoke() {
        Subtitle(
            typo, modifier
        )
    }
}
