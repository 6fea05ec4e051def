/*
 * Wraps a received Android Intent as the data of a REMOTE_CONTROL_EVENT state event.
 */
package ru.valvonex.appcore.events

import android.content.Intent
import ru.valvonex.appcore.AppStatesGraph

class RemoteControlEvent(intent: Intent) : SimpleDataEvent<Intent>(AppStatesGraph.Type.REMOTE_CONTROL_EVENT, intent)
