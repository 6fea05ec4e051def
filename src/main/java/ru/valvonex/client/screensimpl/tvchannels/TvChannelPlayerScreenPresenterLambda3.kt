/*
 * Builds a fresh player screen state from the loaded casts, the availability status and the user
 * identity, and also serves as an event filter and a per-second callback. apply fills the current
 * and next cast details from the first channel cast and picks the landing texts by country and
 * purchase option. It also records the payment flag and the channel id on the presenter. test uses
 * the variant to drop repeated events. consume follows cast changes through the presenter's
 * mTvCastMeter and pushes each new epg id into statistics.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.client.player.SecondsConsumer
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor.TvChannelAvailabilityStatus
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.logging.L
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.utils.ArrayUtils

class TvChannelPlayerScreenPresenterLambda3(private val presenter: TvChannelPlayerScreenPresenter, private val variant: Int) : Function3<Array<TvChannelCast>,
        TvChannelAvailabilityStatus,
        WhoAmI, TvChannelPlayerScreenState>, Predicate<Any>, SecondsConsumer {
    override fun apply(channelCasts: Array<TvChannelCast>,
                       status: TvChannelAvailabilityStatus,
                       whoAmI: WhoAmI): TvChannelPlayerScreenState {
        // Only the exact code "US" counts, because String equals is case-sensitive.
        val isUsa = whoAmI.country_code.equals("US")
        val state = TvChannelPlayerScreenState()
        state.isUsaLanding = isUsa
        state.hasToShowLanding = !status.isPaid
        if (ArrayUtils.notEmpty(channelCasts) && ArrayUtils.notEmpty(channelCasts[0].telecasts)) {
            val telecasts = channelCasts[0].telecasts
            // Cast details are filled only when the first telecast exists; otherwise those fields
            // keep the defaults of a new state.
            if (telecasts[0] != null) {
                val cast = ArrayUtils.get(0, telecasts)!!
                val nextCast = ArrayUtils.get(1, channelCasts[0].telecasts)
                state.channelCastName = cast.title
                state.channelCastTime = TvChannelsUtils.formatStartTime(presenter.mTimeProvider, cast.start)
                state.channelCastGenre = cast.category
                state.currentCastDetailDescription = cast.description
                if (nextCast != null) {
                    state.nextCastTime = presenter.mStrings.getString(R.string.tv_channel_player_next_cast_time,
                            TvChannelsUtils.formatStartTime(presenter.mTimeProvider, nextCast.start))
                    state.nextCastName = nextCast.title
                    state.nextCastGenre = nextCast.category
                } else {
                    state.nextCastTime = ""
                    state.nextCastName = ""
                    state.nextCastGenre = ""
                }
                state.progress = TvChannelsUtils.calculateProgress(presenter.mTimeProvider, cast)
                state.thumbUrl = TvChannelsUtils.getImageUrl(cast.thumbs)?.let { it + PosterUtils.getImageCompressionLevel(true) }
                // The presenter's shared state keeps the whole telecast array, not only the two
                // telecasts shown.
                presenter.mPlayerScreenState.tvCasts = channelCasts[0].telecasts
            }
        }

        // Landing texts depend on the country and the purchase option's object
        val purchaseOption = status.purchaseOption
        val strings = presenter.mStrings
        // These defaults stay for users outside the US whose purchase option is null or has an
        // object id other than 106, 107, 110 or 111.
        var landingTitle = strings.getString(2131954853)
        var landingDescription = strings.getString(2131954850)
        // The US check takes precedence over the purchase option, and only ids 110 and 111 also
        // change the description.
        if (isUsa) {
            landingTitle = strings.getString(2131954858)
        } else if (purchaseOption != null) {
            when (purchaseOption.object_id) {
                106 -> landingTitle = strings.getString(2131954854)
                107 -> landingTitle = strings.getString(2131954855)
                110 -> {
                    landingTitle = strings.getString(2131954857)
                    landingDescription = strings.getString(2131954852)
                }
                111 -> {
                    landingTitle = strings.getString(2131954856)
                    landingDescription = strings.getString(2131954851)
                }
            }
        }
        state.tvChannelsLandingTitle = landingTitle
        state.tvChannelsLandingDescription = landingDescription
        // The unpaid flag is stored on the presenter and sets the final value of hasToShowLanding.
        presenter.mWasNotPaid = !status.isPaid
        state.hasToShowLanding = presenter.mWasNotPaid
        presenter.mPlayerScreenState.channelId = (presenter.mInitData as TvChannelInitData).channelId
        return state
    }

    override fun test(o: Any): Boolean {
        // Variant 2 expects a TvProgrammeChangeEvent. Every other variant expects a
        // TvChannelClickEvent and passes only clicks on a channel other than the one in the init
        // data.
        return when (variant) {
            // Events for the page at mLastPagePosition are filtered out.
            2 -> (o as TvProgrammeChangeEvent).pagePosition != presenter.mLastPagePosition
            else -> (presenter.mInitData as TvChannelInitData).channelId != (o as TvChannelClickEvent).channelId
        }
    }

    override fun consume(seconds: Int) {
        // Reports a programme change once the current cast differs from the last one
        if (presenter.mTvCastMeter != null) {
            val tvCastMeter = presenter.mTvCastMeter!!
            val currentCast = tvCastMeter.getCurrentCast()
            if (currentCast != null) {
                val lastCast = tvCastMeter.mLastCast
                // A change is reported only when a previous cast was recorded and the current cast
                // is a different object; the check compares identity, not content.
                if (lastCast != null && currentCast !== lastCast) {
                    tvCastMeter.mLastCast = currentCast
                    val epgId = currentCast.id
                    L.l4("TvChannelPlayerScreenPresenter",
                            "mTvCastMeter.checkProgramChanged(epgId -> { ... }) - epgId: $epgId")
                    presenter.mChannelsStatistics.setEpgChanged(epgId)
                    presenter.mEpgId = epgId
                    presenter.actualizeStatisticsPayload()
                }
            }
            // The first tick that finds a current cast only records it in mLastCast, so the
            // initial cast never triggers setEpgChanged here.
            if (tvCastMeter.mLastCast == null) {
                tvCastMeter.mLastCast = currentCast
            }
        }
    }
}
