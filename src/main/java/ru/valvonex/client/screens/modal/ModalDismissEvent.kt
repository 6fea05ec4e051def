/*
 * Marker screen event; ModalPresenter calls onDismiss for each one received.
 */
package ru.valvonex.client.screens.modal

import ru.valvonex.client.arch.event.ScreenEvent

class ModalDismissEvent : ScreenEvent()
