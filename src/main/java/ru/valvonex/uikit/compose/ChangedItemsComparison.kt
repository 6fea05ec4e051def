package ru.valvonex.uikit.compose

/**
 * Compares two [ChangedItems] instances to determine if they represent the same state of visible items.
 */
internal object ChangedItemsComparison : (ChangedItems, ChangedItems) -> Boolean {
    /**
     * Indices are ignored. Snapshots with the same title and keys are treated as equal even if
     * firstVisible or lastVisible differ.
     */
    override fun invoke(previous: ChangedItems, snapshot: ChangedItems): Boolean = previous.title == snapshot.title &&
            previous.visibleKeys == snapshot.visibleKeys
}
