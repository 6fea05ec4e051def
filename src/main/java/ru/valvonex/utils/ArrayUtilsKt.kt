/*
 * Extension functions on arrays that merge items by an integer id, move one item to a chosen index
 * and take a clamped slice. addUniqPreservingOneItem appends new items whose id is absent, then
 * passes the result to rearrangeToPreservePosition.
 */
package ru.valvonex.utils

@Suppress("UNCHECKED_CAST")
fun <T> Array<T>?.addUniqPreservingOneItem(
    uniqList: Array<T>,
    addedItem: T?,
    addedItemVisiblePosition: Int,
    preserveItemsInsertion: Boolean,
    findById: (T) -> Int
): Array<T>? {
    // A null or empty receiver yields uniqList itself, and an empty uniqList yields the receiver
    // unchanged; neither case copies.
    val resultList = if (isNullOrEmpty()) uniqList else if (uniqList.isEmpty()) this else {
        val responseIDs = LinkedHashSet<Int>()
        for (item in this) responseIDs.add(findById(item))
        val list = toMutableList()
        for (uniqItem in uniqList) {
            // Only the receiver's ids are checked, so duplicates within uniqList are all appended.
            if (!responseIDs.contains(findById(uniqItem))) list.add(uniqItem)
        }
        ArrayUtils.toArray(list) as Array<T>
    }

    return resultList.rearrangeToPreservePosition(addedItem, addedItemVisiblePosition, findById, preserveItemsInsertion)
}

fun <T: Any?> Array<T>.getRange(range: IntRange) : List<T> {
    // Clamps both ends to the array, e.g. range -2..10 on size 4 slices 0..3.
    return slice(IntRange(maxOf(range.first, 0) , minOf(range.last, size - 1)))
}

/** Переставляет полученное значение на нужное место.
 * addedItemOldPosition - Если добавляем без перемещения (insertItems) - указывать флаг [preserveItemsInsertion] preserveItemsInsertion = true
 */
@Suppress("UNCHECKED_CAST")
fun <T> Array<T>?.rearrangeToPreservePosition(
    addedItem: T?,
    addedItemOldPosition: Int,
    findById: (T) -> Int,
    preserveItemsInsertion: Boolean
): Array<T>? {
    if (!isNullOrEmpty() && addedItem != null && addedItemOldPosition != -1) {
        val itemId = findById(addedItem)
        val elementIndex = indexOfFirst { findById(it) == itemId }

        // Не нужно перемещать
        if (elementIndex == addedItemOldPosition) return this

        // A found item is swapped into place in the receiver itself; an item not found (index -1)
        // is inserted only when preserveItemsInsertion is set.
        if (!ArrayUtils.isEmpty(this) && addedItemOldPosition < size && elementIndex < size && addedItemOldPosition >= 0 && elementIndex >= 0) {
            val temp = this[addedItemOldPosition]
            this[addedItemOldPosition] = this[elementIndex]
            this[elementIndex] = temp
            return this
        } else if (preserveItemsInsertion && elementIndex == -1) {
            return ArrayUtils.toArray((take(addedItemOldPosition) + addedItem)
                .plus(drop(addedItemOldPosition))) as Array<T>
        }
    }

    return this
}
