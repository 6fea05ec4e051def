/*
 * Carries a single useAv1Files flag, set when the filter is created.
 */
package ru.valvonex.player.settings

internal class MediaFileCodecFilter(val useAv1Files: Boolean)
