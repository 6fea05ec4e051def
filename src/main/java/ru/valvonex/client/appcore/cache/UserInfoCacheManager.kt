/*
 * Provides a singleton cache manager that is injected with a PreferencesManager, plus a shared
 * check that reports blank device or user identifiers and returns whether both are usable.
 */
package ru.valvonex.client.appcore.cache

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.logging.Buglytics
import ru.valvonex.preference.PreferencesManager

@Singleton
class UserInfoCacheManager @Inject constructor(
    private val preferencesManager: PreferencesManager
) {
    /**
     * Fields left unset are empty, so passing them to areIdentifiersValid gives false.
     */
    data class UserInfoCacheData(
        val token: String = "",
        val deviceId: String = "",
        val userId: String = ""
    )

    internal companion object {
        /**
         * Validates device and user identifiers,
         * logs and sends report if identifiers is undefined (blank)
         *
         * @return `true` if both identifiers is defined (not blank), `false` otherwise
         */
        @JvmStatic
        fun areIdentifiersValid(deviceId: String, userId: String): Boolean =
            if (deviceId.isBlank() || userId.isBlank()) {
                // The message says which identifier is blank: for example, deviceId "  " with
                // userId "42" gives "DeviceId blank: true, UserId blank: false".
                val logMessage = Buglytics.concatenateLogMessage {
                    "UserInfoCacheManager: One or more identifiers are blank. " +
                        "DeviceId blank: ${deviceId.isBlank()}, UserId blank: ${userId.isBlank()}"
                }
                
                val exception = Buglytics.AssertReportException(logMessage)
                // The exception is recorded and shown as a report only when validateException
                // accepts it, and the function returns false either way.
                if (Buglytics.validateException(exception)) {
                    Buglytics.recordException(exception, 5)
                    Buglytics.showAssertReport(exception)
                }
                
                false
            } else {
                true
            }
    }
}
