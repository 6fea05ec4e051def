/*
 * Three pillar states, each carrying a lowercase string key.
 */
package ru.valvonex.uikit.compose.ds.avatarpillar

public enum class AvatarPillarState(public val key: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    UNAVAILABLE("unavailable")
}
