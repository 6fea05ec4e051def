/*
 * Shows a release title and subtitle in one Box. Typography for both texts and the subtitle's
 * offsets come from VarContentReleaseInfo for a grid chosen by screen width. Each text gets a test
 * tag built from the caller's testTag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.Grid

/**
 * screenWidth can be passed in to force a grid; for example, 599f yields Grid.Narrow.
 */
@Composable
fun DreamContentReleaseInfo(
    titleStr: String,
    subtitleStr: String,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Float = screenWidthDp().value,
) {
    // Screens of 600dp and wider use the wide grid
    val grid = if (screenWidth.compareTo(600f) < 0) Grid.Narrow else Grid.Wide

    Box(modifier = modifier) {
        DsKitTextView(
            typo = VarContentReleaseInfo.title.typo(grid),
            color = VarContentReleaseInfo.title.textColor,
            testTag = "$testTag-TitleText",
            modifier = Modifier,
            text = titleStr
        )
        // Box draws its children at its top start, so only these start and top offsets keep the
        // subtitle from overlapping the title.
        DsKitTextView(
            typo = VarContentReleaseInfo.subtitle.typo(grid),
            color = VarContentReleaseInfo.subtitle.textColor,
            testTag = "$testTag-SubtitleText",
            modifier = Modifier.reversablePadding(
                false,
                start = VarContentReleaseInfo.subtitle.offsetLeft(grid),
                top = VarContentReleaseInfo.subtitle.offsetTop(grid)
            ),
            text = subtitleStr
        )
    }
}
