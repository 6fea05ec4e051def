/*
 * State for one block of a content card screen. It holds the block's index and its loading and
 * visibility flags, and each subclass must supply a recompose key and a block type. equals and
 * hashCode build on the ScreenState comparison and add index, isLoading, isVisible and
 * recomposeKey. As a result, two blocks of the same class are equal only when all of these values
 * match.
 */
package ru.valvonex.models.screen.state.newcontentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.utils.Assert

@Immutable
open class BaseContentCardBlockState : ScreenState() {

    @Value
    var index: Int = 0

    @Value
    var isLoading: Boolean = false

    @Value
    var isVisible: Boolean = false

    open val recomposeKey: Any
        get() {
            // This assert is reached only when a subclass leaves this getter as it is; the return
            // below only satisfies the compiler.
            Assert.handleAssert("recomposeKey must be overridden in subclass")

            //for compile
            return ""
        }

    open val type: ContentCardBlockType
        get() {
            Assert.handleAssert("type must be overridden in subclass")

            //for compile
            return ContentCardBlockType.UNKNOWN
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The classes must match exactly, so blocks of different subclasses are never equal, even
        // when their shared fields match.
        if (javaClass != other?.javaClass || !super.equals(other)) {
            return false
        }

        other as BaseContentCardBlockState

        if (index != other.index) {
            return false
        } else if (isLoading != other.isLoading) {
            return false
        } else if (isVisible != other.isVisible) {
            return false
        } else if (recomposeKey != other.recomposeKey) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + index
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + recomposeKey.hashCode()
        return result
    }

}
