/*
 * Draws a rating-details block: a note line, then a title, then a vertical list of check bars, one
 * for each item. Spacing, maximum heights, line limits, typography and check-bar size all come
 * from the passed size. Only the text colors come from the theme, which is picked by screen width.
 * Each check bar gets a focus requester from focusRequesterLambdaInt by its index, and a
 * touch-and-focus state built around that same lookup. A click on a bar flips that item's
 * isChecked state and then calls onClick.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsCheckBar
import ru.valvonex.dskt.generated.organism.DsRateDetails
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambdaInt
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag

/**
 * By default sizeIn is the first entry of DsRateDetails.Size.all, and the focus lookup is a
 * remembered lambda, so callers only need to supply the content, the click handler and the test
 * tag.
 */
@Composable
fun DsKitRateDetails(
    title: String,
    noteText: String,
    items: ImmutableArray<RateDetailItem>,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    sizeIn: DsRateDetails.Size.BaseSize = DsRateDetails.Size.all.values.first(),
    focusRequesterLambdaInt: (Int) -> DpadFocusRequester = rememberFocusRequesterLambdaInt()
) {
    // The wide theme applies from a screen width of 600dp
    val wide = screenWidthDp() >= 600.dp
    // The theme is used only for the note and title text colors below.
    val theme = if (wide) DsRateDetails.wide else DsRateDetails.narrow

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The note is drawn above the title. singleLine is true only when noteLineCountMax is
        // exactly 1; for example, a limit of 3 gives maxLines 3 with wrapping. A null noteTypo
        // falls back to metioche.
        DsKitTextView(
            text = noteText,
            modifier = Modifier
                .padding(
                    start = sizeIn.noteOffsetLeft,
                    end = sizeIn.noteOffsetRight,
                    bottom = sizeIn.noteOffsetBottom
                )
                .heightIn(max = sizeIn.noteHeightMax),
            typo = sizeIn.noteTypo ?: DsTypo.metioche,
            color = theme.noteTextColor,
            maxLines = sizeIn.noteLineCountMax,
            singleLine = sizeIn.noteLineCountMax == 1,
            testTag = "${testTag}NoteText",
        )
        // The title follows the same rules as the note, with its own offsets and limits, and falls
        // back to thebe when titleTypo is null.
        DsKitTextView(
            text = title,
            modifier = Modifier
                .padding(
                    start = sizeIn.titleOffsetLeft,
                    end = sizeIn.titleOffsetRight,
                    bottom = sizeIn.titleOffsetBottom
                )
                .heightIn(max = sizeIn.titleHeightMax),
            typo = sizeIn.titleTypo ?: DsTypo.thebe,
            color = theme.titleTextColor,
            maxLines = sizeIn.titleLineCountMax,
            singleLine = sizeIn.titleLineCountMax == 1,
            testTag = "${testTag}Title",
        )
        // spacedBy puts checkBarGapY only between the bars, not before the first one or after the
        // last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(sizeIn.checkBarGapY),
            horizontalAlignment = Alignment.Start,
        ) {
            // The index i picks the focus requester and builds the test tag, so the third item is
            // tagged with the testTag followed by "CheckBar_2".
            items.array.forEachIndexed { i, item ->
                val interactionSource = rememberTouchAndFocusState {
                    focusRequesterLambdaInt(i)
                }
                // The single requester fetched here is handed to both the clickable modifier and
                // the check bar's focusRequesterLambda.
                val dpadFocusRequester = focusRequesterLambdaInt(i)
                // Both the clickable modifier and the check bar's own onClick flip isChecked
                // before calling onClick. The bar height is fixed to checkBarHeight, and a null
                // checkBarSizeData falls back to the first DsCheckBar size.
                DsKitCheckBar(
                    modifier = Modifier
                        .combinedClickable(
                            dpadFocusRequester = dpadFocusRequester,
                            touchAndFocusState = interactionSource,
                            onClick = { item.isChecked.value = !item.isChecked.value; onClick() },
                            restoreFocus = false
                        )
                        .height(sizeIn.checkBarHeight),
                    caption = item.caption,
                    valueProgress = item.valueProgress,
                    sizeData = sizeIn.checkBarSizeData ?: DsCheckBar.Size.all.values.first(),
                    isChecked = item.isChecked,
                    onClick = { item.isChecked.value = !item.isChecked.value; onClick() },
                    focusRequesterLambda = { dpadFocusRequester },
                    touchAndFocusState = interactionSource,
                    testTag = "${testTag}CheckBar_$i"
                )
            }
        }
    }
}
