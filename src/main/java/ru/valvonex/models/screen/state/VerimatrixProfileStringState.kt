/*
 * Groups read-only text strings for a profile screen, such as titles, an input hint, retry button
 * text and link text, each empty by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

@Immutable
class VerimatrixProfileStringState(
    val title: String = "",
    val inputHint: String = "",
    val promocodeTitle: String = "",
    val connectDeviceTitle: String = "",
    val developerTitle: String = "",
    val errorTitle: String = "",
    val retryButtonText: String = "",
    val mobileSubscriptionTitle: String = "",
    val loginLinkText: String = "",
) : ScreenState()
