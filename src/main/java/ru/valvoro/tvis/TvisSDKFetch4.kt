/*
 * Sends the given exception to the events listener's interactiveError on the main dispatcher and
 * returns the launched Job.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun TvisSDK.fetch(
    scope: CoroutineScope,
    e: Exception
) = scope.launch(Dispatchers.Main) { eventsListener?.interactiveError(e) }
