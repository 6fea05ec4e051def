package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared lazy-list item content that inserts a fixed 20 dp vertical gap.
 */
private val itemSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }
