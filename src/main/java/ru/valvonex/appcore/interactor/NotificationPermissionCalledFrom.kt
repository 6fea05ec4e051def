/*
 * Places a notification permission request comes from, each with a string tag.
 */
package ru.valvonex.appcore.interactor

enum class NotificationPermissionCalledFrom(val from: String) {
    ON_LAUNCH("onLaunch"),
    OWN_REQUEST("ownRequest"),
    SUPER_VPK("superVPK"),
    CHAT("chat"),
    OTHER("other");

    companion object
}
