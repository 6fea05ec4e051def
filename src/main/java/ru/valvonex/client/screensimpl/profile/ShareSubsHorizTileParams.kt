package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

/**
 * Параметр горизонтальной плитки совместной подписки.
 */
@Composable
private fun ShareSubsHorizTileParams(): Int =
    intResource(R.integer.profile_share_subs_share_btn_layout)
