package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.AnimationEndEvent

/**
 * Nothing to do when the animation ends
 */
internal suspend fun ChatPresenter.handleAnimationEnd(event: AnimationEndEvent) {
}
