/*
 * Builds the state of a content card's paid-buttons block and turns button clicks and visibility
 * events into analytics and navigation. requestState emits nothing for non-video content. Without
 * DRM support it first loads the buttons type so it can show an unavailable block. Otherwise
 * loadForContent picks the data source and always starts its stream with a loading state. Click
 * flows re-fetch the buttons type and hand it to the rocket interactor and then to navigation,
 * which runs its use cases through mUseCaseExecutor under one shared tag.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.BaseButtonsInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Acts both as a block interactor over ButtonsBlockState and as the buttons interactor contract,
 * so one object produces the block state and consumes that block's screen events.
 */
@BasePresenterScope
class ContentButtonsBlockInteractor @Inject constructor(
    private val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    private val mHomerButtonsStateInteractor: HomerButtonsStateInteractor,
    private val mStateInteractor: ButtonsStateInteractor,
    private val mNavigationInteractor: ContentButtonsNavigationInteractor,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mRocketInteractor: ButtonsRocketInteractor,
    private val mButtonsTypeDataInteractor: ButtonsTypeDataInteractor,
    private val mAliveRunner: AliveRunner,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<ButtonsBlockState>(contentParamsHolder), BaseButtonsInteractor<ButtonsBlockState> {

    /**
     * Resets the cached data of the homer buttons, subscribe and buttons-type interactors; product
     * options and content card info are not cleared here.
     */
    public override fun clearData() {
        mHomerContentCardButtonsInteractor.clearData()
        mSubscribeDataInteractor.clearData()
        mButtonsTypeDataInteractor.clearData()
    }

    override fun requestState(params: ContentParams): Observable<ButtonsBlockState> =
        when {
            //Буттоны только у видео
            !params.isVideo -> Observable.empty()
            // flatMap maps each buttons-type emission on its own: UNAVAILABLE becomes a single
            // DRM-unavailable state, and any other type falls through to the same loadForContent
            // path used when DRM is supported.
            !PlayerCapabilitiesChecker.isDrmSupported ->
                mButtonsTypeDataInteractor.fireObservable(params, reloadIfParamsNotChange = true)
                    .flatMap { buttonsType ->
                        when (buttonsType) {
                            ButtonsType.UNAVAILABLE -> Observable.just(mStateInteractor.createUnavailableForDrmBlockState())
                            else -> loadForContent(params)
                        }
                    }
            else -> loadForContent(params)
        }

    /**
     * Returns four flows. The two click flows drop events for non-video content. transformLatest
     * cancels a buttons-type load still running when a newer click arrives, so only the latest
     * click's type reaches the rocket interactor and then navigation, in that order. The
     * visibility flows only report the section to the rocket interactor.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType(FirstPaidButtonClickEvent::class.java)
            .filter { mContentParamsHolder.contentParams.isVideo }
            .transformLatest { emitAll(mButtonsTypeDataInteractor.fireObservable(mContentParamsHolder.contentParams, reloadIfParamsNotChange = true).asFlow()) }
            .onEach { mRocketInteractor.onFirstButtonClick() }
            .onEach { mNavigationInteractor.onFirstButtonClick(it, mUseCaseExecutor) },
        collector.ofType(SecondPaidButtonClickEvent::class.java)
            .filter { mContentParamsHolder.contentParams.isVideo }
            .transformLatest { emitAll(mButtonsTypeDataInteractor.fireObservable(mContentParamsHolder.contentParams, reloadIfParamsNotChange = true).asFlow()) }
            .onEach { mRocketInteractor.onSecondButtonClick() }
            .onEach { mNavigationInteractor.onSecondButtonClick(it, mUseCaseExecutor) },
        collector.ofType(FirstPaidButtonVisibleEvent::class.java)
            .onEach { mRocketInteractor.onFirstButtonSection() },
        collector.ofType(SecondPaidButtonVisibleEvent::class.java)
            .onEach { mRocketInteractor.onSecondButtonSection() },

        )

    /**
     * isFake is read from the holder's current params, not from the params argument. For fake
     * content, non-empty purchases in the product options lead to homer buttons, and empty
     * purchases lead to subscribe buttons. Real content goes straight to homer buttons.
     * startWithItem makes the loading state the first item of every branch.
     */
    private fun loadForContent(params: ContentParams): Observable<ButtonsBlockState> =
        mContentParamsHolder.contentParams.let { contentParams ->
            if (contentParams.isFake) {
                mProductOptionsDataInteractor.fireObservable(params, reloadIfParamsNotChange = true).flatMap { productOptions ->
                    if (ArrayUtils.notEmpty(productOptions.purchases)) {
                        // The homer load passes reloadIfParamsNotChange = false, while the
                        // product-options and subscribe loads pass true.
                        mHomerContentCardButtonsInteractor.fireObservable(
                            HomerParams(params.contentId),
                            reloadIfParamsNotChange = false
                        )
                            .map { mHomerButtonsStateInteractor.createButtonsBlockState(it) }
                    } else {
                        mSubscribeDataInteractor.fireObservable(
                            params,
                            reloadIfParamsNotChange = true
                        ).map { mStateInteractor.createSubscribeButtonsBlockState(it) }
                    }
                }
            } else {
                mHomerContentCardButtonsInteractor.fireObservable(HomerParams(params.contentId), reloadIfParamsNotChange = false)
                    .map { mHomerButtonsStateInteractor.createButtonsBlockState(it) }
            }
        }.startWithItem(mStateInteractor.createLoadingState(null))

    /**
     * Passed to the navigation interactor so that the use cases it starts on click run through the
     * inherited fireUseCase under TAG.
     */
    private val mUseCaseExecutor: (Observable<*>) -> Unit = { useCaseObservable ->
        fireUseCase(useCaseObservable, TAG)
    }

    private companion object {
        private const val TAG = "update_buttons_tag"
    }

    /**
     * Покупка только самого контента.
     */
    fun purchaseContentFromAdditionalMaterial() {
        // Requires video content. Each emission of the buttons type runs the purchase choice on
        // that emission, and the chain is started on IO through mAliveRunner while its owner is
        // alive.
        with(mContentParamsHolder) {
            Assert.assertTrue(contentParams.isVideo)
            mButtonsTypeDataInteractor.fireObservable(contentParams, reloadIfParamsNotChange = true).doOnNext {
                with(mNavigationInteractor) {
                    // The type, content card and product options are read through the navigation
                    // interactor's own data interactors, so all three must already hold data when
                    // the type arrives.
                    Assert.assertTrue("buttonsType must have data", mButtonsTypeDataInteractor.hasData())
                    Assert.assertTrue("contentCardInfo must have data", mContentCardInfoInteractor.hasData())
                    Assert.assertTrue("productOptions must have data", mProductOptionsDataInteractor.hasData())
                }
                val buttonsType: ButtonsType? = mNavigationInteractor.mButtonsTypeDataInteractor.data
                val contentCard: ContentCardModel? = mNavigationInteractor.mContentCardInfoInteractor.data
                val productOptions: ProductOptions? = mNavigationInteractor.mProductOptionsDataInteractor.data
                // If the type or the content card is null, nothing is bought.
                if (buttonsType != null && contentCard != null) {
                    when (buttonsType) {
                        // Preorder and TVOD/EST-only types buy the content itself. SVOD-only and
                        // SVOD-plus-TVOD/EST types buy the subscription from the product options,
                        // and do nothing when those are null. Every other type does nothing.
                        ButtonsType.BUY_PREORDER, ButtonsType.BUY_TVOD_EST_ONLY -> mNavigationInteractor.buyTvodEstContent(contentCard)
                        ButtonsType.BUY_SVOD_ONLY, ButtonsType.BUY_SVOD_TVOD_EST -> productOptions?.let { options ->
                            mNavigationInteractor.buySubscription(contentCard, options.subscriptionId)
                        }

                        else -> Unit
                    }
                }
            }.also { observable ->
                mAliveRunner.doOnIoWhileAlive("purchaseFromAdditional", observable, null)
            }
        }
    }
}
