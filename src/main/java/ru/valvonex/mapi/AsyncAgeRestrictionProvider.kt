package ru.valvonex.mapi

interface AsyncAgeRestrictionProvider {

    /**
     * Suspends, and may return null, so callers must handle a missing id.
     */
    suspend fun provideId(): Long?
}
