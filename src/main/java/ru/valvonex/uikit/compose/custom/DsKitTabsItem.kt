/*
 * Draws one tab label for D-pad navigation: a Box adds end padding from the tabs variation's item
 * gap, and inside it a focusable, clickable text gets its typography and colour from the item
 * variation and style. Focus changes and clicks go through combinedClickable with the given focus
 * requester, and a preview shows a sample tab.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun DsKitTabsItem(
    text: String,
    onFocusChanged: (Boolean) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    tabsVariation: DsTabs.Variation.BaseVariation = DsTabs.Variation.Ziltod,
    tabsItemVariation: DsTabsItem.Variation.BaseVariation = DsTabsItem.Variation.Atim,
    tabsItemStyle: DsTabsItem.Style.BaseStyle = DsTabsItem.Style.Sodo,
    focusRequester: DpadFocusRequester = rememberFocusRequester(logTag = "tab item $text"),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: () -> Unit = {},
    focused: Boolean = false,
    selected: Boolean = false,
    isLast: Boolean = false,
) {
    // The test tag is set on the focus requester at every recomposition, while the text itself
    // gets an empty tag.
    focusRequester.aTestTag = testTag

    // The last item has no trailing gap
    val itemGap = if (isLast) 0.dp else tabsVariation.itemGap
    Box(
        modifier = modifier.padding(end = itemGap),
        contentAlignment = Alignment.TopStart
    ) {
        // Typography falls back to Atim's caption typo when the chosen variation has none.
        DsKitTextView(
            typo = tabsItemVariation.captionTypo ?: DsTabsItem.Variation.Atim.captionTypo,
            color = if (!selected && !focused) {
                tabsItemStyle.enabledUnselectedIdleCaptionTextColor
            } else {
                tabsItemStyle.enabledSelectedIdleCaptionTextColor
            },
            testTag = "",
            modifier = Modifier
                .padding(bottom = tabsItemVariation.padBottom)
                .align(Alignment.Center)
                .combinedClickable(
                    focusRequester = focusRequester,
                    onClick = onClick,
                    onFocusChanged = onFocusChanged,
                ),
            text = text,
            onTextLayout = onTextLayout,
        )
    }
}


@Preview
@Composable
fun PreviewDsKitTabs() {
    // The preview passes its own focus requester, so the default one with a per-text log tag is
    // not used here.
    DsKitTabsItem(
        text = "Пример",
        onFocusChanged = {},
        testTag = "TabsItem",
        focusRequester = rememberFocusRequester(),
    )
}
