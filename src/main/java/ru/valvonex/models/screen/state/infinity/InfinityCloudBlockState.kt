/*
 * Sealed root of the cloud section blocks; each instance records its concrete class name.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState

@Immutable
sealed class InfinityCloudBlockState : SectionItemScreenState() {
    /**
     * Evaluated in the base constructor, so an InfinityCloudDefault stores its fully qualified JVM
     * class name.
     */
    val type: String = this::class.java.name
}
