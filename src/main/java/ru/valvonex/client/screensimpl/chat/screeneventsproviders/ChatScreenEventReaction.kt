package ru.valvonex.client.screensimpl.chat.screeneventsproviders

/**
 * The reaction of a chat events provider to one screen event, called with each event its flow
 * passes on.
 */
interface ChatScreenEventReaction<T> {
    suspend operator fun invoke(event: T)
}
