/*
 * Lets a top-level composable call the screen's EmptyText member, passing the navigation bar
 * padding and start/end padding through unchanged.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
fun EmptyTextComposable(screen: NotificationsComposeScreen, navbarPadding: PaddingValues, paddingStartEnd: Dp) {
    screen.EmptyText(navbarPadding, paddingStartEnd)
}
