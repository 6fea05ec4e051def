/*
 * Turns an array of loaded avatar items into a SELECT_AVATAR request to the chat state machine.
 * The request's payload pairs the input string with the re-flagged items. It is sent through the
 * provider's chat event interactor repository, and the resulting Observable of answers is
 * returned.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.screen.state.ProfileAvatarItemState

/**
 * Items are changed in place by apply, so the caller's ProfileAvatarItemState objects also change.
 * For example, with selectedIndex 2 and four items, only the third becomes current, and an index
 * outside 0..3 leaves none current.
 */
internal class LoadAvatarsMapper<T, R>(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val input: String,
    private val selectedIndex: Int
) : Function<Array<ProfileAvatarItemState>, Observable<RequestResult<ChatStateMachineAnswer>>> {

    // Marks the avatar at selectedIndex as current and passes the avatars to the chat state machine
    override fun apply(result: Array<ProfileAvatarItemState>) = result
        .mapIndexed { index, item -> item.apply { isCurrent = index == selectedIndex } }
        .toTypedArray()
        .let { ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.SELECT_AVATAR, payload = Pair(input, it)) }
        .let(provider.mChatEventInteractor.mRepository::request)
}
