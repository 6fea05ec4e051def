/*
 * Lists the player hints, each with a string id, a show delay and a close delay in milliseconds,
 * and an informer flag. Every entry keeps the 2000 ms and 10000 ms defaults, and only
 * INFORMER_SEEK_GESTURES sets the flag.
 */
package ru.valvonex.client.media

enum class PlayerTipGuideType(
    val uiId: String,
    val showAfterMs: Long = 2000,
    val closeAfterMs: Long = 10000,
    val isInformer: Boolean = false,
) {
    TRAFFIC_ECONOMY_MODE(uiId = "traffic_economy"),
    TRAFFIC_ECONOMY_MODE_ENABLED(uiId = "traffic_economy_active"),
    MARATHON_EXPLANATION(uiId = "marathon_button"),
    MARATHON_ENABLED(uiId = "marathon_active"),
    PLAYBACK_SPEED(uiId = "playback_speed"),
    INFORMER_SEEK_GESTURES(uiId = "gestures_guide", isInformer = true),
}
