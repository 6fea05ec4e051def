/*
 * Declares a navbar row composable that places an empty top-start Box under the caller's modifier,
 * plus thirteen preview functions that call it with fixed pairs of horizontal and vertical spacing
 * values. Each preview passes only xSpace, ySpace and testTag, so modifier and screenWidth always
 * take their defaults inside previews.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.Grid

/**
 * The xSpace, ySpace and testTag arguments have no defaults, so every caller must supply them.
 * screenWidth defaults to screenWidthDp(), so a test or preview can pass a fixed width instead.
 * The 600.dp comparison below is strict: 599.dp takes the first branch, while exactly 600.dp takes
 * the else branch.
 */
@Composable
fun DreamNavbarRow(
    xSpace: VarNavbarRow.XSpace,
    ySpace: VarNavbarRow.YSpace,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp()
) {
    // Both width classes resolve to the narrow grid; the result is not used further
    val grid = if(screenWidth < 600.dp) Grid.Narrow else Grid.Narrow

    // The Box gets the caller's modifier and TopStart content alignment, and its content lambda is
    // empty. With no children, its measured size comes only from the modifier and the incoming
    // constraints.
    Box(modifier, Alignment.TopStart) {
    }
}

/**
 * Previews 0 through 9 cover every pairing of kaidu and ariq with tin, cobalt, dubnium, radium and
 * titanium. Each preview's name repeats the pair it passes.
 */
@Preview(name = "Quark | kaidu space | tin space")
@Composable
private fun DreamNavbarRowPreview0() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.kaidu,
        ySpace = VarNavbarRow.YSpace.tin,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | kaidu space | cobalt space")
@Composable
private fun DreamNavbarRowPreview1() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.kaidu,
        ySpace = VarNavbarRow.YSpace.cobalt,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | kaidu space | dubnium space")
@Composable
private fun DreamNavbarRowPreview2() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.kaidu,
        ySpace = VarNavbarRow.YSpace.dubnium,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | kaidu space | radium space")
@Composable
private fun DreamNavbarRowPreview3() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.kaidu,
        ySpace = VarNavbarRow.YSpace.radium,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | kaidu space | titanium space")
@Composable
private fun DreamNavbarRowPreview4() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.kaidu,
        ySpace = VarNavbarRow.YSpace.titanium,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | ariq space | tin space")
@Composable
private fun DreamNavbarRowPreview5() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.ariq,
        ySpace = VarNavbarRow.YSpace.tin,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | ariq space | cobalt space")
@Composable
private fun DreamNavbarRowPreview6() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.ariq,
        ySpace = VarNavbarRow.YSpace.cobalt,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | ariq space | dubnium space")
@Composable
private fun DreamNavbarRowPreview7() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.ariq,
        ySpace = VarNavbarRow.YSpace.dubnium,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | ariq space | radium space")
@Composable
private fun DreamNavbarRowPreview8() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.ariq,
        ySpace = VarNavbarRow.YSpace.radium,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | ariq space | titanium space")
@Composable
private fun DreamNavbarRowPreview9() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.ariq,
        ySpace = VarNavbarRow.YSpace.titanium,
        testTag = "testTag"
    )
}

/**
 * berke is previewed only with sodium and copper, vertical values that never appear with kaidu or
 * ariq.
 */
@Preview(name = "Quark | berke space | sodium space")
@Composable
private fun DreamNavbarRowPreview10() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.berke,
        ySpace = VarNavbarRow.YSpace.sodium,
        testTag = "testTag"
    )
}

@Preview(name = "Quark | berke space | copper space")
@Composable
private fun DreamNavbarRowPreview11() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.berke,
        ySpace = VarNavbarRow.YSpace.copper,
        testTag = "testTag"
    )
}

/**
 * gegeen has a single preview, paired with copper. Like every other preview it passes the literal
 * tag "testTag", so all preview instances share the same tag.
 */
@Preview(name = "Quark | gegeen space | copper space")
@Composable
private fun DreamNavbarRowPreview12() {
    DreamNavbarRow(
        xSpace = VarNavbarRow.XSpace.gegeen,
        ySpace = VarNavbarRow.YSpace.copper,
        testTag = "testTag"
    )
}
