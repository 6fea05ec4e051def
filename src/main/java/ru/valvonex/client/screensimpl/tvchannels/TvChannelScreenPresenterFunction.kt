/*
 * Converts loaded channel schedules into the presenter's program state and supplies helpers for
 * the streams chain. The schedule function files each telecast of the first returned channel into
 * presenter.programsDateMap by program day. It then rebuilds programState from the whole map,
 * removing duplicate ids within each day. The map and programState belong to the presenter, so
 * results build up across calls. The other two functions map timer ticks to watched seconds and
 * turn loaded streams into a never-emitting observable whose disposal runs the finish action.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import java.util.Date
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

internal class TvChannelScreenPresenterFunction(
    private val presenter: TvChannelScreenPresenter
) : Function<Array<TvChannelCast>, TvChannelProgramState> {
    override fun apply(t: Array<TvChannelCast>): TvChannelProgramState {
        val channelCastArray = t
        // An empty array, or a first cast without telecasts, leaves programState untouched, and
        // only its copy is returned.
        if (ArrayUtils.notEmpty(channelCastArray)) {
            val channelCast = channelCastArray[0]
            if (ArrayUtils.notEmpty(channelCast.telecasts)) {
                // Items are appended, not replaced, so a telecast loaded twice sits twice in its
                // day's list until the de-duplication below.
                for (tvCast in channelCast.telecasts) {
                    if (!presenter.programsDateMap.containsKey(TvChannelScreenPresenter.getProgramDay(tvCast))) {
                        presenter.programsDateMap[TvChannelScreenPresenter.getProgramDay(tvCast)] = ArrayList()
                    }
                    val list = presenter.programsDateMap[TvChannelScreenPresenter.getProgramDay(tvCast)]
                    list?.add(TvChannelProgramItemState(
                        tvCast.id,
                        tvCast.title,
                        tvCast.category,
                        TvChannelsUtils.formatStartTime(presenter.timeProvider, tvCast.start),
                        TvChannelsUtils.calculateProgress(presenter.timeProvider, tvCast),
                        Date(TvChannelsUtils.getCurrentTVTime(presenter.timeProvider)).let { now ->
                            now.after(DateUtils.parseIso8601Date(tvCast.start))
                                    && now.before(DateUtils.parseIso8601Date(tvCast.end))
                        }
                    ))
                }
                presenter.programState.channelName = (presenter.initData as TvChannelInitData).channelName
                val channelPrograms = ArrayList<TvChannelProgramDayState>()
                // Days come out in the map's iteration order, and every day's list is rebuilt from
                // scratch on each call.
                for (entry in presenter.programsDateMap.entries) {
                    val uniqueList: MutableSet<Int> = HashSet()
                    val arrayList = ArrayList<TvChannelProgramItemState>()
                    val entryValue = entry.value
                    for (item in entryValue) {
                        // HashSet.add returns false for an id already seen, so the first item with
                        // that id wins. For example, ids 5, 7, 5 yield 5, 7.
                        val isUnique = uniqueList.add(item.id)
                        if (isUnique) {
                            arrayList.add(item)
                        }
                    }
                    // The day label uses the "dd.MM" pattern, for example 03.11. The second
                    // argument is the key's day-of-week number.
                    channelPrograms.add(TvChannelProgramDayState(entry.key.toString("dd.MM"),
                            entry.key.dayOfWeek().get(),
                            arrayList.toTypedArray()))
                }
                presenter.programState.programStates = ArrayUtils.toArray(channelPrograms)

            }
        }
        return presenter.programState.copy() as TvChannelProgramState
    }

}

internal class TvChannelScreenPresenterWatchSecondsFunction(
    private val presenter: TvChannelScreenPresenter
) : Function<Long, Int> {
    /**
     * Ignores the tick value and returns the watch counter's current total seconds.
     */
    override fun apply(t: Long): Int =
        presenter.embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
}

/**
 * Used in a flatMap after streams load. The returned observable never emits or completes, so the
 * outer stream stays open until it is disposed.
 */
internal class TvChannelScreenPresenterStreamsFinishFunction(
    private val presenter: TvChannelScreenPresenter
) : Function<TvStreams, Observable<Any>> {
    // Never emits; the finish action runs when the subscription is disposed
    override fun apply(t: TvStreams): Observable<Any> =
        ObservableNever.INSTANCE.doOnLifecycle(Functions.emptyConsumer(), TvChannelScreenPresenterFinishAction(presenter))
}
