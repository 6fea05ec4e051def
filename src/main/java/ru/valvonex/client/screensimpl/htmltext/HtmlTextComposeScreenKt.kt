/*
 * Shows an HTML description block centred in its parent column at a given width, built from one
 * snapshot of HtmlTextState. When the description has text, an optional title is drawn above an
 * HtmlText body. When the description is null or blank, a full-size stub is shown instead. Test
 * tags are set on the container and the title.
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.HtmlTextState
import ru.valvonex.uikit.compose.custom.HtmlText
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

@Composable
private fun ColumnScope.HtmlComposeColumn(
    width: Dp,
    textState: State<HtmlTextState>,
    modifier: Modifier = Modifier,
) {
    // Reading textState.value during composition ties this composable to the State, so it
    // recomposes whenever a new HtmlTextState is set.
    val state = textState.value
    Column(
        modifier = modifier
            .width(width)
            .align(Alignment.CenterHorizontally)
            .semantics(mergeDescendants = false) {
                testTag = "HtmlText-Description"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val titleText = state.title
        val descText = state.description

        // The description decides the whole layout: a blank description shows the stub even if a
        // title is present, and a title alone is never drawn.
        if (!descText.isNullOrBlank()) {
            if (!titleText.isNullOrBlank()) {
                // Only the typography depends on isWideScreen(); the title color stays the same in
                // both cases.
                val titleTypo = if (isWideScreen()) DsTypo.crephusa else DsTypo.melia
                val titleColor = DsColor.sofia.color

                DsKitTextView(
                    typo = titleTypo,
                    color = titleColor,
                    text = titleText,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            testTag = "HtmlText-Title"
                        }
                        .padding(bottom = 16.dp),
                )
            }

            // The body uses fixed style and color resources, and state.htmlImageBaseUrl is passed
            // to HtmlText unchanged.
            HtmlText(
                text = descText,
                styleRes = R.style.paragraph_normal_16_16,
                textColorRes = R.color.text_secondary,
                imageBaseUrl = state.htmlImageBaseUrl,
            )
        } else {
            // The stub fills whatever space the column allows, which is limited by the fixed width
            // set above.
            DsKitStub(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
