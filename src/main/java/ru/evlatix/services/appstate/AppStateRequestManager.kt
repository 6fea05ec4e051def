/*
 * Interface with no members of its own, extending AppStateManager, for any thread.
 */
package ru.evlatix.services.appstate

import androidx.annotation.AnyThread

@AnyThread
public interface AppStateRequestManager : AppStateManager
