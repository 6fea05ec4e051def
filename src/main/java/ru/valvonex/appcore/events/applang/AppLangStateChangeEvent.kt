/*
 * One shared, data-free APP_LANG_STATE_CHANGED event; every use reuses this single object.
 */
package ru.valvonex.appcore.events.applang

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

object AppLangStateChangeEvent : SimpleEvent(AppStatesGraph.Type.APP_LANG_STATE_CHANGED)
