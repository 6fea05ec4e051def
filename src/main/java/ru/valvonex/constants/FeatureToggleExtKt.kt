package ru.valvonex.constants

/**
 * Wraps the lambda in a Runnable and passes it to the toggle's Runnable overload.
 */
fun FeatureToggle.safelyRunTaskIfOn(action: () -> Unit) = safelyRunTaskIfOn(FeatureToggleExtKtSafelyRunTaskIfOn1(action))
