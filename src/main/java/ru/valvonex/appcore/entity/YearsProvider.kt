/*
 * Builds year-range filters from the server year, which is read once at construction.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.AppBuildConfiguration

class YearsProvider @Inject constructor(timeProvider: TimeProvider, val mAppBuildConfiguration: AppBuildConfiguration) {
    val mCurrentYear: Int = timeProvider.getServerYear()

    /**
     * Each entry is a [from, to] pair: five single years counting back from the current one, then
     * last year to now, then 2010 to now, then fixed spans ending at [0, 1980].
     */
    fun getYearRangeFilter(): Array<IntArray> {
        return arrayOf<IntArray>(
            intArrayOf(mCurrentYear, mCurrentYear),
            intArrayOf(mCurrentYear - 1, mCurrentYear - 1),
            intArrayOf(mCurrentYear - 2, mCurrentYear - 2),
            intArrayOf(mCurrentYear - 3, mCurrentYear - 3),
            intArrayOf(mCurrentYear - 4, mCurrentYear - 4),
            intArrayOf(mCurrentYear - 1, mCurrentYear),
            intArrayOf(2010, mCurrentYear),
            intArrayOf(2010, 2015),
            intArrayOf(2000, 2010),
            intArrayOf(1990, 2000),
            intArrayOf(1980, 1990),
            intArrayOf(0, 1980))
    }
}
