/*
 * Presents the sport page by handing nearly all its work to PagesInteractor. Each screen event
 * type is filtered from the shared event session and passed to one interactor method;
 * item-visibility events are debounced first, while clicks pass straight through. In turn the
 * presenter implements the interactor's callback interface by forwarding state, use-case,
 * error-handler and screen-result requests to its base presenter methods. onInited must configure
 * the interactor before calling its own onInited, and adult-content requests go to a separate
 * interactor.
 */
package ru.valvonex.client.screensimpl.sport

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.ScreenResultCallback
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.PersonItemClickEvent
import ru.valvonex.client.screens.event.ScreenEvent
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PersonScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.event.old.BroadcastClickEvent
import ru.valvonex.pages.event.old.CollectionItemClickEvent
import ru.valvonex.pages.event.old.CollectionWatchAllClickEvent
import ru.valvonex.client.screensimpl.main.events.ColumnCountChangeEvent
import ru.valvonex.pages.event.old.MiniPromoClickEvent
import ru.valvonex.pages.event.old.PromoClickEvent
import ru.valvonex.pages.event.old.TryAgainClickEvent
import ru.valvonex.pages.event.old.TvChannelItemClickEvent
import ru.valvonex.pages.interactor.old.PagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screensport.R
import ru.valvonex.tools.StringResourceWrapper

/**
 * Rocket, ScreenResultProvider and BaseScreenDependencies go only to the base presenter; the other
 * three dependencies are kept for this class.
 */
@BasePresenterScope
class SportScreenPresenter @Inject constructor(
    private val mPagesInteractor: PagesInteractor,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mSafeShowAdultContentInteractor: SafeShowAdultContentInteractor,
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies
) : BaseScreenPresenter<PersonScreenInitData>(
    rocket,
    screenResultProvider,
    baseScreenDependencies
), PagesInteractor.ScreenPresenterCallbacks {

    public override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // With the 1000 ms debounce, visible-range events arriving every 200 ms for 3 s of
        // scrolling produce one onItemsVisibleEvent call 1000 ms after the last event, carrying
        // the last range; block visibility settles after 500 ms instead.
        return arrayOf(
            screenEvents
                .ofType(TvChannelItemClickEvent::class.java)
                .doOnNext { mPagesInteractor.onTvChannelItemClickEvent(it) },

            screenEvents
                .ofType(BroadcastClickEvent::class.java)
                .doOnNext { mPagesInteractor.onBroadcastItemClickEvent(it) },

            screenEvents
                .ofType(TryAgainClickEvent::class.java)
                .doOnNext { mPagesInteractor.onTryAgainClick(it) },

            screenEvents.ofType(ColumnCountChangeEvent::class.java)
                .doOnNext { mPagesInteractor.setItemsCountInBlock(it.columnCount) },

            screenEvents.ofType(ItemsVisibleScreenEvent::class.java)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .doOnNext { mPagesInteractor.onItemsVisibleEvent(it) },

            screenEvents.ofType(BlockItemsVisibleScreenEvent::class.java)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .doOnNext { mPagesInteractor.onBlockItemsVisibleEvent(it) },

            screenEvents.ofType(PromoClickEvent::class.java)
                .doOnNext { mPagesInteractor.onPromoClick(it) },

            screenEvents.ofType(CollectionItemClickEvent::class.java)
                .doOnNext { mPagesInteractor.onCollectionItemClickEvent(it) },

            screenEvents.ofType(CollectionWatchAllClickEvent::class.java)
                .doOnNext { mPagesInteractor.onCollectionWatchAllClick(it) },
            screenEvents.ofType(MiniPromoClickEvent::class.java)
                .doOnNext { mPagesInteractor.onMiniPromoClick(it) },

            screenEvents.ofType(PersonItemClickEvent::class.java)
                .doOnNext { mPagesInteractor.onPersonClick(it) }
        )
    }

    /**
     * The callbacks, page id and parent element are all set before the interactor's own onInited
     * runs.
     */
    override fun onInited() {
        mPagesInteractor.setPresenterCallbacks(this)
        // id of the sport page
        mPagesInteractor.setPageId(59)
        // Uses the same page element that provideRocketPage builds for this presenter.
        mPagesInteractor.setPageParentRocketElement(provideRocketPage())
        mPagesInteractor.onInited()
    }

    /**
     * Each entry to the screen is passed on to the interactor.
     */
    override fun onEnter() {
        mPagesInteractor.onEnter()
    }

    override fun onLeave() {

    }

    /**
     * Builds a new page element each call, labelled with the localized sport string.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.sportPage(mStringResourceWrapper.getString(R.string.sport))
    }

    /**
     * This method and the three that follow implement the interactor's callbacks, so states and
     * requests the interactor creates flow through this presenter's base methods.
     */
    override fun <T : ScreenState?> presenterFireState(state: T) {
        fireState(state)
    }

    /**
     * The unique tag is passed through unchanged along with the request observable.
     */
    override fun <T : ScreenState?> presenterFireUseCase(
        requestObservable: Observable<T>,
        uniqueTag: Any?
    ) {
        fireUseCase(requestObservable, uniqueTag)
    }

    /**
     * Tag, exception class and handler are passed to the base presenter as given, nulls included.
     */
    override fun presenterRegisterErrorHandler(tag: Any?, exception: Class<*>?, handler: BaseScreenPresenter.ErrorHandler?) {
        registerErrorHandler(tag, exception, handler)
    }

    /**
     * If callback is null, the result is dropped; the cast to the erased T is not checked at this
     * point.
     */
    override fun <T> presenterStartForResult(
        resultId: ScreenResultKeys?,
        screenPresentingStarter: Runnable?,
        callback: ScreenResultCallback<T>?
    ) {
        // The base presenter's callback takes the result untyped; the pages interactor's takes T.
        @Suppress("UNCHECKED_CAST")
        startForResult(resultId, screenPresentingStarter) { result -> callback?.onResult(result as T) }
    }

    /**
     * The three arguments, nulls included, are wrapped in one Parameters object and handed to the
     * adult-content interactor.
     */
    override fun onSafeShowAdultContent(
        video: IContent?,
        inPlayer: Boolean,
        baseNavigationInteractor: BaseNavigationInteractor?
    ) {
        mSafeShowAdultContentInteractor.doBusinessLogic(
            SafeShowAdultContentInteractor.Parameters(
                video,
                inPlayer,
                baseNavigationInteractor
            )
        )
    }
}
