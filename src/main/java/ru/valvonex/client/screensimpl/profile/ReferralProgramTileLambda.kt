/*
 * Forwards the click handler and modifier to ReferralProgramTile as a composable wrapper.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ReferralProgramTileLambda(onClick: () -> Unit, modifier: Modifier) =
    ReferralProgramTile(onClick = onClick, modifier = modifier)
