/*
 * Keeps the complete set of a tab item's inputs (styles, texts, icons, callbacks, focus requester
 * provider and screen width) as immutable fields and forwards them all to DsKitTabsItem when
 * invoked in composition. Unlike the smaller wrappers, selection is held as a
 * MutableState<Boolean>, so the same holder object reaches DsKitTabsItem and a write to it by
 * either side is seen by the other. Each callback is stored as a plain function value and handed
 * on without being called.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Обертка вокруг compose версии [DsKitTabsItem].
 */
internal class DsKitTabsItemContent(
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val index: Int,
    private val testTag: String,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val isSelected: MutableState<Boolean>,
    private val leftIconImage: SoleaItem,
    private val captionText: String,
    private val superscriptText: String,
    private val superscriptStyleIn: DsSuperscript.Style.BaseStyle,
    private val iconImage: SoleaItem,
    private val bulbStyle: DsBulb.Style.BaseStyle,
    private val extraText: String,
    private val textBadgeText: String,
    private val textBadgeStyle: DsTextBadge.Style.BaseStyle,
    private val focusRequesterProvider: () -> DpadFocusRequester,
    private val onClick: (Int) -> Unit,
    private val onFocused: (Int) -> Unit,
    private val onLongClick: (ComposeViewProperties) -> Unit,
    private val screenWidth: Dp,
) {

    /**
     * Вызывает [DsKitTabsItem] с сохраненными значениями.
     */
    @Composable
    operator fun invoke() {
        // Named arguments map each field to the parameter of the same name, so reordering either
        // list is harmless; focusRequesterProvider is passed as the function itself rather than a
        // requester, so no requester is obtained here.
        DsKitTabsItem(
            style = style,
            variation = variation,
            index = index,
            testTag = testTag,
            modifier = modifier,
            isEnabled = isEnabled,
            isSelected = isSelected,
            leftIconImage = leftIconImage,
            captionText = captionText,
            superscriptText = superscriptText,
            superscriptStyleIn = superscriptStyleIn,
            iconImage = iconImage,
            bulbStyle = bulbStyle,
            extraText = extraText,
            textBadgeText = textBadgeText,
            textBadgeStyle = textBadgeStyle,
            focusRequesterProvider = focusRequesterProvider,
            onClick = onClick,
            onFocused = onFocused,
            onLongClick = onLongClick,
            screenWidth = screenWidth,
        )
    }
}
