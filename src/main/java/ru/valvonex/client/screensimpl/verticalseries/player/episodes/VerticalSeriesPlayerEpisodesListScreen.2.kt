package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import androidx.compose.ui.unit.dp

/**
 * Padding at the list's start and end; each episode item has this fixed width.
 */
val start_end_paddings = 24.dp
val item_episode_width = 110.dp
