package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Cобытие показывает что пользователь перешёл в Онбординг
 */
class OnboardingClickEvent : ScreenEvent()
