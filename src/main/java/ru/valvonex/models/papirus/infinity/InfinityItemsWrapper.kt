/*
 * Empty marker interface annotated @Immutable for Compose stability.
 */
package ru.valvonex.models.papirus.infinity

import androidx.compose.runtime.Immutable

@Immutable
interface InfinityItemsWrapper
