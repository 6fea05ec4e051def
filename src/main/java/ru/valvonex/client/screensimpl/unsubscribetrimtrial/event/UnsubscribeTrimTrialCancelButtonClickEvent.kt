package ru.valvonex.client.screensimpl.unsubscribetrimtrial.event

/**
 * Has no fields; the event type alone selects its registered handler.
 */
class UnsubscribeTrimTrialCancelButtonClickEvent
