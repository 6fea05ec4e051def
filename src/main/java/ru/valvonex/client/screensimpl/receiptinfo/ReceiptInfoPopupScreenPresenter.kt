/*
 * Shows a popup with receipt details. On entering, it loads an FnsStatus through the receipt
 * interactor and emits two screen states: a loading state first, then a state built from that
 * status. The loaded status is written into mInitData.fnsStatus, which the event handlers and
 * provideRocketSection read later. Each user event is reported to Rocket before it is passed to
 * the navigation interactor.
 */
package ru.valvonex.client.screensimpl.receiptinfo

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.factory.ReceiptItemStateFactory
import ru.valvonex.client.screensimpl.receiptinfo.event.OpenReceiptScreenEvent
import ru.valvonex.client.screensimpl.receiptinfo.event.ShareScreenEvent
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoInteractor
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoNavigationInteractor
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoRocketInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.screen.initdata.ReceiptInfoScreenInitData
import ru.valvonex.models.screen.state.ReceiptInfoScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

@BasePresenterScope
class ReceiptInfoPopupScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mReceiptInfoNavigationInteractor: ReceiptInfoNavigationInteractor,
    private val mReceiptInfoInteractor: ReceiptInfoInteractor,
    internal val mReceiptInfoRocketInteractor: ReceiptInfoRocketInteractor
) :
    BaseScreenPresenter<ReceiptInfoScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun onEnter() {
        // creditId is converted to Long for the interactor parameters. Each emitted status is
        // stored, then signals that impression data is ready, and only then is mapped to a screen
        // state.
        val receiptInfo = mReceiptInfoInteractor
            .doBusinessLogic(ReceiptInfoInteractor.Parameters(mInitData.receiptId, mInitData.creditId.toLong()))
            .doOnNext { fnsStatus: FnsStatus -> mInitData.fnsStatus = fnsStatus }
            .doOnNext { notifyDataLoadedForImpression() }
            .map { fnsStatus: FnsStatus ->
                ReceiptInfoScreenState().apply {
                    // The receipt item is built from the status, and the status also chooses its
                    // background image.
                    val receiptItemState = ReceiptItemStateFactory.create(fnsStatus, mStringResourceWrapper)
                    receiptItemState.backgroundImageUrl = PosterUtils.getReceiptBackgroundUrl(fnsStatus)
                    this.receiptItemState = receiptItemState
                    // The link counts as available only when fns_link is neither null nor empty,
                    // so an empty string gives false.
                    this.isLinkAvailable = !fnsStatus.fns_link.isNullOrEmpty()
                }
            }
        // This state carries only the loading flag, so the view can show progress before any
        // receipt data exists.
        val loadingReceiptInfo = ReceiptInfoScreenState().apply {
            isLoading = true
        }

        // concatArray subscribes to receiptInfo only after the single loading state completes, so
        // the view always gets the loading state before the loaded one.
        fireUseCase(Observable.concatArray(Observable.just(loadingReceiptInfo), receiptInfo), ReceiptInfoScreenState::class.java)
    }

    /**
     * Returning true pairs with the notifyDataLoadedForImpression call in onEnter's stream, which
     * marks when the data has arrived.
     */
    override fun isWaitForDataBeforeImpression(): Boolean {
        return true
    }

    override fun onInited() {    }

    /**
     * Each of the three streams logs to Rocket first and then navigates, because the doOnNext
     * steps run in declaration order.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext {
                    // The cancel event is reported only when a status is present, but close runs
                    // in every case.
                    mInitData.fnsStatus?.let {
                        mReceiptInfoRocketInteractor.mRocket.cancel(ReceiptInfoRocketInteractor.section(mInitData.fnsStatus))
                    }
                }
                .doOnNext { mReceiptInfoNavigationInteractor.close() },

            session.ofType(OpenReceiptScreenEvent::class.java)
                .doOnNext { mReceiptInfoRocketInteractor.mRocket.click(RocketUiFactory.primaryButton("open_receipt"), ReceiptInfoRocketInteractor.section(mInitData.fnsStatus)) }
                .doOnNext { mReceiptInfoNavigationInteractor.doBusinessLogic(ReceiptInfoNavigationInteractor.OpenReceiptInBrowser(mInitData.fnsStatus.fns_link)) },

            session.ofType(ShareScreenEvent::class.java)
                .doOnNext { mReceiptInfoRocketInteractor.mRocket.click(RocketUiFactory.otherButton("share_receipt"), ReceiptInfoRocketInteractor.section(mInitData.fnsStatus)) }
                .doOnNext { mReceiptInfoNavigationInteractor.doBusinessLogic(ReceiptInfoNavigationInteractor.ShareReceipt(mInitData.fnsStatus)) }
        )
    }

    override fun onLeave() {    }

    /**
     * No page element is reported, so Rocket events are identified only by the section.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    /**
     * The section is derived from the current fnsStatus, so it follows the status that onEnter
     * stored.
     */
    override fun provideRocketSection(): RocketUIElement {
        return ReceiptInfoRocketInteractor.section(mInitData.fnsStatus)
    }
}
