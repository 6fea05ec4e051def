/*
 * Handles clicks on a content card's action buttons. Notify and watch-later clicks toggle a flag
 * and hand the caller a stream of block states. The stream starts with the flipped flag and
 * continues with whatever the subscribe call emits. Share passes the card to the navigator.
 * Download either opens a download start screen or hands the content to the pay handler.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class ActionsNavigationInteractor @Inject constructor(
    private val mNavigator: Navigator,
    private val mIntentStarter: IntentStarter,
    private val mHandleDownloadInteractor: HandleDownloadInteractor,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mStrings: StringResourceWrapper,
    private val mAbTestsManager: AbTestsManager,
    private val mWatchLaterDataInteractor: WatchLaterDataInteractor,
    private val mStateInteractor: ActionsStateInteractor,
    private val mSeasonsDataInteractor: SeasonDataInteractor,
    private val mCurrentEpisodeInteractor: CurrentEpisodeInteractor,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
) {

    /**
     * Maps the stored subscription flag with == false: a stored true gives false as the first
     * item, false gives true, and null also gives false. After that come the items of
     * subscribe(params), each turned into a block state by updateNotificationState.
     */
    fun onNotifyClick(params: ContentParams, onResult: (Observable<ActionsBlockState>) -> Unit) {
        val dataInteractor = mSubscribeDataInteractor
        // The assertion flags missing data, but the if below still guards the work. When data is
        // absent or a toggle is already pending, onResult is not called at all.
        Assert.assertTrue(dataInteractor.hasData())
        if (dataInteractor.hasData() && dataInteractor.mPendingSubscribedState == null) {
            val isSubscribed = dataInteractor.data
            val state = isSubscribed == false

            onResult.invoke(
                Observable.concatArray(
                    Observable.just(state),
                    dataInteractor.subscribe(params) as Observable<Boolean>
                ).map {
                    mStateInteractor.updateNotificationState(it)
                }
            )
        }
    }

    /**
     * Same pattern as onNotifyClick, applied to the watch-later flag and updateWatchLaterState.
     */
    fun onWatchLaterClick(params: ContentParams, onResult: (Observable<ActionsBlockState>) -> Unit) {
        val dataInteractor = mWatchLaterDataInteractor
        Assert.assertTrue(dataInteractor.hasData())
        if (dataInteractor.hasData() && dataInteractor.mPendingSubscribedState == null) {
            val add2WatchLater = dataInteractor.data
            val state = add2WatchLater == false

            onResult.invoke(
                Observable.concatArray(
                    Observable.just(state),
                    dataInteractor.subscribe(params) as Observable<Boolean>
                ).map {
                    mStateInteractor.updateWatchLaterState(it)
                }
            )
        }
    }

    /**
     * Shares the card's content.
     */
    fun onShareClick() {
        val card = mContentCardInfoInteractor.data ?: return
        mNavigator.shareContent(card.toContent(), false)
    }

    /**
     * A downloadable content opens the download start (a compilation from its first season);
     * otherwise the pay handler tells what download needs (a subscription, a purchase).
     */
    fun onDownloadClick() {
        // Card info and product options must both be loaded, or the click is ignored.
        val card = mContentCardInfoInteractor.data ?: return
        val productOptions = mProductOptionsDataInteractor.data ?: return
        val content = card.toContent()
        // The loaded options are attached to the content before the status check and the
        // navigation use it.
        content.productOptions = productOptions
        when {
            DownloadUtils.getContentDownloadableStatus(content, productOptions) == DownloadUtils.DownloadableStatus.DOWNLOADABLE ->
                if (content.isCompilation) mNavigator.showDownloadStartSerialScreen(content, 0)
                else mNavigator.showDownloadStartScreen(content)

            // A compilation that is not downloadable matches neither branch, so nothing happens.
            !content.isCompilation -> mHandleDownloadInteractor.handleDownloadPay(content, emptyArray())
        }
    }
}
