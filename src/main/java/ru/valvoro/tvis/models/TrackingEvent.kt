/*
 * Ties one tracking URL to a VAST event type. createFromSet converts the type name directly.
 * createFromXml reads the event attribute and the element text, and returns null when the event
 * name is missing or not in EventType.
 */
package ru.valvoro.tvis.models

import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.text

class TrackingEvent(var type: EventType?, var trackUrl: String?) {

    enum class EventType {
        creativeView, start, first, firstQuartile, midpoint,
        thirdQuartile, complete, mute, unmute, pause,
        rewind, resume, fullscreen, expand, collapse,
        acceptInvitation, acceptInvitationLinear, close,
        skip, progress, closeLinear, exitFullscreen,
        clickTracking
    }

    companion object {
        fun createFromSet(type: String?, trackUrl: String?): TrackingEvent {
            // valueOf needs an exact, case-sensitive name and throws IllegalArgumentException on
            // an unknown one. A null type gives a null event type.
            val eventType = type?.let { type ->
                EventType.valueOf(type)
            }
            return TrackingEvent(eventType, trackUrl)
        }

        fun createFromXml(node: Node): TrackingEvent? {
            val trackUrl = node.text()?.trim() ?: ""
            val type =
                node.atXPath("@event")?.text()?.let { eventTypeStr ->
                    try {
                        EventType.valueOf(eventTypeStr)
                    } catch (e: Exception) {
                        null
                    }
                }
            return type?.let {
                TrackingEvent(type, trackUrl)
            }
        }
    }
}
