package ru.valvonex.mapi

interface AsyncAgeRestrictionProvider {

    /**
     * Suspends until the age restriction of the current profile is known; 0 or less means none.
     */
    suspend fun provideId(): Int
}
