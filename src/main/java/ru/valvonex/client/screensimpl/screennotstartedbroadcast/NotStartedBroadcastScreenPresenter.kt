/*
 * Builds the single state for the screen shown when a TV program or broadcast has not started yet,
 * and handles its button events. onInited runs with the init data, picks title and subtitle
 * strings by type, turns the time left until the start into text, and fires the state.
 * subscribeToScreenEvents turns each of the three button events into rocket reporting and
 * navigation: it either opens the channel player or closes the screen.
 */
package ru.valvonex.client.screensimpl.screennotstartedbroadcast

import ru.valvonex.client.R

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.NotStartedBroadcastInitData
import ru.valvonex.models.screen.state.NotStartedBroadcastState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class NotStartedBroadcastScreenPresenter @Inject constructor(
    private val rocketInteractor: NotStartedBroadcastRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<NotStartedBroadcastInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {

    override fun onLeave() {
        // do nothing
    }

    override fun onEnter() {
        // do nothing
    }

    /**
     * Derives all display text from initData, so initData must be set before this runs. The
     * countdown text is computed once here and is not refreshed by this presenter.
     */
    override fun onInited() {
        val initData = this.initData
        // A missing channel gives an empty title, which still fills the channel argument of the
        // subtitle.
        val tvChannelTitle = initData.tvChannel?.title ?: ""
        val type = initData.type
        val startTime = initData.startTime

        val notStartedBroadcastState = NotStartedBroadcastState()
        var notStartedBroadcastString = ""

        when (type) {
            NotStartedBroadcastInitData.Type.TV_PROGRAM -> {
                notStartedBroadcastString = strings.getString(R.string.not_started_program)
            }

            NotStartedBroadcastInitData.Type.BROADCAST -> {
                notStartedBroadcastString = strings.getString(R.string.not_started_broadcast)
            }
            else -> {}
        }

        notStartedBroadcastState.title = notStartedBroadcastString

        // Rounds the start up to a whole minute, e.g. 18:29:10 becomes 18:30:00, so a partial
        // minute counts as a full one in the countdown.
        val nearestMinutes = DateTime(startTime)
            .minuteOfHour()
            .roundCeilingCopy()

        val dateNow = DateTime.now()

        // Seconds from now until the rounded start. The integer division below truncates, so 90000
        // seconds gives days = 1.
        val seconds = Duration(dateNow, nearestMinutes).standardSeconds.toInt()

        val days = seconds / 24 / 60 / 60
        val hours = DateUtils.getHours(seconds)
        val minutes = DateUtils.getMinutes(seconds)

        var hoursString = strings.getQuantityString(R.plurals.hours, hours, hours)
        val minutesString = strings.getQuantityString(R.plurals.minutes, minutes, minutes)

        // There are three text forms. A start a day or more away shows its absolute date.
        // Otherwise the text is hours plus minutes, hours alone when the minutes are zero, or
        // minutes alone when the start is under an hour away.
        if (days >= 1) {
            // start date and time shown in Moscow time
            val zone = DateTimeZone.forID("Europe/Moscow")
            // Prints the unrounded startTime in the Moscow zone, using the device's default locale
            // for month names.
            hoursString = DateTimeFormat.forPattern("d\u00a0MMMM \u0432\u00a0HH:mm\u00a0\u043c\u0441\u043a")
                .withZone(zone)
                .withLocale(Locale.getDefault())
                .print(DateTime(startTime, zone))
        } else if (hours in 1..23 && minutes > 0) {
            // Joins the parts with a non-breaking space so they stay on one line, e.g. 2 hours
            // then 15 minutes.
            hoursString += "\u00a0$minutesString"
        } else if (hours !in 1..23) {
            // When less than an hour remains and the minute count is zero, the text shows one
            // minute rather than zero.
            if (minutes == 0) {
                hoursString = strings.getQuantityString(R.plurals.minutes, 1, 1)
            } else {
                hoursString = strings.getQuantityString(R.plurals.minutes, minutes, minutes)
            }
        }

        var subtitleId = 0

        // Starts a day or more away use the offline subtitle variants, whose first argument is the
        // formatted date instead of a duration.
        if (days >= 1) {
            when (type) {
                NotStartedBroadcastInitData.Type.BROADCAST -> {
                    subtitleId = R.string.not_started_broadcast_substitle_offline
                }

                NotStartedBroadcastInitData.Type.TV_PROGRAM -> {
                    subtitleId = R.string.not_started_program_substitle_offline
                }
                else -> {}
            }
        } else {
            when (type) {
                NotStartedBroadcastInitData.Type.BROADCAST -> {
                    subtitleId = R.string.not_started_broadcast_substitle
                }

                NotStartedBroadcastInitData.Type.TV_PROGRAM -> {
                    subtitleId = R.string.not_started_program_substitle
                }
                else -> {}
            }
        }

        // The format arguments are the time text built above, then the channel title.
        notStartedBroadcastState.subtitle = strings.getString(subtitleId, hoursString, tvChannelTitle)

        notStartedBroadcastState.primaryButtonText = strings.getString(R.string.go_to_channel)
        notStartedBroadcastState.otherButtonText = strings.getString(R.string.cancel)

        // Publishes the finished state. This is the only place in this presenter that emits state.
        fireState(notStartedBroadcastState)
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(

        session.ofType(NotStartedBroadcastScreenEvents.PrimaryButtonClick::class.java)
            .onEach {

                // Only broadcasts report this click to rocket. TV programs skip the report but
                // navigate the same way.
                if (rocketInteractor.initData.type == NotStartedBroadcastInitData.Type.BROADCAST) {
                    val element = RocketUiFactory.primaryButton(
                        "go_to_channel",
                        rocketInteractor.strings.getString(R.string.go_to_channel)
                    )
                    rocketInteractor.rocket.click(element, rocketInteractor.provideRocketSection())
                }

                val tvChannel = initData.tvChannel
                if (tvChannel != null) {
                    // The channel's on-air screen is its player.
                    navigator.doInOneTransaction { nav -> with(nav) {
                        navigator.showTvChannelPlayer(tvChannel)
                    }}
                } else {
                    // A missing channel is reported through Assert, and the screen closes instead
                    // of navigating.
                    Assert.fail("Tv channel is null")
                    navigator.closeCurrentFragment()
                }
            },

        session.ofType(NotStartedBroadcastScreenEvents.OtherButtonClick::class.java)
            .onEach {

                if (rocketInteractor.initData.type == NotStartedBroadcastInitData.Type.BROADCAST) {
                    val element = RocketUiFactory.otherButton(
                        "cancel",
                        rocketInteractor.strings.getString(R.string.cancel)
                    )
                    rocketInteractor.rocket.click(element, rocketInteractor.provideRocketSection())
                }

                navigator.closeCurrentFragment()
            },

        session.ofType(NotStartedBroadcastScreenEvents.CloseButtonClick::class.java)
            .onEach {
                // Unlike the other two buttons, the close button sends its rocket event for every
                // type.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            }
    )
}
