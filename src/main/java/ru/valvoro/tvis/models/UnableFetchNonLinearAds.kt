package ru.valvoro.tvis.models

/**
 * Fixes the ErrorTracking code at 502 for a NonLinear resource that could not be fetched.
 */
class UnableFetchNonLinearAds : ErrorTracking() {
    override val code = 502
    override val message = "Unable to fetch NonLinearAds/NonLinear resource"
}
