/*
 * Bundles every argument of one DsKitPlank call into an object, so a plank can be configured in
 * one place and drawn later by invoking it inside composition. All thirty constructor values are
 * required, unlike the preview blocks, which name a few and let DsKitPlank default the rest.
 * Invoking passes the stored fields straight through without checks, so nullable values such as
 * subtitle, aside or onLongClick reach DsKitPlank as null.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The caller's MutableState object itself is stored in isChecked, so the caller and the plank
 * share one checked holder.
 */
class DsKitPlankBlock(
    private val maxWidth: Dp,
    private val title: String,
    private val sizeIn: DsPlank.Size.BaseSize,
    private val styleIn: DsPlank.Style.BaseStyle,
    private val testTag: String,
    private val modifier: Modifier,
    private val switcherSize: DsSwitcher.Size.BaseSize,
    private val needWaitForClick: Boolean,
    private val animateFocus: Boolean,
    private val animateClick: Boolean,
    private val subtitle: String?,
    private val aside: String?,
    private val asideWidthCanShrink: Boolean,
    private val sidenoteCaption: String?,
    private val sidenoteExtra: String?,
    private val sidenoteStyleIn: DsPlank.SidenoteStyle.BaseSidenoteStyle,
    private val isChecked: MutableState<Boolean>,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val soleaItem: SoleaItem?,
    private val auxIcon: SoleaItem?,
    private val hasIcon: Boolean,
    private val rightVariation: RightVariation,
    private val textVariation: TextVariation,
    private val isTv: Boolean,
    private val screenWidth: Dp,
    private val avatarParameters: DsKitAvatarParameters?,
    private val focusRequester: (() -> DpadFocusRequester)?,
    private val onClick: () -> Unit,
    private val onLongClick: ((ComposeViewProperties) -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        // All arguments are positional, so reordering a field or this list shifts values into the
        // wrong parameters, and neighbours of the same type, such as the three Booleans after
        // switcherSize, would still compile.
        DsKitPlank(
            maxWidth,
            title,
            sizeIn,
            styleIn,
            testTag,
            modifier,
            switcherSize,
            needWaitForClick,
            animateFocus,
            animateClick,
            subtitle,
            aside,
            asideWidthCanShrink,
            sidenoteCaption,
            sidenoteExtra,
            sidenoteStyleIn,
            isChecked,
            isSelected,
            isEnabled,
            soleaItem,
            auxIcon,
            hasIcon,
            rightVariation,
            textVariation,
            isTv,
            screenWidth,
            avatarParameters,
            focusRequester,
            onClick,
            onLongClick,
        )
    }
}
