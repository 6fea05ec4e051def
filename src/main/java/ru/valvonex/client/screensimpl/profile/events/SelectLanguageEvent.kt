/*
 * Screen event carrying one non-null Language value for its listeners.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent

class SelectLanguageEvent(val language: Language) : ScreenEvent()
