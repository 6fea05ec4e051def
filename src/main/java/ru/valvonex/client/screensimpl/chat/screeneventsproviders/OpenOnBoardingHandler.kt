/*
 * Decides where the chat goes when onboarding is requested. For a profile that is not a child
 * profile, it just closes the chat through the navigator interactor. For a child profile, it logs
 * the adjust-recommendations click and opens the recommendations screen, passing along which entry
 * point led here.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.rocket.RocketUiFactory

internal class OpenOnBoardingHandler(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
) : Consumer<ChatEvents.OpenOnBoardingEvent> {

    override fun accept(event: ChatEvents.OpenOnBoardingEvent) {
        if (!provider.mUserController.isActiveProfileChild()) {
            provider.mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
        } else {
            val rocketAuthInteractor = provider.mRocketAuthInteractor
            // The click is logged before navigation, against the page derived from the current
            // scenario.
            rocketAuthInteractor.mRocket.click(
                RocketUiFactory.otherButton(RocketAuthInteractor.UiId.ADJUST_RECOMMENDATIONS.id),
                rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
            )

            // Only FUTURE_FAKE_SUBSCRIBE maps to REGISTER_AND_FUTURE_FAKE_SUBSCRIBE; every other
            // origin becomes plain REGISTER.
            val from = when (chatContextData.from) {
                ChatInitData.From.FUTURE_FAKE_SUBSCRIBE -> {
                    ProfileOnBoardingScreenInitData.From.REGISTER_AND_FUTURE_FAKE_SUBSCRIBE
                }

                else -> ProfileOnBoardingScreenInitData.From.REGISTER
            }

            provider.mChatNavigatorInteractor.doBusinessLogic(
                ChatPresenter.Tags.OpenRecommendations(
                    from = from,
                )
            )
        }
    }
}
