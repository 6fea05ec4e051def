/*
 * Loads TV channels for a pages block and turns them into display rows, handling taps and rocket
 * thumbnails as well. The outer class builds five collaborators and hands them to the base
 * interactor: a state mapper, a content holder keyed by channel id, a repository, a click handler
 * and a rocket element factory. The repository fetches channels and, only for server loads, adds
 * the casts for the next hour before wrapping the array in a success result. Other load types wrap
 * the array in a cached result without casts. The state mapper reads each channel's current cast
 * to fill in the program title, progress and live flag.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import io.reactivex.rxjava3.core.Observable

import kotlin.math.min

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.client.utils.content.PosterBlockStatus
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.DeviceUtils

/**
 * Composes the block from its nested collaborators; SimpleContentHolder identifies each channel by
 * its id.
 */
class TvChannelPagesBlockInteractor(
    block: Block,
    isSingleBlockInPage: Boolean,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    tvChannelsRepository: TvChannelsRepository,
    resources: ResourcesWrapper,
    timeProvider: TimeProvider,
    subscriptionController: SubscriptionController,
    perfSettingsController: PerfSettingsController,
) : BasePagesBlockInteractor<TvChannel>(
    block,
    StateInteractor(
        block,
        isSingleBlockInPage,
        resources,
        timeProvider,
        subscriptionController,
    ),
    SimpleContentHolder(
        block,
        perfSettingsController,
        { it.id }
    ),
    Repository(timeProvider, tvChannelsRepository),
    NavigationInteractor(navigator),
    RocketInteractor(block, rocket, rocketParents),
) {
    // When the block is alone on its page it uses the single-category view type; otherwise it uses
    // the modern block type.
    class StateInteractor(
        block: Block,
        isSingleBlockInPage: Boolean,
        private val mResources: ResourcesWrapper,
        private val mTimeProvider: TimeProvider,
        private val mSubscriptionController: SubscriptionController
    ) : BaseBlockHeaderStatePagesInteractor<TvChannel>(
        block,
        if (isSingleBlockInPage) {
            RecyclerViewTypeImpl.PAGES_TV_CHANNELS_BLOCK_SINGLE_CATEGORY
        } else {
            RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_BLOCK
        },
        RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_SLIM_THUMB_ANIM,
        resources = mResources
    ) {

        // Replaces state.items with exactly one TvChannelState per channel, in the same order as
        // the input array.
        override fun setItems(items: Array<TvChannel>, state: BlockState) {
            state.items = Array(items.size) {
                val item = items[it]
                TvChannelState().apply {
                    id = item.id
                    title = item.title

                    viewType = RecyclerViewTypeImpl.TV_CHANNEL_CATALOG_ITEM.viewType

                    val imageUrl = TvChannelsUtils.getImageUrl(item.thumbs)
                    // The size and compression level are appended to the base image url, so a base
                    // of ".../thumb" becomes ".../thumb/350x194/" followed by the level.
                    this.imageUrl = imageUrl + "/350x194/" + PosterUtils.getImageCompressionLevel(true)

                    // The flag after is_paid is passed as its negation, and the five remaining
                    // flags are fixed to false.
                    val contentShield = ContentUtils.getContentShield(
                        mResources,
                        mSubscriptionController,
                        item.subscription_names,
                        item.is_paid,
                        !item.is_paid,
                        false,
                        false,
                        false,
                        false,
                        false
                    )
                    subtitle = contentShield.text
                    val posterStatus = contentShield.posterBlockStatus
                    // Only SUBSCRIPTION and PAID get their own style and set a status flag. Every
                    // other status falls back to the default style and leaves both flags
                    // untouched.
                    posterStyle = when (posterStatus) {
                        PosterBlockStatus.SUBSCRIPTION -> R.style.TvChannelsSubscliptionPrice
                        PosterBlockStatus.PAID -> R.style.TvChannelsPaidPrice
                        else -> R.style.TvChannelsDefaultPrice
                    }
                    if (posterStatus == PosterBlockStatus.SUBSCRIPTION) {
                        statusSubscription = true
                    } else if (posterStatus == PosterBlockStatus.PAID){
                        statusPaid = true
                    }

                    val cast = item.currentCast
                    // Only the first telecast of the current cast is used; with no cast, or an
                    // empty or null telecast list, the value is null.
                    val telecast = if (cast != null && !cast.telecasts.isNullOrEmpty()) {
                        cast.telecasts[0]
                    } else {
                        null
                    }
                    currentContentText = telecast?.title ?: ""
                    // Progress is capped at 99, so a computed 100 is shown as 99. The title is
                    // empty when there is no telecast.
                    progress = min(99, TvChannelsUtils.calculateProgress(mTimeProvider, telecast))
                    // This is true only when a telecast exists and its live flag is true.
                    live = telecast?.live == true
                }
            }
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents,
    ) : BaseRocketPagesBlockInteractor<TvChannel>(block, rocket, rocketParents){

        /**
         * Null data gives no element; non-null data must be a TvChannel, or the cast throws.
         */
        override fun getRocketItemInitiator(index: Int, data: Any?): RocketUIElement? {
            val item = data as TvChannel?
            return item?.let {
                RocketUiFactory.tvChannelThumb(index, it.id, it.title)
            }
        }
    }

    class NavigationInteractor(
        private val mNavigator: Navigator
    ) : BaseNavigationPagesInteractor<TvChannel>() {

        /**
         * Nothing happens when the holder returns null at that position.
         */
        override fun forItemClick(content: ContentHolder<*>, position: Int) {
            (content.get(position) as TvChannel?)?.let {
                mNavigator.showTvChannelPlayer(it.id)
            }
        }
    }

    class Repository(
        private val mTimeProvider: TimeProvider,
        private val mTvChannelsRepository: TvChannelsRepository
    ) : BasePagesBlockRepository<TvChannel> {

        /**
         * Evaluated once per Repository instance and stored as "true" or "false".
         */
        private val mIsHevcAvailable: String = DeviceUtils.isHevcAvailable().toString()

        /**
         * Merges parameters and extracts tags, then requests channels. For ONLY_FROM_SERVER it
         * chains a cast request for those channel ids.
         */
        override fun request(offset: Int, count: Int, params: Map<String, String>, loadType: LoadType): Observable<*> {
            val newParams = HashMap<String, String>()
            // Set before putAll, so a "uhd" entry supplied by the caller overrides the device
            // value.
            newParams["uhd"] = mIsHevcAvailable
            newParams.putAll(params)

            // strip surrounding brackets and quotes, then split into trimmed tags
            val tags = newParams.remove("tags")?.let {
                // For example, ["news", "sport"] loses its brackets and quotes, is split into
                // "news" and " sport", and is trimmed to news and sport. The key is removed from
                // newParams, so it is passed only as the tag list.
                val preprocessed = if (it.startsWith('[')) it.substring(1, it.length - 1) else it
                preprocessed.replace("\"", "").split(",").map {
                    // Trims every character up to and including the space, which covers control
                    // characters as well as spaces.
                    it.trim { char -> char <= ' ' }
                }
            }
            // The repository's answers are the channel and telecast arrays (its interface is raw).
            @Suppress("UNCHECKED_CAST")
            return (mTvChannelsRepository.getTvChannels(newParams, tags?.let { ArrayList(it) }, offset, count) as Observable<Array<TvChannel>>)
                .flatMap {tvChannels ->
                    if (loadType == LoadType.ONLY_FROM_SERVER) {
                        // Server time is truncated to the minute in UTC, so 12:34:56.789 gives a
                        // window from 12:34:00Z to 13:34:00Z.
                        val offsetTime = DateTime(mTimeProvider.serverTime)
                            .withZone(DateTimeZone.UTC)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
                        (mTvChannelsRepository.getTvChannelCasts(
                            tvChannels.map { it.id }.toIntArray(),
                            offsetTime.toString(ISODateTimeFormat.dateTimeNoMillis()),
                            offsetTime.plusHours(1)
                                .toString(ISODateTimeFormat.dateTimeNoMillis())
                        ) as Observable<Array<TvChannelCast>>)
                            .doOnNext { casts ->
                                tvChannels.forEach {
                                    // Each channel is mutated in place and receives the first cast
                                    // whose tvchannel_id matches its id, or null if none does.
                                    it.currentCast =
                                        casts.find { cast -> cast.tvchannel_id == it.id }
                                }
                            }
                            .map {
                                // Emits the same channel array, now carrying casts, wrapped as a
                                // server success.
                                SuccessResult(tvChannels)
                            }
                    } else {
                        // Non-server loads skip the cast request, so currentCast is not set here.
                        Observable.just(CachedResult(tvChannels))
                    }
                }
        }
    }

}
