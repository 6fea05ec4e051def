/*
 * Handles toolbar back. CertificateActivation and PaymentSubscription first step the Rocket page
 * back, then either close the fragment or pass the current state to the navigator interactor.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal suspend fun ChatPresenter.handleToolBarBackClick(event: ToolBarBackClickEvent) {
    // Throws if the context data is unset.
    val currentScenario = mChatContextData!!.currentScenario

    if (currentScenario is ChatContextData.ScenarioType.CertificateActivation) {
        mRocketChatInteractor.mRocket.back(mRocketChatInteractor.provideRocketPage())
        mNavigator.closeCurrentFragment()
    }
    else if (currentScenario is ChatContextData.ScenarioType.PaymentSubscription) {
        mRocketChatInteractor.mRocket.back(mRocketChatInteractor.provideRocketPage())
        mChatNavigatorInteractor.doBusinessLogic(mCurrentStateSubject.value)
    }
    else {
        mChatNavigatorInteractor.doBusinessLogic(mCurrentStateSubject.value)
    }
}
