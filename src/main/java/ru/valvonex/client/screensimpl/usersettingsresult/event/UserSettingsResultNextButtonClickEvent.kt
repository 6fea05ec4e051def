/*
 * Screen event raised when the user-settings-result screen's next button is clicked.
 */
package ru.valvonex.client.screensimpl.usersettingsresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class UserSettingsResultNextButtonClickEvent : ScreenEvent()
