package ru.valvonex.screensimpl.screensubscriptioninvitation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Width cap in dp, so it scales with screen density.
 */
val MAX_WIDTH: Dp = 500.dp
