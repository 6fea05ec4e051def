/*
 * Shows a discounted price as a row holding the old value text and then the new value text. Each
 * text takes its typography, line count and color from VarPriceDiscounted, and the ROOT entry
 * fixes the row height. Callers pass both strings already formatted, as the preview does with
 * "399" and "359 ₽".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

@Composable
fun DreamPriceDiscounted(
  oldValueStr: String,
  newValueStr: String,
  testTag: String,
  modifier: Modifier = Modifier,
) {
  val variables = VarPriceDiscounted
  // remember caches the literal false, so reversed never changes across recompositions and
  // reversablePadding always gets the unreversed case.
  val reversed = remember { false }

  Row(
    modifier.height(variables.ROOT.height),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Child tags are the caller's tag plus a suffix: "testTag" gives "testTag-OldValueText" here
    // and "testTag-NewValueText" below. offsetRight is the only non-zero padding in the row.
    DsKitTextView(
      variables.oldValue.typo,
      lineCount = variables.oldValue.lineCount,
      color = variables.oldValue.textColor,
      testTag = "$testTag-OldValueText",
      modifier = Modifier.reversablePadding(reversed, 0.dp, 0.dp, variables.oldValue.offsetRight, 0.dp),
      text = oldValueStr,
    )
    DsKitTextView(
      variables.newValue.typo,
      lineCount = variables.newValue.lineCount,
      color = variables.newValue.textColor,
      testTag = "$testTag-NewValueText",
      modifier = Modifier,
      text = newValueStr,
    )
  }
}

@PreviewCombo
@Composable
fun DreamPriceDiscountedPreview0() {
  DreamPriceDiscounted(
    oldValueStr = "399",
    newValueStr = "359 ₽",
    testTag = "testTag",
  )
}
