/*
 * Carries the tapped language from the screen to the presenter.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage

import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent

class SelectLanguageEvent(val language: Language) : ScreenEvent()
