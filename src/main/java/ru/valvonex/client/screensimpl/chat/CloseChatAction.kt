/*
 * Chooses how to leave the chat when run as an Rx Action. It reads the presenter's context data
 * and subscription state, then sends either CloseChatAndPreviousScreen or CloseChat to the
 * navigator interactor.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.Action
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.AuthInChat
import ru.valvonex.client.screensimpl.chat.ChatPresenter.Tags
import ru.valvonex.models.screen.initdata.ChatInitData.From.LANDING_FROM_BROADCAST
import ru.valvonex.models.screen.initdata.ChatInitData.From.LANDING_FROM_CC
import ru.valvonex.models.screen.initdata.ChatInitData.From.LANDING_FROM_PLAYER
import ru.valvonex.models.screen.initdata.ChatInitData.From.LANDING_FROM_TV_PLAYER

/**
 * Close chat depends on input params
 */
class CloseChatAction (
        private val presenter: ChatPresenter
): Action {

    override fun run() {
        // mChatContextData must be set before run is called, or the !! throws.
        if (presenter.mChatContextData!!.currentScenario is AuthInChat) {
            if (presenter.mChatContextData!!.from === LANDING_FROM_CC ||
                    presenter.mChatContextData!!.from === LANDING_FROM_TV_PLAYER ||
                    presenter.mChatContextData!!.from === LANDING_FROM_BROADCAST) {
                // An AuthInChat chat reached via LANDING_FROM_CC, LANDING_FROM_TV_PLAYER or
                // LANDING_FROM_BROADCAST with an active subscription closes both screens; without
                // one it falls through to the checks below.
                if (presenter.mSubscriptionController.hasAnyActiveSubscription()) {
                    presenter.mChatNavigatorInteractor.doBusinessLogic(Tags.CloseChatAndPreviousScreen)
                    return
                }
            }
        }
        if (presenter.mChatContextData!!.from === LANDING_FROM_PLAYER) {
            presenter.mChatNavigatorInteractor.doBusinessLogic(Tags.CloseChatAndPreviousScreen)
            return
        }

        presenter.mChatNavigatorInteractor.doBusinessLogic(Tags.CloseChat)
    }
}
