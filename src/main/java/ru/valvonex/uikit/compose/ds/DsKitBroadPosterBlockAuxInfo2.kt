/*
 * Draws the optional aux info line of the broad poster block through TextAtom, with a fixed test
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
public fun AuxInfo(
  typo: DsTypo,
  color: State<Color>,
  auxInfo: String,
  hasAuxInfo: Boolean,
  singleLine: Boolean,
  modifier: Modifier = Modifier,
): Unit {
  // With hasAuxInfo false nothing is emitted; with it true the text goes through even if empty.
  if (hasAuxInfo) {
    // The caller's modifier is applied before the tag and semantics; singleLine picks maxLines 1
    // rather than Int.MAX_VALUE.
    TextAtom(
    typo,
    auxInfo,
    modifier.then(
      Modifier.testTag(tag = DS_KIT_KEY_AUX_INFO_TEXT).semantics(mergeDescendants = false, properties =
        DsKitBroadPosterBlockAuxInfo1)
    ),
    maxLines = if(singleLine) 1 else Int.MAX_VALUE,
    linkEnabled = false,
    color = color
    )
  }
}
