/*
 * Stores the text, modifier and Compose flags of a PreviewText call so the call can be replayed
 * with a new composer.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Compose-лямбда `{ PreviewText(...) }` lambda-parameter. */
private class PreviewTextRestartLambda(
    private val text: String,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set on $changed so the replay is forced, while $default passes through
        // unchanged.
        PreviewText(
            text = text,
            modifier = modifier,
            `$composer` = p1,
            `$changed` = updateChangedFlags(`$changed` or 1),
            `$default` = `$default`,
        )
    }
}
