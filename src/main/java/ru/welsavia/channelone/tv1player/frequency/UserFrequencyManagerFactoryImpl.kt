/*
 * Creates one shared UserFrequencyManager per factory with double-checked locking.
 */
package ru.welsavia.channelone.tv1player.frequency

import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper

internal class UserFrequencyManagerFactoryImpl(
    private val dbHelper: FrequencyDbHelper
) : UserFrequencyManagerFactory {
    @Volatile
    private var instance: UserFrequencyManager? = null

    override fun create(
        frequencyPeriodDays: Int,
        limitDays: Int,
        limitAds: Int,
        minNumberDaysToCompare: Int
    ): UserFrequencyManager =
        instance ?: synchronized(this) {
            // Later calls return the first instance and ignore their own arguments.
            instance ?: UserFrequencyManagerImpl(
                dbHelper,
                minNumberDaysToCompare,
                frequencyPeriodDays,
                limitDays,
                limitAds
            ).also {
                // Stored only after initialize, so other threads get a ready manager.
                it.initialize()
                instance = it
            }
        }
}
