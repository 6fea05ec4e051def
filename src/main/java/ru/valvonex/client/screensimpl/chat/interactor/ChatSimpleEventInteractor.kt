package ru.valvonex.client.screensimpl.chat.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

/**
 * The repository is a plain constructor parameter, not a property, so no field keeps it.
 */
@BasePresenterScope
class ChatSimpleEventInteractor @Inject constructor(
        mRepository: ChatStateMachineRepository
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatStateMachineRepository.Event>
