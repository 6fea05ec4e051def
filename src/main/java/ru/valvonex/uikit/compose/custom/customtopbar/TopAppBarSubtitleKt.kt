/*
 * Renders a subtitle under a top app bar through DsKitTextView, picking the typography by
 * isWideScreen() and, when the caller leaves it at zero, the top padding by the passed screen
 * width. The text is capped at three lines and tagged "AppBarSubtitle", with test tags exposed as
 * resource ids.
 */
package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun TopAppBarSubtitle(
    subtitle: String,
    screenWidthDp: Dp,
    modifier: Modifier = Modifier,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    color: Color = DsColor.axum.color,
    typo: DsTypo = if (isWideScreen()) DsTypo.clonia else DsTypo.kleodora
) {
    DsKitTextView(
        text = subtitle,
        typo = typo,
        color = color,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .padding(
                end = 0.dp,
                start = 0.dp,
                top = if (paddingTop == 0.dp) {
                    // Zero means unset here. For example, a 400.dp screen gets 8.dp of top
                    // padding, while 600.dp or wider gets 16.dp.
                    if (screenWidthDp < 600.dp) 8.dp else 16.dp
                } else paddingTop,
                bottom = if (paddingBottom == 0.dp) 0.dp else paddingBottom
            ),
        testTag = "AppBarSubtitle",
        maxLines = 3,
        includeFontPadding = true,
    )
}
