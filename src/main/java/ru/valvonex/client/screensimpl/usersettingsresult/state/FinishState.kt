/*
 * Screen state holding the result screen's title, subtitle, button text and an error flag.
 */
package ru.valvonex.client.screensimpl.usersettingsresult.state

import ru.valvonex.models.screen.state.ScreenState

class FinishState(val title: String, val subTitle: String, val buttonText: String, val isError: Boolean) : ScreenState()
