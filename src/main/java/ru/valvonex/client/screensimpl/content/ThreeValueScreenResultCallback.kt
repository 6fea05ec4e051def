/*
 * Holds three captured values and, when a screen result arrives, runs one of five follow-up
 * actions chosen by the constructor used. Ids 0 and 4 send a long-click choice on a recommendation
 * for the content and fading content screens. Ids 1 and 2 drive chat profile creation, and id 3
 * runs preorder cancellation for a product. Each constructor fixes both the classId and the order
 * of first, second and third, and onResult casts them back in that same order.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.appcore.usecase.BaseUseCaseExternalSyntheticLambda1
import ru.valvonex.billing.BillingManagerExternalSyntheticLambda4
import ru.valvonex.billing.BillingManagerExternalSyntheticLambda6
import ru.valvonex.client.appcore.entity.AuthImplExternalSyntheticLambda11
import ru.valvonex.client.appcore.repository.FiltersRepositoryExternalSyntheticLambda0
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonHolder
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter
import ru.valvonex.constants.PopupTypes
import ru.valvonex.mapi.requester.RequesterAuthVerimatrixExternalSyntheticLambda0
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.tools.Optional

// classId selects which of the merged lambda bodies runs
class ThreeValueScreenResultCallback private constructor(val classId: Int, val first: Any, val second: Any, val third: Any) : ScreenResultCallback {

    constructor(presenter: ChatPresenter, provider: ChatCreateProfileAdvancedScreenEventsProvider, data: ChatProfileData) : this(1, presenter, provider, data)

    /**
     * Argument order differs from the constructor above: the events provider goes in first and the
     * ChatPresenter in second, which is how branch 2 reads them.
     */
    constructor(provider: ChatCreateProfileScreenEventsProvider, presenter: ChatPresenter, profile: Profile) : this(2, provider, presenter, profile)

    constructor(presenter: ContentScreenPresenter, optional: Optional<*>, event: CollectionItemLongClickEvent) : this(0, presenter, optional, event)

    constructor(interactor: ContentButtonsNavigationInteractor, function: Function1<*, *>, options: ProductOptions) : this(3, interactor, function, options)

    constructor(presenter: FadingContentScreenPresenter, optional: Optional<*>, event: CollectionItemLongClickEvent) : this(4, presenter, optional, event)

    override fun onResult(`object`: Any?) {
        when (classId) {
            0 -> {
                val presenter = first as ContentScreenPresenter
                val optional = second as Optional<*>
                val event = third as CollectionItemLongClickEvent
                // A null result does nothing, while a non-null Boolean of either value sends the
                // choice. The Optional must hold a CardlistContent or the get and cast fail.
                val chosen = `object` as Boolean?
                if (chosen != null) {
                    val catalogContent = optional.get() as CardlistContent
                    val contentId = catalogContent.getContentId()
                    val position = event.position
                    // startWithItem emits the updated recommendation state for the clicked
                    // position before any bad-advice response. Each response is then handled by
                    // RequesterAuthVerimatrixExternalSyntheticLambda0 with the same position and
                    // choice. The key includes the content id, so content id 42 gives
                    // bad_advice_42.
                    presenter.fireUseCase(presenter.mLongClickContentController.badAdviceObservable(contentId).flatMap(RequesterAuthVerimatrixExternalSyntheticLambda0(presenter, position, chosen)).startWithItem(presenter.updateRecommendationState(position, chosen)),
                            "bad_advice_$contentId")
                }
            }
            1 -> {
                val presenter = first as ChatPresenter
                val provider = second as ChatCreateProfileAdvancedScreenEventsProvider
                val data = third as ChatProfileData
                // Saves profile settings built from the captured ChatProfileData, then continues
                // with BillingManagerExternalSyntheticLambda6 for the provider. The stream is
                // fired under ChatButtonHolder.CreateProfile, and the popup result is not read.
                presenter.fire(provider.mSaveProfileSettingsInteractor.doBusinessLogic(SaveProfileSettingsInteractor.Parameters(data))
                        .flatMap(BillingManagerExternalSyntheticLambda6(provider)),
                        ChatButtonHolder.CreateProfile::class.java)
            }
            2 -> {
                val provider = first as ChatCreateProfileScreenEventsProvider
                val presenter = second as ChatPresenter
                val profile = third as Profile
                // Requests the SHOW_CREATE_PROFILE_SUCCESS state-machine event with the captured
                // profile as payload and runs BillingManagerExternalSyntheticLambda4 for each
                // item. As in branch 1, the result object is ignored.
                presenter.fire(provider.mChatRepository.request(ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS, payload = profile))
                        .doOnNext(BillingManagerExternalSyntheticLambda4(provider)),
                        ChatButtonHolder.CreateProfile::class.java)
            }
            3 -> {
                val interactor = first as ContentButtonsNavigationInteractor
                // The function is stored as Function1<*, *> and cast back so that it can accept
                // the cancellation stream.
                @Suppress("UNCHECKED_CAST")
                val function = second as Function1<Any?, Any?>
                val options = third as ProductOptions
                // Only selectedAnswer -1 on the preorder-cancellation popup counts as confirmed
                // here. PreorderCancellationResultCallback instead accepts any answer
                // but 1.
                val confirmed = `object` is PopupConstructorInitData
                        && `object`.popupType == PopupTypes.CONFIRM_PREORDER_CANCELLATION
                        && `object`.selectedAnswer == -1
                if (confirmed) {
                    val purchase: IviPurchase = options.purchase
                    // The captured function receives the cancellation Observable itself, not its
                    // items. The same function also goes to BaseUseCaseExternalSyntheticLambda1
                    // for each emission, and each item is mapped by
                    // AuthImplExternalSyntheticLambda11.
                    function.invoke(interactor.mCancelPreorderInteractor.doBusinessLogic(purchase)
                            .doOnNext(BaseUseCaseExternalSyntheticLambda1(interactor, function))
                            .map(AuthImplExternalSyntheticLambda11(interactor)))
                }
            }
            else -> {
                // This mirrors branch 0 for the fading content screen, with
                // FiltersRepositoryExternalSyntheticLambda0 handling each bad-advice response.
                val presenter = first as FadingContentScreenPresenter
                val optional = second as Optional<*>
                val event = third as CollectionItemLongClickEvent
                val chosen = `object` as Boolean?
                if (chosen != null) {
                    val catalogContent = optional.get() as CardlistContent
                    val contentId = catalogContent.getContentId()
                    val position = event.position
                    presenter.fireUseCase(presenter.mLongClickContentController.badAdviceObservable(contentId).flatMap(FiltersRepositoryExternalSyntheticLambda0(presenter, position, chosen)).startWithItem(presenter.updateRecommendationState(position, chosen)),
                            "bad_advice_$contentId")
                }
            }
        }
    }
}
