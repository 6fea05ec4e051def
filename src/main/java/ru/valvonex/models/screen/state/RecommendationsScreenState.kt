/*
 * Holds a loading flag and recommended collection items, both exposed to Java as plain fields
 * through JvmField.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
class RecommendationsScreenState : ScreenState() {
    @Value @JvmField var isLoading: Boolean = false
    @Value @JvmField var items: Array<CollectionItemState> = emptyArray()
}
