/*
 * Chooses where to navigate when the chat closes, using the stored context data, and requires
 * mChatContextData to be non-null. The branches are checked in order, so an upsale error wins over
 * the origin, and an origin of WHO_IS_WATCHING_NEW_PROFILE wins over any scenario.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CloseChat
import ru.valvonex.models.screen.initdata.ChatInitData

internal suspend fun ChatPresenter.navigateOnCloseChat(event: CloseChat) {
    val contextData = mChatContextData!!
    val currentScenario = contextData.currentScenario

    when {
        contextData.isUpsaleError -> {
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChatAndPreviousScreen)
        }
        contextData.from == ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE -> {
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenMainScreen)
        }
        // Both payment scenarios simply close the chat.
        currentScenario is ChatContextData.ScenarioType.PaymentSubscription ||
                currentScenario is ChatContextData.ScenarioType.PaymentContent -> {
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
        }
        currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced -> {
            // A child profile goes to the main screen; a null isChild counts as not a child. Other
            // profiles close the chat unless the chat was opened from ACTION, which also leads to
            // the main screen.
            if (contextData.storedProfileData?.isChild == true) {
                mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenMainScreen)
            } else {
                if (mChatContextData!!.from != ChatInitData.From.ACTION) {
                    mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
                } else {
                    mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenMainScreen)
                }
            }
        }
        else -> {
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
        }
    }
}
