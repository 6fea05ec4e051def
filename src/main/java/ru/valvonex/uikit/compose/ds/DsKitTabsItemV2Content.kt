/*
 * Holds every argument of a DsKitTabsItemV2 call and runs that call when invoked as a composable
 * function value. A tab item can then be built once with its index, callbacks and screen width,
 * and passed around as a plain @Composable () -> Unit.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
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
 * selectedIndex is the caller's MutableIntState object, so any item given the same object sees the
 * same selection. focusRequesterProvider is kept as a function and is never called by this class
 * itself.
 */
internal class DsKitTabsItemV2Content(
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val index: Int,
    private val testTag: String,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val selectedIndex: MutableIntState,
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
    private val onLongClick: (Int) -> Unit,
    private val onFocus: (Int) -> Unit,
    private val screenWidth: Dp
) : @Composable () -> Unit {
    /**
     * All twenty-one arguments are passed positionally, so their order must follow
     * DsKitTabsItemV2's parameter list.
     */
    @Composable override fun invoke() =
        DsKitTabsItemV2(
            style, variation, index, testTag, modifier, isEnabled, selectedIndex,
            leftIconImage, captionText, superscriptText, superscriptStyleIn, iconImage,
            bulbStyle, extraText, textBadgeText, textBadgeStyle,
            focusRequesterProvider, onClick, onLongClick, onFocus, screenWidth
        )
}
