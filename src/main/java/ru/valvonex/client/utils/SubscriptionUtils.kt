/*
 * Formats subscription dates as Russian day-and-month text and looks up badge style resource ids
 * by name. The top-level extension functions compile into a JVM class named SubscriptionUtilsExt.
 * The SubscriptionUtils object forwards to them as static methods, so both call forms give the
 * same result.
 */
@file:JvmName("SubscriptionUtilsExt")

package ru.valvonex.client.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils

/**
 * The year is included only when the timestamp's year differs from the current year. The current
 * year is read from a second Calendar at call time, and both Calendars use the default time zone.
 * So a time in the current year uses "d MMMM", and one from the year before uses "d MMMM yyyy".
 */
fun Long.formatSubscriptionDate(): String? {
    val date = Date(this)
    val calendar = Calendar.getInstance()
    calendar.time = date
    val year = calendar.get(Calendar.YEAR)
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    return if (year == currentYear) {
        DateUtils.getFormattedDate(SimpleDateFormat("d MMMM", DateUtils.RU_LOCALE), date)
    } else {
        DateUtils.getFormattedDate(SimpleDateFormat("d MMMM yyyy", DateUtils.RU_LOCALE), date)
    }
}

/**
 * The style name is the fixed prefix followed by StringUtils.capitalizeFirst(badge), and the int
 * id comes from ResourceUtils.getStyleId for that name.
 */
fun Context.getBadgeStyle(badge: String?): Int =
    ResourceUtils.getStyleId(this, "subscriptionBadgeStyle${StringUtils.capitalizeFirst(badge)}")

fun Context.getBadgeBrand(brand: String?): Int =
    ResourceUtils.getStyleId(this, "subscriptionBadgeBrand${StringUtils.capitalizeFirst(brand)}")

/** The helpers above in the call form that names the class: SubscriptionUtils.getBadgeStyle(context, badge). */
object SubscriptionUtils {
    @JvmStatic
    fun formatSubscriptionDate(time: Long): String? = time.formatSubscriptionDate()

    @JvmStatic
    fun getBadgeStyle(context: Context, badge: String?): Int = context.getBadgeStyle(badge)

    @JvmStatic
    fun getBadgeBrand(context: Context, brand: String?): Int = context.getBadgeBrand(brand)
}
