/*
 * Draws an age badge as one fixed-size image whose icon is picked by the given value. A Box takes
 * its height and width from VarAgeBadge.ROOT and carries the test tag. An Image fills that box,
 * using a painter built from a SoleaItem that pairs the value's icon reference with the shared
 * colorset. Private previews render one badge for each of five values.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamAgeBadge(
    value: VarAgeBadge.Value,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, ahead of the fixed height, width and test
    // tag.
    Box(
        modifier = modifier
            .height(VarAgeBadge.ROOT.height)
            .width(VarAgeBadge.ROOT.width)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the icon reference depends on value. The colorset is the same for every value, and
        // the image fills the box in both directions.
        Image(
            painter = rememberSoleaPainter(
                SoleaItem(VarAgeBadge.icon.iconRef(value), VarAgeBadge.icon.colorset),
                1f,
            ),
            contentDescription = "content description: AgeBadge-icon",
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(1f),
        )
    }
}

/**
 * The five previews show the badge for num0, num6, num12, num16 and num18, all with the same test
 * tag.
 */
@Preview
@Composable
private fun DreamAgeBadgePreview0() {
    DreamAgeBadge(
        value = VarAgeBadge.Value.num0,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamAgeBadgePreview1() {
    DreamAgeBadge(
        value = VarAgeBadge.Value.num6,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamAgeBadgePreview2() {
    DreamAgeBadge(
        value = VarAgeBadge.Value.num12,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamAgeBadgePreview3() {
    DreamAgeBadge(
        value = VarAgeBadge.Value.num16,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamAgeBadgePreview4() {
    DreamAgeBadge(
        value = VarAgeBadge.Value.num18,
        testTag = "testTag",
    )
}
