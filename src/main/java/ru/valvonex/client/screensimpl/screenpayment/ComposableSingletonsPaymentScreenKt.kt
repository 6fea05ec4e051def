/*
 * Two identical composable items for a TV lazy list, each emitting a full-width Spacer 76 dp tall
 * that reserves blank space without drawing any content.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope

val lambda1: @Composable (TvLazyListItemScope.() -> Unit) = { Spacer(Modifier.fillMaxWidth().height(76.dp)) }

val lambda2: @Composable (TvLazyListItemScope.() -> Unit) = { Spacer(Modifier.fillMaxWidth().height(76.dp)) }
