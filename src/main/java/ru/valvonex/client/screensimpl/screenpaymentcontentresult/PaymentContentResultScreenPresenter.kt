/*
 * Presents the result of a content purchase and routes the user onward from it. On entry it can
 * report a successful payment back to the player, then builds the screen state and hands it to
 * fireUseCase. Collections get their state at once; every other object type loads its content info
 * first. Screen events send an analytics click and then navigate. After success the primary button
 * fetches the purchased content and opens the player or closes screens; after a failure it reopens
 * the payment screen with the same parameters. The content field is written while loading in
 * onEnter and read later by handlePrimaryButtonClick.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import io.reactivex.rxjava3.functions.BiFunction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.event.PaymentContentResultOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.event.PaymentContentResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.event.PaymentContentResultShowReceiptClickEvent
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor.PaymentContentResultRocketInteractor
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.utils.PaymentContentResultScreenStateFactory
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.flow.ContentRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.PurchasedContent
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData.Type
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.PaymentContentResultScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
@BasePresenterScope
class PaymentContentResultScreenPresenter @Inject constructor(
    private val contentRepository: ContentRepository,
    private val navigator: Navigator,
    private val purchasedContentInteractor: PurchasedContentInteractor,
    private val rocketInteractor: PaymentContentResultRocketInteractor,
    private val screenResultProvider: ScreenResultProvider,
    private val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PaymentContentResultInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {

    @Volatile
    private var content: IContent? = null

    override fun onInited() = Unit

    override fun onEnter() {
        val initData = initData

        // Any type other than FAIL counts here, so ALREADY_BOUGHT also reports success. The result
        // is only set when the screen was opened from the player.
        if (initData.type != Type.FAIL) {
            if (initData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER) {
                screenResultProvider.setScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT, Any())
            }
        }

        // A collection needs no loading: its state is built with null content, the analytics title
        // and impression are sent right away, and a single-value flow is published.
        val screenState: Flow<PaymentContentResultScreenState> = if (initData.objectType == ObjectType.COLLECTION) {
            val screenState = PaymentContentResultScreenStateFactory.create(strings, initData, null)
            rocketInteractor.sectionUiTitle = screenState.title.orEmpty()
            rocketInteractor.notifyDataLoadedForImpression()
            flowOf(screenState)
        } else {
            when (initData.objectType) {
                // The object type selects the repository query: BROADCAST and SEASON have their
                // own, and everything else, CONTENT included, goes through getContentInfo. Each
                // emitted item is stored in content before map runs, so the factory below sees the
                // fresh value.
                ObjectType.BROADCAST -> FlowUtils.filterAndMapNotNull(contentRepository.getBroadcastInfo(initData.contentId)).onEach { content = it }
                ObjectType.SEASON -> FlowUtils.filterAndMapNotNull(contentRepository.getSeasonInfo(initData.contentId)).onEach { content = it }
                else -> FlowUtils.filterAndMapNotNull(contentRepository.getContentInfo(initData.contentId, true)).onEach { content = it }
            }.map {
                // the state is built from the content stored by onEach above
                val screenStateModel = PaymentContentResultScreenStateFactory.create(strings, initData, content)
                // Runs for every emitted item, so each new emission updates the analytics title
                // and notifies the impression again.
                rocketInteractor.sectionUiTitle = screenStateModel.title.orEmpty()
                rocketInteractor.notifyDataLoadedForImpression()
                return@map screenStateModel
            }
        }
        fireUseCase(screenState, PaymentContentResultScreen::class.java)
    }

    override fun onLeave() = Unit

    /**
     * Sends the back analytics event before navigating. From collection or broadcast payment
     * contexts only this screen closes; otherwise the previous screen closes too. Returning true
     * marks the press as handled. The close-button handler below repeats this logic, so keep the
     * two in step.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()

        val navigationContext = initData.navigationContext
        if (navigationContext == NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION || navigationContext == NavigationContext.PAYMENT_CONTENT_FROM_BROADCAST) {
            navigator.closeCurrentFragment()
        } else {
            navigator.closeCurrentFragmentWithPrevious()
        }

        return true
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(CloseButtonClickEvent::class.java).onEach {
            rocketInteractor.sendBackRocketEvent()

            val navigationContext = initData.navigationContext
            if (navigationContext == NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION || navigationContext == NavigationContext.PAYMENT_CONTENT_FROM_BROADCAST) {
                navigator.closeCurrentFragment()
            } else {
                navigator.closeCurrentFragmentWithPrevious()
            }
        },
        session.ofType(PaymentContentResultPrimaryButtonClickEvent::class.java).onEach {
            // Picks the analytics element for the click. For example, SUCCESS with CONTENT and no
            // preorder gives go_to_player_button, and FAIL gives try_again. Any other result type
            // passes null to click.
            val rocketUiElement = when (initData.type) {
                Type.SUCCESS, Type.ALREADY_BOUGHT ->
                    when (initData.objectType) {
                        ObjectType.BROADCAST -> RocketUiFactory.primaryButton("to_broadcast")
                        ObjectType.COLLECTION -> RocketUiFactory.primaryButton("to_collection")
                        else ->
                            if (initData.isPreorder) {
                                RocketUiFactory.primaryButton("to_content")
                            } else {
                                RocketUiFactory.create(UIType.go_to_player_button)
                            }
                    }
                Type.FAIL -> RocketUiFactory.primaryButton("try_again")
                else -> null
            }
            rocketInteractor.rocket.click(rocketUiElement, RocketBaseEvent.Details.EMPTY, rocketInteractor.getPage())
            // On success the purchased content is fetched first, and navigation happens inside
            // map. The empty ScreenState only gives the use case a value to emit. A failure needs
            // no fetch and navigates straight away.
            if (initData.type != Type.FAIL) {
                val contentIdObs = initData.contentId
                fireUseCase(
                    purchasedContentInteractor.getPurchasedContentForPlayer(contentIdObs, initData.objectType)
                        .map<PurchasedContent, ScreenState> { purchasedContent: PurchasedContent ->
                            handlePrimaryButtonClick(initData, purchasedContent)
                            ScreenState()
                        },
                    PaymentContentResultScreenPresenter::class.java
                )
            } else {
                handlePrimaryButtonClick(initData, null)
            }
        },
        session.ofType(PaymentContentResultOtherButtonClickEvent::class.java).onEach {
            // Records a to_content click, then closes this screen together with the previous one.
            rocketInteractor.rocket.click(RocketUiFactory.otherButton("to_content"), RocketBaseEvent.Details.EMPTY, rocketInteractor.getPage())
            navigator.closeCurrentFragmentWithPrevious()
        },
        session.ofType(PaymentContentResultShowReceiptClickEvent::class.java).onEach {
            // Records the receipt click before the credit id is checked.
            rocketInteractor.rocket.click(RocketUiFactory.otherButton("get_receipt"), RocketBaseEvent.Details.EMPTY, rocketInteractor.getPage())
            val creditId = initData.creditId
            if (creditId != null) {
                Navigator.notImplementedAssert()
            } else {
                Assert.fail("Null credit id in PaymentContentResult! Can't show receipt")
            }
        },
    )

    /**
     * Decides where to go when the primary button is pressed. content is the purchased content
     * fetched on success, or null on failure.
     */
    private fun handlePrimaryButtonClick(initData: PaymentContentResultInitData, content: PurchasedContent?) {
        when (initData.type) {
            // Broadcasts and collections only close this screen. Preorders and player-originated
            // payments close this screen and the previous one.
            Type.SUCCESS, Type.ALREADY_BOUGHT -> if (initData.objectType == ObjectType.BROADCAST || initData.objectType == ObjectType.COLLECTION) {
                navigator.closeCurrentFragment()
            } else {
                // в плеер текущего контента
                if (initData.isPreorder) {
                    navigator.closeCurrentFragmentWithPrevious()
                } else {
                    if (initData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER) {
                        navigator.closeCurrentFragmentWithPrevious()
                    } else {
                        // Takes the first non-null source: the purchased content, then its season,
                        // then the content loaded in onEnter. For example, a purchase with null
                        // content but a season plays the season.
                        val _content: IContent? = content?.content ?: content?.season ?: this.content
                        val video = Video(_content)
                        // The same object acts as the transaction and as a BiFunction. If apply is
                        // called before doAll, the options it receives are set on the same video
                        // instance that doAll then plays.
                        navigator.doInOneTransaction(object : NavigatorTransaction, BiFunction<Any, Array<ProductOptions>, Any> {
                            override fun apply(productOptions: Any,
                                               replicasProductOptions: Array<ProductOptions>): Any {
                                video.productOptions = (productOptions as ProductOptions)
                                video.replicasProductOptions = replicasProductOptions
                                return video
                            }

                            override fun doAll(navigator: Navigator) {
                                navigator.closeCurrentFragmentWithPrevious()
                                // Playback starts from the video's watch_time.
                                navigator.playVideo(video.watch_time, video)
                            }
                        })
                    }
                }
            }

            Type.FAIL -> {
                // Init data values are copied into locals so the transaction object captures fixed
                // values.
                val _content = this.content
                val contentId = initData.contentId
                val type = initData.objectType
                val quality = initData.quality
                val ownershipType = initData.ownershipType
                val duration = initData.duration
                val navigationContext = initData.navigationContext
                navigator.doInOneTransaction(object : NavigatorTransaction {
                    override fun doAll(navigator: Navigator) {
                        navigator.closeCurrentFragment()
                        val data = PaymentInitData()
                        val dataType: PaymentInitData.Type
                        // Maps the object type to a payment type. CONTENT becomes CARTOON only
                        // when the loaded content says it is a cartoon; if content was never
                        // loaded, it becomes FILM.
                        when (type) {
                            ObjectType.BROADCAST -> dataType = PaymentInitData.Type.BROADCAST
                            ObjectType.SEASON -> dataType = PaymentInitData.Type.SEASON
                            ObjectType.COLLECTION -> dataType = PaymentInitData.Type.COLLECTION
                            ObjectType.CONTENT -> if (_content != null && _content.isCartoon()) {
                                dataType = PaymentInitData.Type.CARTOON
                            } else {
                                dataType = PaymentInitData.Type.FILM
                            }

                            else -> dataType = PaymentInitData.Type.UNKNOWN
                        }
                        data.type = dataType
                        // A missing navigation context falls back to FROM_SOMEWHERE.
                        data.navigationContext = if (navigationContext != null) navigationContext else NavigationContext.FROM_SOMEWHERE
                        data.contentId = contentId
                        data.contentType = type
                        data.quality = quality
                        data.ownershipType = ownershipType
                        data.duration = duration
                        // Runs in the same transaction as the close above, so the result screen is
                        // replaced by a new payment screen with the original purchase parameters.
                        navigator.showPaymentContent(data)
                    }
                })
            }

            else -> Assert.fail("Don't know where to go in PaymentContentResult by UNKNOWN type")
        }
    }
}
