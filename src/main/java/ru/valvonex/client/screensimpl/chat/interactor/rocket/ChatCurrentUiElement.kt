package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.rocket.RocketUIElement

/**
 * The Rocket element the chat is on (ChatPresenter.trackCurrentUiElement), with whether the user
 * has acted on it there: 1 yes, 0 not yet. Events report the element itself; isActive is kept
 * beside it, not written into the event.
 */
data class ChatCurrentUiElement(
    val element: RocketUIElement,
    val isActive: Int = 0,
)
