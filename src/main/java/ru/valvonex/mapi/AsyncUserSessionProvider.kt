/*
 * Suspending sources of the user and master session strings; either may be null.
 */
package ru.valvonex.mapi

interface AsyncUserSessionProvider {
    suspend fun awaitForSession(): String?
    suspend fun awaitForMasterSession(): String?
}
