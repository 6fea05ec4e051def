/*
 * Builds tracking events that pair an event type with the URL to call for it, either from stored
 * strings or from a VAST XML node. The XML path reads the node's text as the URL and its "event"
 * attribute as the type.
 */
package ru.valvoro.models

import org.w3c.dom.Node
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.text

class TrackingEvent(var type: EventType?, var trackUrl: String?) {
    enum class EventType {
        creativeView,
        start,
        first,
        firstQuartile,
        midpoint,
        thirdQuartile,
        complete,
        mute,
        unmute,
        pause,
        rewind,
        resume,
        fullscreen,
        expand,
        collapse,
        acceptInvitation,
        acceptInvitationLinear,
        close,
        skip,
        progress,
        closeLinear,
        exitFullscreen,
        clickTracking
    }

    companion object {
        fun createFromSet(type: String?, trackUrl: String?): TrackingEvent {
            // A null type becomes a null event type, but an unknown non-null name makes valueOf
            // throw instead of being skipped.
            return TrackingEvent(type?.let { EventType.valueOf(it) }, trackUrl)
        }

        fun createFromXml(node: Node): TrackingEvent? {
            // A node with no text still yields an event, with an empty URL.
            val trackUrl = node.text()?.trim() ?: ""
            var result: TrackingEvent? = null
            // With no event attribute, the block is skipped and the method returns null.
            node.atXPath("@event")?.text()?.also {
                // Names must match an enum constant exactly, so "Start" or an unknown name gives
                // null and no event.
                val type = try {
                    EventType.valueOf(it)
                } catch (ignored: Exception) {
                    null
                }
                if (type != null) {
                    result = TrackingEvent(type, trackUrl)
                }
            }
            return result
        }
    }
}
