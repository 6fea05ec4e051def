/*
 * Contract for setting Crashlytics custom keys and the user identifier.
 */
package ru.valvonex.analytics

interface CrashlyticsManager {
    fun setCustomKey(key: String, value: String)
    fun setUserIdentifier(userIdentifier: String)
}
