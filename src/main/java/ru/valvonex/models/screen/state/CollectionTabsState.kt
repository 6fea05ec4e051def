/*
 * Immutable-annotated tab state holding tab strings, the selected index and a loading flag. Its
 * equals and hashCode compare the tabs array by content.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
data class CollectionTabsState(
    @Value var tabs: Array<String> = emptyArray(),
    @Value var selectedTab: Int = 0,
    @Value var isLoading: Boolean = false
) : ScreenState() {

    /**
     * Overridden because data-class equality would compare the tabs array by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Equality also requires the superclass fields to match.
        if (!super.equals(other)) return false

        other as CollectionTabsState

        if (selectedTab != other.selectedTab) return false
        if (isLoading != other.isLoading) return false
        if (!tabs.contentEquals(other.tabs)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + selectedTab
        result = 31 * result + isLoading.hashCode()
        // contentHashCode keeps hashing consistent with contentEquals, so two separate
        // arrayOf("A") instances give equal hashes.
        result = 31 * result + tabs.contentHashCode()
        return result
    }
}
