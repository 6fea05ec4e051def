/*
 * Pairs a vibe result item with an id, a Phase and an optional enter delay in milliseconds.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import ru.valvonex.models.screen.state.vibesearch.VibeResultItemState

data class DisplayItem(
    val item: VibeResultItemState,
    val id: Long,
    val phase: Phase,
    val enterDelayMs: Long? = null,
)
