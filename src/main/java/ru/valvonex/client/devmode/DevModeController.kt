/*
 * Copies the user's is_debug flag from user update events into a stored preference. The init block
 * starts two coroutines that share only prefWriteQueue. One runs on the injected scope and queues
 * a write each time the flag changes. The other runs on its own IO scope and runs the queued
 * writes one at a time.
 */
package ru.valvonex.client.devmode

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.valvonex.auth.UserController
import ru.valvonex.auth.events.UserUpdatedEvent
import ru.valvonex.preference.PreferencesManager

class DevModeController @Inject constructor(
    coroutineScope: CoroutineScope,
    userController: UserController,
    private val preferencesManager: PreferencesManager
) {
    // Preference writes are queued and run one after another on the IO dispatcher
    private val prefWriteQueue = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        preferencesManager.get(PREF_USER_IS_DEBUG_KEY, false)

        coroutineScope.launch {
            userController.userEvents
                .filterIsInstance<UserUpdatedEvent>()
                .distinctUntilChanged { old, new -> old.user!!.is_debug == new.user!!.is_debug }
                .collect { ue ->
                    prefWriteQueue.trySend {
                        preferencesManager.put(
                            PREF_USER_IS_DEBUG_KEY,
                            ue.user!!.is_debug
                        )
                    }
                }
        }

        // This scope is separate from the injected one, so cancelling coroutineScope does not stop
        // this loop.
        CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // receive suspends while the queue is empty. Each write finishes before the next
                // one is taken, so writes run in the order they were sent.
                prefWriteQueue.receive().invoke()
            }
        }
    }

    private companion object {
        const val PREF_USER_IS_DEBUG_KEY = "user_is_debug_key"
    }
}
