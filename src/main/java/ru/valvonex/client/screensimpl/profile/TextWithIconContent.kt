/*
 * Packs text, icon description, icon id and modifier into a composable function object that calls
 * TextWithIcon with them when invoked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TextWithIconContent(
    private val text: String,
    private val iconContentDescription: String,
    private val iconId: Int,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = TextWithIcon(text, iconContentDescription, iconId, modifier)
}
