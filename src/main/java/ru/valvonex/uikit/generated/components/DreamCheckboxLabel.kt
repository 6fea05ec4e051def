/*
 * Lays out a checkbox label as two text lines, primary above secondary. Each line reads its
 * typography and a style-dependent colour from its own entry in VarCheckboxLabel, so one Style
 * value switches the colours of both lines together.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
public fun DreamCheckboxLabel(
    primaryTextStr: String,
    secondaryTextStr: String,
    style: VarCheckboxLabel.Style,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // Only the Column gets the caller's modifier and both texts get a fresh Modifier, so caller
    // padding or sizing applies to the pair as a whole.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        val primaryText = VarCheckboxLabel.primaryText
        // The child tag is built from the caller's tag, e.g. "testTag" becomes
        // "testTag-PrimaryText", so tests can find each line separately.
        DsKitTextView(
            textStyle = primaryText.typo,
            color = primaryText.textColor(style),
            testTag = "$testTag-PrimaryText",
            modifier = Modifier,
            content = primaryTextStr
        )
        val secondaryText = VarCheckboxLabel.secondaryText
        // Drawn after the primary text in the same Column, so it is placed directly below it,
        // aligned to the start.
        DsKitTextView(
            textStyle = secondaryText.typo,
            color = secondaryText.textColor(style),
            testTag = "$testTag-SecondaryText",
            modifier = Modifier,
            content = secondaryTextStr
        )
    }
}

@UiKitPreview
@Composable
private fun DreamCheckboxLabelPreview0() {
    DreamCheckboxLabel(
        primaryTextStr = "Primary text",
        secondaryTextStr = "Secondary text",
        style = VarCheckboxLabel.Style.lupin,
        testTag = "testTag",
    )
}

@UiKitPreview
@Composable
private fun DreamCheckboxLabelPreview1() {
    DreamCheckboxLabel(
        primaryTextStr = "Primary text",
        secondaryTextStr = "Secondary text",
        style = VarCheckboxLabel.Style.passiflora,
        testTag = "testTag",
    )
}
