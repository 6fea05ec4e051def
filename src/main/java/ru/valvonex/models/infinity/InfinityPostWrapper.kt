/*
 * Sealed marker for post items, flagged Immutable for Compose; InfinityPromoData implements it.
 */
package ru.valvonex.models.infinity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface InfinityPostWrapper
