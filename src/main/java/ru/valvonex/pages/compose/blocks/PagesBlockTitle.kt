/*
 * Renders a block's header from BlockState through the design-system header, then adds a vertical
 * gap under it. Null title, overtitle and image URL become empty strings, and the screen width
 * sets both the header size and the gap height.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader

/**
 * When the caller passes no scale, the header gets its own Animatable that starts at 1f and is
 * kept across recompositions by remember.
 */
@Composable
fun PagesBlockTitle(
    state: BlockState,
    spacingStartEnd: Dp,
    isFocusableAndClickable: Boolean,
    scale: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
    onClick: () -> Unit = {},
) {
    // The order of checks matters: if both flags are true, isArrowVisible wins and the arrow goes
    // outside the title.
    val arrowMode = when {
        state.isArrowVisible -> DsBlockHeader.ArrowMode.OutsideTitle
        state.isTitleArrowVisible -> DsBlockHeader.ArrowMode.InsideTitle
        else -> DsBlockHeader.ArrowMode.None
    }

    // Only the first subtitle entry is shown. A null or empty list gives an empty subtitle.
    DsKitBlockHeader(
        modifier = Modifier.padding(horizontal = spacingStartEnd),
        title = state.title.orEmpty(),
        subtitle = state.subtitle?.firstOrNull().orEmpty(),
        overtitle = state.overTitle.orEmpty(),
        imageUrl = state.imageUrl.orEmpty(),
        sizeIn = if(isWideScreen()) DsBlockHeader.Size.Komus else DsBlockHeader.Size.Barros,
        arrowModeIn = arrowMode,
        scale = scale,
        isFocusableAndClickable = isFocusableAndClickable,
        onClick = onClick,
    )

    // The gap is 16dp on wide screens and 12dp otherwise.
    Spacer(modifier = Modifier.height(
        height = if (isWideScreen()) 16.dp else 12.dp
    ))
}
