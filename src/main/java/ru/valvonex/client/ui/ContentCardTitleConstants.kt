package ru.valvonex.client.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** @suppress */
@UiKit
internal object ContentCardTitleConstants {

    /**
     * Максимальная высота [TitleImage]
     */
    public val MAX_TITLE_HEIGHT: Dp = (2 * 48).dp
}
