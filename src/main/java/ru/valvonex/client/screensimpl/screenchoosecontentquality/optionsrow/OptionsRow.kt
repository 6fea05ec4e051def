/*
 * Renders a content-quality section: a header with an icon-labelled title and a payment
 * description, followed by a horizontally scrolling row of tiles, one per option. OptionsRow takes
 * the header's type from the first option and draws the header above a LazyRow. The row's scroll
 * state and D-pad focus both come from the shared DpadFocusController at position rowPos. Each
 * tile reports clicks through fireEvent as a ChooseContentQualityOptionClickEvent carrying the
 * option's type, title and index.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality.optionsrow

import ru.valvonex.client.R

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenchoosechontentquality.event.ChooseContentQualityOptionClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.bricktile.CaptionBlock
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTile
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTileParameters
import ru.valvonex.uikit.compose.ds.bricktile.OptionalCaptionBlock

/**
 * Draws CustomIconedText for the type, with a description text 4 dp below it.
 */
@Composable
fun OptionsHeader(
    resources: Resources,
    type: QualityOption.Type,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomIconedText(
            resources = resources,
            type = type,
        )
        // The description depends only on whether the type is EST, and every other type gets the
        // transaction text. The test tag embeds paidTypeName so each type's description can be
        // found separately.
        DsKitTextView(
            typo = DsTypo.metioche,
            color = DsColor.axum.color,
            tag = "header_description_text_${type.paidTypeName}",
            modifier = Modifier.padding(top = 4.dp),
            text = resources.getString(
                if (type == QualityOption.Type.EST) {
                    R.string.choose_quality_est_description_payment_release
                } else {
                    R.string.choose_quality_transaction_description_payment_release
                }
            )
        )
    }
}

/**
 * rowPos is used as the row both for the controller's scroll state and for every tile's focus
 * requester, so it has to match the row's place in the controller's grid.
 */
@Composable
fun OptionsRow(
    resources: Resources,
    screenWidth: Dp,
    controller: DpadFocusController,
    rowPos: Int,
    paddingStartEnd: Dp,
    options: ImmutableArray<QualityOption>,
    brickGap: Dp,
    brickWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit
) {
    // Taken from the controller for this row position rather than created here, so the controller
    // and the LazyRow work on one state.
    val scrollState = controller.rememberLazyStateX(
        pos = rowPos
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // first() throws on an empty array, so options must hold at least one entry. The header
        // reflects only the first option's type.
        OptionsHeader(
            modifier = Modifier
                .padding(horizontal = paddingStartEnd),
            resources = resources,
            type = options.array.first().type
        )
        // Horizontal padding goes into contentPadding rather than a modifier. Tiles then scroll
        // through the edges, while the first and last tiles still line up with the header's
        // padding.
        LazyRow(
            modifier = Modifier
                .padding(top = 16.dp)
                .dpad(
                    controller = controller
                ),
            contentPadding = PaddingValues(horizontal = paddingStartEnd),
            horizontalArrangement = Arrangement.spacedBy(space = brickGap),
            state = scrollState
        ) {
            // index serves as the tile's column in the focus grid, in its test tag and as the
            // click position. For example, the third tile has a tag ending in _2 and sends
            // position 2.
            items(options.size) { index ->
                val option = options.array[index]
                // Every tile has the same fixed size, style and width brickWidth.
                // strikethroughCaption is passed as the caption's strike-out note.
                DsKitBrickTile(
                    parameters = DsKitBrickTileParameters(
                        title = option.title,
                        extra = option.extra,
                        captionBlock = CaptionBlock (
                            caption = option.caption,
                            optionalCaptionBlock = OptionalCaptionBlock.WithStrikeoutNote(
                                captionStrikeoutNote = option.strikethroughCaption,
                            )
                        )
                    ),
                    size = DsBrickTile.Size.Phine,
                    style = DsBrickTile.Style.Burrow,
                    screenWidth = screenWidth,
                    testTag = "option_${option.type.paidTypeName}_$index",
                    modifier = Modifier.width(brickWidth),
                    onClick = {
                        fireEvent(
                            ChooseContentQualityOptionClickEvent(
                                type = option.type,
                                title = option.title,
                                position = index
                            )
                        )
                    },
                    provideFocusRequester = {
                        // Row and column of the option in the controller's grid.
                        controller.focusRequester(
                            rowPos,
                            index
                        ).invoke()
                    }
                )
            }
        }
    }
}
