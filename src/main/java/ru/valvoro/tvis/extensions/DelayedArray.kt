/*
 * Presents a list of Delayed items as a read-only collection computed on demand. get, the
 * iterator, firstOrNull and lastOrNull call value() on an item, which computes and caches it; map
 * wraps each item in a new Delayed, so transforms chain unevaluated.
 */
package ru.valvoro.tvis.extensions

/**
 * Lazily transforms the `base` list on-the-fly
 */
internal class DelayedArray<BaseType, TargetType>: Collection<TargetType> {
    val base: List<Delayed<TargetType>>

    constructor(list: List<Delayed<BaseType>>, transform: ((BaseType) -> TargetType)? = null) {
        // With no transform the source items are reused as they are, so both lists share each
        // item's cached value.
        this.base = if (transform == null) {
            @Suppress("UNCHECKED_CAST")
            list.filterNotNull() as List<Delayed<TargetType>>
        } else {
            list.map { item -> Delayed { transform(item.value()) } }
        }
    }

    override val size: Int
        get() = base.size

    override fun contains(element: TargetType): Boolean {
        return false
    }

    override fun containsAll(elements: Collection<TargetType>): Boolean {
        return false
    }

    override fun isEmpty(): Boolean =
        base.isEmpty()

    override fun iterator(): SdkIterator =
        SdkIterator()

    fun firstOrNull(): TargetType? =
        base.firstOrNull()?.value()

    /**
     * Hands the action a reference to value() rather than the value, so the action decides whether
     * to compute it.
     */
    fun forEachIndexed(action: (Pair<Int, () -> TargetType>) -> Unit) {
        base.forEachIndexed { index, item ->
            action(Pair(index, item::value))
        }
    }

    operator fun get(index: Int): TargetType =
        base[index].value()

    fun lastOrNull(): TargetType? =
        base.lastOrNull()?.value()

    fun <V> map(transform: (TargetType) -> V): DelayedArray<TargetType, V> =
        DelayedArray(base, transform)

    inner class SdkIterator :
        Iterator<TargetType> {
        private var currentIndex = 0

        override fun hasNext(): Boolean =
            currentIndex < size

        override fun next(): TargetType =
            get(currentIndex++)
    }
}
