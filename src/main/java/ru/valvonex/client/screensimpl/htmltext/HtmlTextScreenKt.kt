/*
 * Draws the body of the HTML text screen as a column of the given width, centred in its parent. It
 * shows either a stub or an optional title followed by the HTML description. The choice depends
 * only on the current HtmlTextState.
 */
package ru.valvonex.client.screensimpl.htmltext

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.HtmlTextState
import ru.valvonex.uikit.compose.custom.HtmlText
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

@Composable
internal fun ColumnScope.HtmlColumn(width: Dp, textState: State<HtmlTextState>, modifier: Modifier = Modifier) {
    // Reading textState.value here subscribes this composable to the State. Each new HtmlTextState
    // the presenter fires recomposes the column.
    val state = textState.value
    val baseModifier = modifier
        .width(width = width)
        .align(alignment = Alignment.CenterHorizontally)
        .testTag(tag = LocalScreen.current.format("Description"))
    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = state.title
        val description = state.description
        // A null, empty or whitespace-only description shows only the stub, which fills the
        // column. The title is skipped even when it is set.
        if (description.isNullOrBlank()) {
            val stubModifier = Modifier
                .fillMaxSize()
            DsKitStub(
                modifier = stubModifier,
                testTag = LocalScreen.current.format("Stub")
            )
        } else {
            // The title is drawn only when it is non-blank, with a 16dp gap before the HTML text.
            if (!title.isNullOrBlank()) {
                val textViewModifier = Modifier
                    .padding(bottom = 16.dp)
                DsKitTextView(
                    text = title,
                    style = if (isWideScreen()) DsTypo.crephusa else DsTypo.melia,
                    color = DsColor.sofia.color,
                    modifier = textViewModifier,
                    testTag = LocalScreen.current.format("Title")
                )
            }
            // The HTML text gets the state's htmlImageBaseUrl as it is, alongside fixed style and
            // colour resources.
            HtmlText(
                text = description,
                styleRes = R.style.ivi_style_body_s,
                textColorRes = R.color.text_primary,
                imageBaseUrl = state.htmlImageBaseUrl,
                testTag = LocalScreen.current.format("Description")
            )
        }
    }
}
