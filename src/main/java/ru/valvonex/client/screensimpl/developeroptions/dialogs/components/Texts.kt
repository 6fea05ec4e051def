/*
 * Supplies dialog text helpers: body text at 14sp and subtitles at 16sp, each with 8dp of top
 * padding, and a single-line bold title whose size and color default to DialogParams.Font.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.client.screensimpl.developeroptions.dialogs.DialogParams
import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * The caller's modifier comes first and the 8dp padding is appended to it, so passing a modifier
 * drops the default one but never the padding.
 */
@Composable
fun BodyText(
    s: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    color: Color
) = Text(
    text = s,
    modifier = modifier.padding(top = 8.dp),
    color = color,
    fontSize = 14.sp
)

/**
 * With maxLines = 1, a long title is cut to one line; the explicit color, size and weight are
 * passed alongside style, which supplies the other text attributes.
 */
@Composable
fun DialogTitle(
    s: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    weight: FontWeight = FontWeight.Bold,
    fontSize: TextUnit = DialogParams.Font.TITLE_SIZE,
    color: Color = DialogParams.Font.TITLE_COLOR,
    style: TextStyle = LocalTextStyle.current
) = Text(
    text = s,
    modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontWeight = weight,
    maxLines = 1,
    style = style
)

@Composable
fun Subtitle(
    s: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    color: Color
) = Text(
    text = s,
    modifier = modifier.padding(top = 8.dp),
    color = color,
    fontSize = 16.sp
)
