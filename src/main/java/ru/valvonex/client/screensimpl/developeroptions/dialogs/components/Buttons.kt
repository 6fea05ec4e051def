/*
 * Wraps Material 3 buttons in four dialog button composables, each with the small shape,
 * text-button content padding and one Text label sized by fontSize. ConfirmButton, DismissButton
 * and OutlinedActionButton draw the same OutlinedButton; only FilledActionButton uses a tonal
 * fill. Each passes onClick through unchanged, so the caller decides what a click does.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
internal fun ConfirmButton(
  text: String,
  modifier: Modifier = Modifier.recomposeTrafficLight(),
  fontSize: TextUnit = TextUnit.Unspecified,
  onClick: () -> Unit
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = ShapeDefaults.Small,
    contentPadding = ButtonDefaults.TextButtonContentPadding
  ) {
    Text(text, fontSize = fontSize)
  }
}

@Composable
internal fun DismissButton(
  text: String,
  modifier: Modifier,
  fontSize: TextUnit = TextUnit.Unspecified,
  onClick: () -> Unit
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = ShapeDefaults.Small,
    contentPadding = ButtonDefaults.TextButtonContentPadding
  ) {
    Text(text, fontSize = fontSize)
  }
}

@Composable
internal fun FilledActionButton(
  text: String,
  modifier: Modifier,
  fontSize: TextUnit,
  onClick: () -> Unit
) {
  FilledTonalButton(
    onClick = onClick,
    modifier = modifier,
    shape = ShapeDefaults.Small,
    contentPadding = ButtonDefaults.TextButtonContentPadding
  ) {
    Text(text, fontSize = fontSize)
  }
}

@Composable
internal fun OutlinedActionButton(
  text: String,
  modifier: Modifier,
  fontSize: TextUnit = TextUnit.Unspecified,
  onClick: () -> Unit
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = ShapeDefaults.Small,
    contentPadding = ButtonDefaults.TextButtonContentPadding
  ) {
    Text(text, fontSize = fontSize)
  }
}
