/*
 * Groups eight click callbacks into one @Immutable holder, letting Compose treat them as stable;
 * only onConfirmEmailClick takes an argument, an Int.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Immutable

@Immutable
class ProfileInfoCallback(
    val onAddEmailClick: () -> Unit,
    val onConfirmEmailClick: (Int) -> Unit,
    val onAddPhoneClick: () -> Unit,
    val onProfileEditClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val onNotificationsClick: () -> Unit,
    val onSwitchAccountClick: () -> Unit,
    val onSwitchLanguageClick: () -> Unit,
)
