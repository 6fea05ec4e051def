/*
 * Kinds of player tip guide; each constant carries a distinct uiId string naming it.
 */
package ru.valvonex.client.screensimpl.player.tipguide

enum class PlayerTipGuideType(val uiId: String) {
    TRAFFIC_ECONOMY_MODE("traffic_economy"),
    TRAFFIC_ECONOMY_MODE_ENABLED("traffic_economy_active"),
    MARATHON_EXPLANATION("marathon_button"),
    MARATHON_ENABLED("marathon_active"),
    PLAYBACK_SPEED("playback_speed"),
    INFORMER_SEEK_GESTURES("gestures_guide"),
}
