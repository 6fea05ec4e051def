/*
 * Sealed marker interface flagged Immutable so Compose can treat its implementations as stable.
 */
package ru.valvonex.models.infinity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface InfinityItemsWrapper
