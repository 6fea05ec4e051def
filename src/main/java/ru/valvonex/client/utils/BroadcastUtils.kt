/*
 * Turns a BroadcastInfo's status, live-stream flag and start times into display values: a short
 * status id, a thumbnail TextBadge and a status shield. The badge builders call the two date
 * helpers, which read different start-time fields: the thumbnail date formats game_start_time in
 * Moscow time with Joda, while the shield date goes through DateUtils with broadcast_start_time.
 * All texts come from the StringResourceWrapper passed in, and the object keeps no state.
 */
package ru.valvonex.client.utils

import ru.valvonex.client.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

object BroadcastUtils {
    @JvmStatic
    fun getBroadcastUiId(info: BroadcastInfo, isVodAvailable: Boolean): String? {
        // Order sets priority: the live-stream flag wins even over COMPLETED, and "date" is
        // returned only when the broadcast is neither live nor completed but a VOD exists;
        // anything else gives null.
        return when {
            info.videostream_status -> "running"
            info.status == BroadcastStatus.COMPLETED -> "completed"
            isVodAvailable -> "date"
            else -> null
        }
    }

    fun getTextBadgeInfoThumb(
        broadcastInfo: BroadcastInfo,
        stringResourceWrapper: StringResourceWrapper
    ): TextBadge {
        // First match wins, so APPROVED shows the date even with the stream flag set, and a
        // completed broadcast with non-empty additional_data gets the gorko badge before the plain
        // finished one. Any other case, such as RUNNING without the flag, falls back to the date
        // badge, whose text is null when game_start_time is missing.
        return when {
            broadcastInfo.status === BroadcastStatus.APPROVED -> TextBadge(
                getBroadcastThumbDate(broadcastInfo),
                R.style.TextBadgeStyle_Resh,
                "resh"
            )
            broadcastInfo.videostream_status -> TextBadge(
                stringResourceWrapper.getString(R.string.on_air_now),
                R.style.TextBadgeStyle_Dor,
                "dor"
            )
            broadcastInfo.status === BroadcastStatus.COMPLETED && !broadcastInfo.videostream_status && !broadcastInfo.additional_data.isNullOrEmpty() -> TextBadge(
                stringResourceWrapper.getString(R.string.gorko_badge),
                R.style.TextBadgeStyle_Surin,
                "surin"
            )
            broadcastInfo.status === BroadcastStatus.COMPLETED && !broadcastInfo.videostream_status -> TextBadge(
                stringResourceWrapper.getString(R.string.finished),
                R.style.TextBadgeStyle_Gudi,
                "gudi"
            )
            else -> TextBadge(
                getBroadcastThumbDate(broadcastInfo),
                R.style.TextBadgeStyle_Resh,
                "resh"
            )
        }
    }

    fun getStatusShield(
        broadcastInfo: BroadcastInfo,
        stringResourceWrapper: StringResourceWrapper,
        isVodAvailable: Boolean
    ): TextBadge? {
        // Unlike the thumbnail badge, the shield depends on status alone; the live-stream flag is
        // not read, and unlisted statuses give no shield.
        return when (broadcastInfo.status) {
            BroadcastStatus.APPROVED -> TextBadge(
                getConvenientDateTimeString(broadcastInfo),
                "dor",
                TextBadge.Type.WAITING,
                R.style.TextBadgeStyle_Dor
            )
            BroadcastStatus.RUNNING -> TextBadge(
                stringResourceWrapper.getString(if (isVodAvailable) R.string.on_air_now_continued else R.string.broadcast_status_running),
                "alli",
                TextBadge.Type.RUNNING,
                R.style.TextBadgeStyle_Alli
            )
            BroadcastStatus.RECORD_AVAILABLE -> {
                val text: String = if (isVodAvailable) {
                    stringResourceWrapper.getString(R.string.available_until)
                } else {
                    // Without a VOD the shield names the end date: a null or blank available_until
                    // gives the available-now text, otherwise Joda's DateTime constructor parses
                    // the value and throws on a string it cannot parse.
                    val availableUntil: String? = broadcastInfo.available_until
                    if (availableUntil.isNullOrBlank()) {
                        stringResourceWrapper.getString(R.string.available_now)
                    } else {
                        val date: String =
                            DateTime(availableUntil).toString("d MMMMM", Locale.getDefault())
                        stringResourceWrapper.getString(R.string.available_until_badge, date)
                    }
                }
                TextBadge(
                    text,
                    "surin",
                    TextBadge.Type.AVAILABLE_UNTIL,
                    R.style.TextBadgeStyle_Surin
                )
            }
            BroadcastStatus.COMPLETED -> {
                // A completed broadcast shows a shield only when no VOD is offered.
                if (!isVodAvailable) {
                    TextBadge(
                        stringResourceWrapper.getString(R.string.broadcast_status_completed),
                        "resh",
                        TextBadge.Type.COMPLETED,
                        R.style.TextBadgeStyle_Resh
                    )
                } else {
                    null
                }
            }
            else -> null
        }
    }


    fun getBroadcastThumbDate(broadcastInfo: BroadcastInfo): String? {
        // A missing game start time yields no date text.
        val gameStartTime: String = broadcastInfo.game_start_time ?: return null
        // Дата и время показываются по московскому времени
        val moscowTime: DateTime =
            DateTime.parse(gameStartTime).withZone(DateTimeZone.forID("Europe/Moscow"))
        // Joda reads only ASCII letters as pattern letters, so the Cyrillic words pass through as
        // literal text around HH:mm. Both dates are taken in Moscow, so a start at 22:30 UTC
        // becomes 01:30 the next day (UTC+3) and can count as tomorrow.
        return moscowTime.toString(
            when {
                // Compares the Moscow calendar date with today's date in Moscow.
                moscowTime.toLocalDate() == LocalDate(moscowTime.zone) -> "сегодня в HH:mm мск"
                // A start one Moscow day ahead gets the tomorrow text; every other date, past ones
                // included, uses the day, full month and weekday pattern.
                moscowTime.toLocalDate() == LocalDate(moscowTime.zone).plusDays(1) -> "завтра в HH:mm мск"
                else -> "d MMMM, E"
            },
            Locale.getDefault()
        )
    }

    private fun getConvenientDateTimeString(broadcastInfo: BroadcastInfo): String? {
        // Null when broadcast_start_time is missing or DateUtils cannot parse it; today and
        // tomorrow are decided by DateUtils on the parsed time rather than by the Moscow
        // comparison of getBroadcastThumbDate.
        return broadcastInfo.broadcast_start_time?.let {
            DateUtils.parseClientDate(it)?.let { parsedDate ->
                parsedDate.run {
                    when {
                        DateUtils.isToday(time) -> "сегодня в ${
                            DateUtils.getFormattedDate(
                                SimpleDateFormat("HH:mm", Locale.getDefault()),
                                this
                            )
                        }"
                        DateUtils.isTomorrow(time) -> "завтра в ${
                            DateUtils.getFormattedDate(
                                SimpleDateFormat("HH:mm", Locale.getDefault()),
                                this
                            )
                        }"
                        else -> {
                            // Other dates join a two-digit day and full month name with the time
                            // in the default locale.
                            val dateText: String =
                                DateUtils.getFormattedDate(
                                    SimpleDateFormat("dd MMMM", Locale.getDefault()),
                                    this
                                )
                            val timeText: String =
                                DateUtils.getFormattedDate(
                                    SimpleDateFormat("HH:mm", Locale.getDefault()),
                                    this
                                )
                            "$dateText в $timeText"
                        }
                    }
                }
            }
        }
    }
}
