package ru.valvoro.core

/** Container of elements whose creation will be delayed until their actual need.
 * This class allows to create only those elements that are really needed, as opposed to
 * plain array where all elements created before the array is created */
public class DelayedArray <BaseType, TargetType>(
    list: List<Delayed<BaseType>>,
    transform: ((BaseType)->TargetType)? = null
) : Collection<TargetType> {

    /**
     * With no transform the same Delayed objects are shared, so a value computed through this
     * array is cached for the source too.
     */
    val base: List<Delayed<TargetType>> =
        if (transform == null) {
            @Suppress("UNCHECKED_CAST")
            list.mapNotNull { it as? Delayed<TargetType> }
        } else {
            list.map {
                // Each wrapper forces its source element only on its own first read, then keeps
                // the transformed result.
                Delayed {
                    transform.invoke(it.value())
                }
            }
        }

    operator fun get(index: Int): TargetType {
        return base[index].value()
    }

    fun firstOrNull(): TargetType? {
        return base.firstOrNull()?.value()
    }

    fun lastOrNull(): TargetType? {
        // On an empty list lastIndex is -1, so getOrNull gives null instead of throwing.
        return base.getOrNull(base.lastIndex)?.value()
    }


    /**
     * Nothing is computed here; each element of the result is transformed on first access.
     */
    fun <V> map(transform: (TargetType) -> V): DelayedArray<TargetType, V> {
        return DelayedArray(base, transform)
    }

    /**
     * Passes a getter rather than the value, so the action decides whether the element is
     * computed.
     */
    fun forEachIndexed(action: (Pair<Int, () -> TargetType>) -> Unit) {
        base.forEachIndexed { index, delayed ->
            action.invoke(
                Pair(
                    index,
                    delayed::value
                ))
        }
    }

    override val size: Int
        get() = base.size

    override fun iterator(): SdkIterator {
        return SdkIterator()
    }

    override fun contains(element: TargetType): Boolean {
        // !!!! THIS IS NOT CORRECT IMPLEMENTATION !!!!
        return false
    }

    override fun containsAll(elements: Collection<TargetType>): Boolean {
        // !!!! THIS IS NOT CORRECT IMPLEMENTATION !!!!
        return false
    }

    override fun isEmpty(): Boolean {
        return base.isEmpty()
    }

    inner class SdkIterator : Iterator<TargetType> {
        private var currentIndex = 0

        override fun hasNext(): Boolean {
            return currentIndex < size
        }

        override fun next(): TargetType {
            return get(currentIndex++)
        }
    }
}

val <E> Collection<E>.delayed: DelayedArray<E, E>
    get() {
        return DelayedArray(
            this.map {
                Delayed(it)
            })
    }
