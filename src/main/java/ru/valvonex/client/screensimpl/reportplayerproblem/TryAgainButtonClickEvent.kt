package ru.valvonex.client.screensimpl.reportplayerproblem

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The try-again button was clicked.
 */
class TryAgainButtonClickEvent : ScreenEvent()
