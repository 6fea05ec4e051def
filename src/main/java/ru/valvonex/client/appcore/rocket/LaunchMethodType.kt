/*
 * Launch kinds, each holding the string sent as the launch_method detail.
 */
package ru.valvonex.client.appcore.rocket

public enum class LaunchMethodType(public val key: String) {
    INIT("init"),
    WAKEUP("wakeup")
}
