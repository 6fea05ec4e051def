/*
 * Single-method functional interface, so a lambda can implement getState, which returns nothing.
 */
package ru.evlatix.services.appstate

import androidx.annotation.AnyThread

@AnyThread
public fun interface AppStateProvider {
    public fun getState()
}
