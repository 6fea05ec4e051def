/*
 * Draws the optional details text of the broad poster block through TextAtom, with a fixed test
 * tag and link handling turned off.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import ru.valvonex.dskt.generated.atom.DsTypo

@Composable
public fun Details(
  typo: DsTypo,
  color: State<Color>,
  details: String,
  hasDetails: Boolean,
  singleLine: Boolean,
  modifier: Modifier = Modifier,
): Unit {
  // With hasDetails false nothing is emitted; with it true the details string is passed on even if
  // empty.
  if (hasDetails) {
    // The caller's modifier is applied before the tag and semantics; singleLine picks maxLines 1
    // rather than Int.MAX_VALUE.
    TextAtom(
    typo,
    details,
    modifier.then(
      Modifier.testTag(tag = DS_KIT_KEY_DETAILS_TEXT).semantics(mergeDescendants = false, properties =
        DsKitBroadPosterBlockDetails1)
    ),
    maxLines = if(singleLine) 1 else Int.MAX_VALUE,
    linkEnabled = false,
    color = color
    )
  }
}
