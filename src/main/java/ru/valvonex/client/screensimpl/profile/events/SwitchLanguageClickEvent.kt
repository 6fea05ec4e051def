/*
 * ScreenEvent carrying a java.util.Locale that is fixed when it is built.
 */
package ru.valvonex.client.screensimpl.profile.events

import java.util.Locale
import ru.valvonex.client.arch.event.ScreenEvent

class SwitchLanguageClickEvent(val locale: Locale) : ScreenEvent()
