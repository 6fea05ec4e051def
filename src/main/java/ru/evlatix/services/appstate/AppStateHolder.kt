/*
 * Interface with no members of its own beyond AppStateManager, callable from any thread.
 */
package ru.evlatix.services.appstate

import androidx.annotation.AnyThread

@AnyThread
public interface AppStateHolder : AppStateManager
