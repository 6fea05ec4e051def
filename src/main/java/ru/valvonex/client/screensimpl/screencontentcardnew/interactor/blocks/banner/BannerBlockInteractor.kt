/*
 * Builds a banner block state from the first branding entry of a content card and handles the
 * screen's banner click and visibility events. loadDataInternal saves that branding in a volatile
 * field, and both event handlers read it, so an event handled before any data loads hits the null
 * branch, raises an assert and does nothing else. Clicks run navigation, a click analytics event
 * and the click audit. Visibility events send an impression and the pixel audit until clearData
 * resets the watched flag.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.BannerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BannerVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.logging.Buglytics
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.models.content.Branding
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class BannerBlockInteractor @Inject constructor(
    private val stateInteractor: BannerStateInteractor,
    private val rocketInteractor: BannerRocketInteractor,
    private val navigationInteractor: BannerNavigationInteractor,
    private val prefetcher: Prefetcher,
) : ContentCardBlockInteractor<NewBannerBlockState>() {
    /**
     * Written only in loadDataInternal's map and read by both event handlers, so it holds the most
     * recently loaded branding.
     */
    @Volatile
    private var branding: Branding? = null

    /**
     * Becomes true after the first visibility event that finds a branding; clearData sets it back
     * to false.
     */
    @Volatile
    private var mIsAlreadyWatched: Boolean = false

    override fun clearData() {
        mIsAlreadyWatched = false
    }

    /**
     * A null or empty branding list gives an empty flow, so no state is emitted; with three
     * entries, only the first one is used.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewBannerBlockState> {
        return flowOf(info.model.branding)
            .filterNotNull()
            .filter {
                it.isNotEmpty()
            }
            .map {
                val branding = it.first()
                // Saved before the state is built, so later clicks and impressions refer to the
                // same branding that the banner shows.
                this@BannerBlockInteractor.branding = branding
                stateInteractor.createVisibleState(branding)
            }
    }

    override fun prefetchImages(state: NewBannerBlockState) {
        state as NewBannerBlockState
        prefetcher.enqueue(state.imageUrl)
    }

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val bannerClicks = collector.ofType<BannerClickEvent>()
            .onEach {
                // Copied into a local so that the null check and the calls below all use one
                // value, even if another load replaces the field.
                val branding = this@BannerBlockInteractor.branding
                if (branding == null) {
                    Buglytics.logAndShowAssert { "branding is null!" }
                    return@onEach
                }
                navigationInteractor.handleNavigation(branding)
                rocketInteractor.sendBannerClickEvent(branding)
                AuditHelper.sendAudit(branding.click_audit)
            }

        // impressions are reported only until the banner has been seen once
        val visibilityEvents = collector.ofType<BannerVisibleEvent>()
            .filter { !mIsAlreadyWatched }
            .onEach {
                val branding = this@BannerBlockInteractor.branding
                if (branding == null) {
                    Buglytics.logAndShowAssert { "branding is null!" }
                    return@onEach
                }
                rocketInteractor.sendBannerImpressionEvent(branding)

                if (!mIsAlreadyWatched) {
                    AuditHelper.sendAudit(branding.px_audit)
                }
                mIsAlreadyWatched = true
            }
        return arrayOf(
            bannerClicks,
            visibilityEvents,
        )
    }
}
