/*
 * Draws a design-system icon and, optionally, a title and an extra line of text laid over it, with
 * typography, colors and offsets looked up in VarIconedText by size and style. The icon and the
 * text Box are both children of one TopStart-aligned Box, so they overlap instead of stacking. The
 * previews pass hasTextBlock false and differ only in size and isEnabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The size choice sets the text typography and all offsets; the style choice sets the icon
 * colorset and both text colors.
 */
@Composable
fun DreamIconedText(
    iconName: String,
    hasTextBlock: Boolean,
    titleStr: String,
    extraStr: String,
    size: VarIconedText.Size,
    style: VarIconedText.Style,
    testTag: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The icon painter comes from iconName tinted with the style's colorset at scale 1f. The
        // modifier order matters: offset moves the drawn icon down by shiftTop(size) without
        // changing its layout size. The end padding of offsetRight(size) is applied before the
        // fill modifiers, so the icon fills only the space left after that padding.
        Image(
            painter = rememberSoleaPainter(
                SoleaItem.iconOf(
                    iconName,
                    VarIconedText.icon.colorset(style)
                ),
                1f
            ),
            contentDescription = "content description: IconedText-icon",
            modifier = Modifier
                .offset(y = VarIconedText.icon.shiftTop(size))
                .reversablePadding(
                    isReverse = false,
                    end = VarIconedText.icon.offsetRight(size)
                )
                .fillMaxHeight()
                .fillMaxWidth()
        )
        // When this is false, only the icon is composed, and titleStr and extraStr are never read.
        if (hasTextBlock) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Test tags are built from testTag, so "testTag" becomes "testTag-TitleText" here
                // and "testTag-ExtraText" below.
                DsKitTextView(
                    style = VarIconedText.title.typo(size),
                    color = VarIconedText.title.textColor(style),
                    testTag = "$testTag-TitleText",
                    modifier = Modifier,
                    text = titleStr
                )
                // This sits in a TopStart Box, not a column, so it starts at the same origin as
                // the title. Only the top padding of offsetTop(size) moves it down.
                DsKitTextView(
                    style = VarIconedText.extra.typo(size),
                    color = VarIconedText.extra.textColor(style),
                    testTag = "$testTag-ExtraText",
                    modifier = Modifier.reversablePadding(
                        isReverse = false,
                        top = VarIconedText.extra.offsetTop(size)
                    ),
                    text = extraStr
                )
            }
        }
    }
}

@Composable
@Preview
private fun DreamIconedTextPreview0() {
    // Previews 0 and 1 compare the sumi and caner sizes. Because hasTextBlock is false, their
    // strings are not displayed.
    DreamIconedText(
        iconName = "gift_16",
        hasTextBlock = false,
        titleStr = "I\u00a0will take the\u00a0wall of\u00a0any man or\u00a0maid of\u00a0Montague\u2019s",
        extraStr = "A dog of that house shall move me to stand",
        size = VarIconedText.Size.sumi,
        style = VarIconedText.Style.aurel,
        testTag = "testTag"
    )
}

@Composable
@Preview
private fun DreamIconedTextPreview1() {
    DreamIconedText(
        iconName = "gift_16",
        hasTextBlock = false,
        titleStr = "I\u00a0will take the\u00a0wall of\u00a0any man or\u00a0maid of\u00a0Montague\u2019s",
        extraStr = "A dog of that house shall move me to stand",
        size = VarIconedText.Size.caner,
        style = VarIconedText.Style.aurel,
        testTag = "testTag"
    )
}

@Composable
@Preview
private fun DreamIconedTextPreview2() {
    // Previews 2 and 3 repeat the first two previews with isEnabled set to false.
    DreamIconedText(
        iconName = "gift_16",
        hasTextBlock = false,
        titleStr = "I\u00a0will take the\u00a0wall of\u00a0any man or\u00a0maid of\u00a0Montague\u2019s",
        extraStr = "A dog of that house shall move me to stand",
        size = VarIconedText.Size.sumi,
        style = VarIconedText.Style.aurel,
        testTag = "testTag",
        isEnabled = false
    )
}

@Composable
@Preview
private fun DreamIconedTextPreview3() {
    DreamIconedText(
        iconName = "gift_16",
        hasTextBlock = false,
        titleStr = "I\u00a0will take the\u00a0wall of\u00a0any man or\u00a0maid of\u00a0Montague\u2019s",
        extraStr = "A dog of that house shall move me to stand",
        size = VarIconedText.Size.caner,
        style = VarIconedText.Style.aurel,
        testTag = "testTag",
        isEnabled = false
    )
}
