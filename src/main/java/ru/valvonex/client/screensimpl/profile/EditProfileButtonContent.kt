/*
 * Bundles a click handler, a text state holder, text alignment, size, style and modifier into a
 * composable function object that renders EditProfileButton with them on invocation.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.valvonex.dskt.generated.organism.DsButton

private class EditProfileButtonContent(
    private val onClick: () -> Unit,
    private val primaryText: State<AnnotatedString>,
    private val textAlignIn: DsButton.TextAlign.BaseTextAlign,
    private val sizeIn: DsButton.Size.BaseSize,
    private val styleIn: DsButton.Style.BaseStyle,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EditProfileButton(onClick, primaryText, textAlignIn, sizeIn, styleIn, modifier)
    }
}
