/*
 * Forwards each of its parameters unchanged to DsKitAccountPlank, except screenWidth, which comes
 * in as a plain Float and leaves as Dp. Because it is private, only code in this file can call it.
 * It keeps no state of its own, adds no modifiers or layout, and makes no decisions, so any change
 * in behaviour belongs in DsKitAccountPlank or in the caller.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

// Re-invokes DsKitAccountPlank with the same arguments on recomposition.
@Composable
private fun DsKitAccountPlankContent(
    size: DsAccountPlank.Size.BaseSize,
    style: DsAccountPlank.Style.BaseStyle,
    testTag: String,
    modifier: Modifier,
    isEnabled: Boolean,
    needWaitForClick: Boolean,
    withOutline: Boolean,
    avatarProfile: DsKitAvatarProfile,
    graphicPlateComposition: DsGraphicPlate.Composition.BaseComposition,
    graphicPlateSize: DsGraphicPlate.Size.BaseSize,
    graphicPlateStyle: DsGraphicPlate.Style.BaseStyle,
    graphicPlateIcon: SoleaItem,
    bankCardBank: DsBankCard.Bank.BaseBank,
    bankCardCardSystem: String,
    statusIconImage: SoleaItem,
    titleText: String,
    titleBadgeStyle: DsTextBadge.Style.BaseStyle,
    titleBadgeText: String,
    extraText: String,
    switcherIsChecked: MutableState<Boolean>,
    accountIconImage: SoleaItem,
    navigationIconImage: SoleaItem,
    badgeStyle: DsTextBadge.Style.BaseStyle,
    badgeText: String,
    index: Int,
    focusRequesterProvider: @DisallowComposableCalls () -> DpadFocusRequester,
    onClick: () -> Unit,
    onLongClick: (ComposeViewProperties) -> Unit,
    onFocus: (index: Int) -> Unit,
    screenWidth: Float,
) {
    // Names and order mirror the callee one to one. switcherIsChecked is handed over as the same
    // MutableState object, not a copy of its value, so the caller and the plank share one checked
    // flag. focusRequesterProvider keeps its @DisallowComposableCalls marking, so it must not call
    // composable functions. For example, a screenWidth of 360f reaches the plank as 360.dp.
    DsKitAccountPlank(
        size = size,
        style = style,
        testTag = testTag,
        modifier = modifier,
        isEnabled = isEnabled,
        needWaitForClick = needWaitForClick,
        withOutline = withOutline,
        avatarProfile = avatarProfile,
        graphicPlateComposition = graphicPlateComposition,
        graphicPlateSize = graphicPlateSize,
        graphicPlateStyle = graphicPlateStyle,
        graphicPlateIcon = graphicPlateIcon,
        bankCardBank = bankCardBank,
        bankCardCardSystem = bankCardCardSystem,
        statusIconImage = statusIconImage,
        titleText = titleText,
        titleBadgeStyle = titleBadgeStyle,
        titleBadgeText = titleBadgeText,
        extraText = extraText,
        switcherIsChecked = switcherIsChecked,
        accountIconImage = accountIconImage,
        navigationIconImage = navigationIconImage,
        badgeStyle = badgeStyle,
        badgeText = badgeText,
        index = index,
        focusRequesterProvider = focusRequesterProvider,
        onClick = onClick,
        onLongClick = onLongClick,
        onFocus = onFocus,
        // The wrapper takes the width as a dp value; the plank takes it as Dp.
        screenWidth = screenWidth.dp,
    )
}
