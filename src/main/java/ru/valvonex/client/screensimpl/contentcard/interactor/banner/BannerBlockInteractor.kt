/*
 * Builds the banner block of a content card by loading branding through the data interactor,
 * turning it into a block state and queueing its image for prefetch, with a hidden state when
 * loading fails or yields nothing. It also wires two screen events. A click opens the branding
 * link, sends a Rocket click event and sends the click audit. A visibility event sends a section
 * impression every time and the pixel audit once. Each handler reads the current branding back
 * from the data interactor held by the navigation, rocket or audit interactor, and clearData
 * re-arms the one-time audit.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.BannerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BannerVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.content.Branding
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.Assert
import ru.valvonex.modelrepository.AuditHelper

@BasePresenterScope
class BannerBlockInteractor @Inject constructor(
    val mAuditInteractor: BannerAuditInteractor,
    val mStateInteractor: BannerStateInteractor,
    val mDataInteractor: BannerDataInteractor,
    val mNavigationInteractor: BannerNavigationInteractor,
    val mRocketInteractor: BannerRocketInteractor,
    val mPrefetcher: Prefetcher,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<BannerBlockState>(contentParamsHolder) {

    /**
     * Becomes true after the first visibility event passes the filter; only clearData sets it back
     * to false.
     */
    var mIsAlreadyWatched = false

    /**
     * The invisible-state fallback is built once, when this chain is assembled; an error at any
     * step above it replaces the stream with that single hidden state.
     */
    override fun requestState(contentParams: ContentParams): Observable<BannerBlockState> =
        mDataInteractor.fireObservable(contentParams, true)
            .map { branding ->
                mStateInteractor.createBlockState(branding)
            }
            .doOnNext { state ->
                mPrefetcher.enque(state.imageUrl)
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(createEmptyState())

    // The hidden banner, for a load that brought no branding
    private fun createEmptyState(): Observable<BannerBlockState> =
        Observable.just(mStateInteractor.createInvisibleState())

    /**
     * Within each flow the onEach steps run in order for every event, so a click navigates before
     * it reports.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val click = collector.ofType(BannerClickEvent::class.java)
            .onEach {
                val dataInteractor = mNavigationInteractor.mDataInteractor
                // If branding is null the link is not opened, but the later steps still run and
                // each skip on their own null check.
                Assert.assertTrue(dataInteractor.hasData())
                val branding = dataInteractor.data as Branding?
                if (branding != null) {
                    mNavigationInteractor.mNavigator.openLinkWithAudit(branding.link, true)
                }
            }
            .onEach {
                val branding = mRocketInteractor.mDataInteractor.data as Branding?
                if (branding != null) {
                    mRocketInteractor.mContentCardRocketInteractor.sendClickEvent(
                        RocketUiFactory.banner(branding.id.toString())
                    )
                }
            }
            .onEach {
                val branding = mAuditInteractor.mDataInteractor.data as Branding?
                if (branding != null) {
                    AuditHelper.sendAudit(branding.click_audit)
                }
            }

        val visible = collector.ofType(BannerVisibleEvent::class.java)
            .onEach {
                // This comes before the filter, so every visibility event is reported as an
                // impression, not just the first.
                val branding = mRocketInteractor.mDataInteractor.data as Branding?
                if (branding != null) {
                    mRocketInteractor.mContentCardRocketInteractor.sendSectionImpression(
                        RocketUiFactory.banner(branding.id.toString())
                    )
                }
            }
            // the visibility audit is sent only once until the data is cleared
            .filter { !mIsAlreadyWatched }
            .onEach {
                val branding = mAuditInteractor.mDataInteractor.data as Branding?
                if (branding != null) {
                    AuditHelper.sendAudit(branding.px_audit)
                }
                // The flag is set even when branding was null, so no pixel audit is sent for this
                // load until clearData.
                mIsAlreadyWatched = true
            }
        return arrayOf(click, visible)
    }

    override fun clearData() {
        // Clearing the data and resetting the flag together lets the next load send its own pixel
        // audit.
        mDataInteractor.clearData()
        mIsAlreadyWatched = false
    }
}
