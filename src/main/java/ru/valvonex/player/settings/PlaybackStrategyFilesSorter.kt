/*
 * Declares no members and serves only as a common type.
 */
package ru.valvonex.player.settings

interface PlaybackStrategyFilesSorter
