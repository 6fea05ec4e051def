package ru.valvonex.client.screensimpl.infinity

/**
 * Id of a video item of the infinity feed, the key under which the video orchestrator tracks the
 * item's layout and visibility.
 */
@JvmInline
value class ItemId(val id: Int)
