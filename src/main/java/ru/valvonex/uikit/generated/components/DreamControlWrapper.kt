/*
 * Declares a composable that draws an empty Box sized and placed only by the caller's modifier,
 * with content alignment set to the top start corner. Six private composables each call it with a
 * different VarControlWrapper.Size value and the same test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
public fun DreamControlWrapper(
    size: VarControlWrapper.Size,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The Box has no children, so it takes up only what the caller's modifier and the parent's
    // constraints give it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
    }
}

@Composable
private fun DreamControlWrapperPreview0() {
    DreamControlWrapper(
        size = VarControlWrapper.Size.dem,
        testTag = "testTag"
    )
}

@Composable
private fun DreamControlWrapperPreview1() {
    DreamControlWrapper(
        size = VarControlWrapper.Size.vaq,
        testTag = "testTag"
    )
}

@Composable
private fun DreamControlWrapperPreview2() {
    DreamControlWrapper(
        size = VarControlWrapper.Size.zon,
        testTag = "testTag"
    )
}

@Composable
private fun DreamControlWrapperPreview3() {
    DreamControlWrapper(
        size = VarControlWrapper.Size.chix,
        testTag = "testTag"
    )
}

@Composable
private fun DreamControlWrapperPreview4() {
    DreamControlWrapper(
        size = VarControlWrapper.Size.tel,
        testTag = "testTag"
    )
}

@Composable
private fun DreamControlWrapperPreview5() {
    DreamControlWrapper(
        size = VarControlWrapper.Size.mak,
        testTag = "testTag"
    )
}
