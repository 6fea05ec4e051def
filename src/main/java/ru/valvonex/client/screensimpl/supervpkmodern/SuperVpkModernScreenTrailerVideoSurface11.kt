/*
 * Semantics block that sets the trailer node's test tag. The screen's formatTestTag builds the tag
 * from "Trailer", so it is not hard-coded here.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

@Suppress("RemoveRedundantLambdaWrapper")
internal class SuperVpkModernScreenTrailerVideoSurface11(
    private val screen: SuperVpkModernScreen,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = screen.formatTestTag("Trailer")
    }
}
