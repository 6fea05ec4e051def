/*
 * Maps the results of the player presenter's reactive streams, and the variant number fixed at
 * construction chooses which mapping apply runs. Variant 0 returns the watch-seconds count.
 * Variant 1 turns a channel array into the channel list state. Variant 2 returns an observable
 * that never emits. Every other variant folds channel casts into the programme state, grouped by
 * day. Variants 1 and above 2 read and write presenter fields (mTvChannelsState, mProgramsDateMap,
 * mProgramState) in place, so the presenter holds that state between calls.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import java.util.Arrays
import java.util.Date
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelItemState
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils

/**
 * Variants 0 and 2 ignore the input. Variant 1 needs an Array<TvChannel> and every other variant
 * needs an Array<TvChannelCast>, or the cast throws.
 */
class TvChannelPlayerScreenPresenterLambda1(private val presenter: TvChannelPlayerScreenPresenter, private val variant: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        when (variant) {
            // Watched seconds on every tick
            0 -> return presenter.mEmbeddedPlayerStatisticsController.mWatchingCounter.getWatchSeconds()
            // Channel list to the channels state
            1 -> {
                val channels = o as Array<TvChannel>
                // Sorts the incoming array in place, so the caller's array is reordered too;
                // TvChannelPriorityOrder decides the order.
                Arrays.sort(channels) { channel1, channel2 -> TvChannelPriorityOrder(channel1, channel2) }
                val tvChannels = arrayOfNulls<TvChannelItemState>(channels.size)
                for (i in channels.indices) {
                    // Defaults for a channel with no current cast or no first telecast: 0 percent
                    // progress and empty name and time strings.
                    var progressPercent = 0
                    var castName = ""
                    var castTime = ""
                    val cast = channels[i].currentCast
                    if (cast != null) {
                        // Progress is computed whenever a cast exists, even if its first telecast
                        // is missing; in that case calculateProgress is given null.
                        progressPercent = TvChannelsUtils.calculateProgress(presenter.mTimeProvider, ArrayUtils.get(0, cast.telecasts))
                    }
                    if (cast != null && ArrayUtils.get(0, cast.telecasts) != null) {
                        castName = cast.telecasts[0].title
                    }
                    if (cast != null) {
                        val firstTelecast = ArrayUtils.get(0, cast.telecasts)
                        if (firstTelecast != null) {
                            // The time text is the formatted start, a space, then the category;
                            // for example, a formatted start of "19:00" and the category News give
                            // "19:00 News".
                            castTime = TvChannelsUtils.formatStartTime(presenter.mTimeProvider, firstTelecast.start) +
                                    " " + firstTelecast.category
                        }
                    }
                    // The compression suffix is appended only when a base URL exists; otherwise
                    // the URL stays null.
                    val thumbUrl = if (TvChannelsUtils.getImageUrl(channels[i].thumbs) != null) TvChannelsUtils.getImageUrl(channels[i].thumbs) + PosterUtils.getImageCompressionLevel(true) else null
                    val logoUrl = if (TvChannelsUtils.getImageUrl(channels[i].logo) != null) TvChannelsUtils.getImageUrl(channels[i].logo) + PosterUtils.getImageCompressionLevel(true) else null
                    val initData = presenter.mInitData as TvChannelInitData?
                    Assert.assertNotNull(initData)
                    // A channel is marked selected when its id equals the init data's channelId;
                    // with null init data no channel is selected.
                    val isSelected = if (initData != null) initData.channelId == channels[i].id else false
                    tvChannels[i] = TvChannelItemState(channels[i].id, channels[i].title,
                            thumbUrl, progressPercent, castName, castTime, logoUrl,
                            isSelected, channels[i].is_paid, channels[i].category_id
                    )
                }
                val channelsState = TvChannelsState(tvChannels, "")
                // The new state is stored on the presenter and also returned.
                presenter.mTvChannelsState = channelsState
                return channelsState
            }
            // Streams loaded: never completes, sends finish and resets when disposed
            2 -> {
                // The input is ignored. The empty consumer adds nothing on subscribe, so only
                // disposal runs TvChannelPlayerScreenPresenterLambda45.
                val observable: Observable<Any> = ObservableNever.INSTANCE
                return observable.doOnLifecycle(Functions.emptyConsumer(), TvChannelPlayerScreenPresenterLambda45(presenter))
            }
            // Channel casts to the programme state, grouped by day
            else -> {
                val casts = o as Array<TvChannelCast>
                if (ArrayUtils.notEmpty(casts)) {
                    if (ArrayUtils.notEmpty(casts[0].telecasts)) {
                        for (cast in casts[0].telecasts) {
                            // Telecasts are bucketed by getProgramDay, and a list is created the
                            // first time a day appears. The map is not cleared here, so a repeat
                            // call appends to the existing day lists.
                            if (!presenter.mProgramsDateMap.containsKey(TvChannelPlayerScreenPresenter.getProgramDay(cast))) {
                                presenter.mProgramsDateMap.put(TvChannelPlayerScreenPresenter.getProgramDay(cast), ArrayList())
                            }
                            val dayPrograms = presenter.mProgramsDateMap.get(TvChannelPlayerScreenPresenter.getProgramDay(cast))!!
                            val startTime = TvChannelsUtils.formatStartTime(presenter.mTimeProvider, cast.start)
                            val progress = TvChannelsUtils.calculateProgress(presenter.mTimeProvider, cast)
                            val start = DateUtils.parseIso8601Date(cast.start)
                            val end = DateUtils.parseIso8601Date(cast.end)
                            val now = Date(TvChannelsUtils.getCurrentTVTime(presenter.mTimeProvider))
                            // A telecast is current only when now is strictly after its start and
                            // strictly before its end, so at the exact start instant it is not
                            // current.
                            val isCurrent = now.after(start) && now.before(end)
                            dayPrograms.add(TvChannelProgramItemState(cast.id, cast.title, cast.category, startTime, progress, isCurrent))
                        }
                        presenter.mProgramState.channelName = (presenter.mInitData as TvChannelInitData).channelName
                        val dayStates = ArrayList<TvChannelProgramDayState>()
                        val programsDateMap = presenter.mProgramsDateMap
                        // Day states follow the map's key order; each day is labelled dd.MM plus
                        // its day-of-week number, so 5 March gives "05.03".
                        for (time in programsDateMap.keys) {
                            val programs = ArrayUtils.toArray(programsDateMap.get(time)) as Array<TvChannelProgramItemState>
                            dayStates.add(TvChannelProgramDayState(time.toString("dd.MM"), time.dayOfWeek().get(), programs))
                        }
                        presenter.mProgramState.programStates = ArrayUtils.toArray(dayStates) as Array<TvChannelProgramDayState>
                    }
                }
                // Only the first cast is read. If the array or its telecasts are empty, the
                // previous mProgramState is returned unchanged.
                return presenter.mProgramState
            }
        }
    }
}
