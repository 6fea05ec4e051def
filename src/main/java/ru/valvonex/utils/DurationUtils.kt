/*
 * Formats a seconds count for display, switching to a whole-minute format at ten minutes.
 */
package ru.valvonex.utils

object DurationUtils {

	@JvmStatic
	fun parseDuration(seconds: Int, durationStringFormat: String): String {
		val minutes = seconds / 60
		// Integer division truncates, so 599 seconds is 9 minutes and goes to formatTime, while
		// 600 gives 10 to the format string.
		return if (minutes < 10) DateUtils.formatTime(seconds) else String.format(durationStringFormat, minutes)
	}
}
