/*
 * Builds a scrollable preview that shows one DsKitOptionSelector for every pairing of a
 * DsOptionSelector size and style, each under a text label naming both keys. All selectors share
 * one ten-item options array, each gets a fresh ImmutableArray wrapper, and index 2 is
 * preselected. Callbacks are no-op objects, and focus requesters are made in preview mode from the
 * current LocalFocusManager.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager

@Composable
fun DsKitOptionSelectorPreview() {
    // Nine items carry a numeric caption, while the ninth sets hasNewMark with newMarkText
    // instead, so the new-mark look appears among the captioned options.
    val options = arrayOf(
        OptionItem(type = CaptionOption("1")),
        OptionItem(type = CaptionOption("2")),
        OptionItem(type = CaptionOption("3")),
        OptionItem(type = CaptionOption("4")),
        OptionItem(type = CaptionOption("5")),
        OptionItem(type = CaptionOption("6")),
        OptionItem(type = CaptionOption("7")),
        OptionItem(type = CaptionOption("8")),
        OptionItem(hasNewMark = true, newMarkText = "..."),
        OptionItem(type = CaptionOption("10")),
    )


    LazyColumn(
        modifier = Modifier
            .background(
                color = DsColor.metz.color,
                shape = RectangleShape,
            )
            .fillMaxSize()
    ) {
        // Each size becomes one lazy item, so with N sizes and M styles the list holds N items of
        // M labelled selectors each.
        DsOptionSelector.Size.all.forEach { entry ->
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    DsOptionSelector.Style.all.forEach { styleEntry ->
                        DsKitTextView(DsTypo.amphiris, DsColor.madrid.color, "", text = "size: ${entry.key}, style: ${styleEntry.key}")
                        // Read here so that the remembered provider lambda below can capture the
                        // current focus manager.
                        val focusManager = LocalFocusManager.current
                        // rememberUpdatedState(2) gives a State holding 2, which selects the third
                        // option, captioned "3". The provider ignores index, and each call of the
                        // returned lambda builds a new DpadFocusRequester with isPreview = true.
                        DsKitOptionSelector(
                            sizeIn = entry.value,
                            styleIn = styleEntry.value,
                            onClick = PreviewClickNoOp,
                            options = ImmutableArray(options),
                            selectedOption = rememberUpdatedState(2),
                            selectorWidth = 900.dp,
                            isFixedOptionWidth = true,
                            testTag = "",
                            modifier = Modifier.width(900.dp),
                            focusRequesterWithIndexProvider = remember {
                                { index -> { DpadFocusRequester(focusManager = focusManager, isPreview = true) } }
                            },
                            rightText = "right",
                            leftText = "left",
                            onFocusChanged = PreviewFocusChangedNoOp,
                        )
                    }
                }
            }
        }
    }
}
