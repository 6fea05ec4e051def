/*
 * Renders the top control block of a navbar by passing every field of ControlBlockData, together
 * with the caller's info-block alpha and modifier, straight to DsKitNavbarControlBlock.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Контент верхнего блока (ControlBlock).
 *
 * Логика:
 * - рисуем через DsKitNavbarControlBlock
 */
@Composable
fun ControlBlockContent(
    data: ControlBlockData,
    infoBlockAlpha: Float,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The caller's test tag gets the suffix ControlBlock, so a tag of Main becomes
    // MainControlBlock.
    DsKitNavbarControlBlock(
        style = data.style,
        composition = data.composition,
        testTag = "${testTag}ControlBlock",
        hasBackButton = data.hasBackButton,
        buttonSettings = data.backButtonSettings,
        extraButtonSettings = data.extraButtonSettings,
        infoBlock = data.infoBlock,
        infoBlockAlpha = infoBlockAlpha,
        modifier = modifier,
    )
}
