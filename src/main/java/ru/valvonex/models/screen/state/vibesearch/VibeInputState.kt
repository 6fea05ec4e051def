/*
 * Holds the search input text, its placeholder and nested arrays of placeholder words. Equality
 * and hashing cover all three fields as well as the ScreenState base.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
class VibeInputState(
    @Value var placeholder: String = "",
    @Value var input: String = "",
    @JvmField val placeholderWords: ImmutableArray<ImmutableArray<String>> = ImmutableArray(emptyArray<ImmutableArray<String>>()),
) : ScreenState() {

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals this one,
     * even when all its fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Base fields are compared first through ScreenState.equals, so a mismatch there returns
        // false before this class's own fields are checked.
        if (!super.equals(other)) return false

        other as VibeInputState

        if (placeholder != other.placeholder) return false
        if (input != other.input) return false
        if (placeholderWords != other.placeholderWords) return false

        return true
    }

    /**
     * Starts from ScreenState's hash and folds in each field with multiplier 31, in the same order
     * that equals compares them.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + input.hashCode()
        // the wrapped array is hashed by identity
        result = 31 * result + System.identityHashCode(placeholderWords.array)
        return result
    }
}
