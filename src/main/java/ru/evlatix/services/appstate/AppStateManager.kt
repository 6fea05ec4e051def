/*
 * Empty base interface shared by AppStateHolder and AppStateRequestManager, usable from any
 * thread.
 */
package ru.evlatix.services.appstate

import androidx.annotation.AnyThread

@AnyThread
public interface AppStateManager
