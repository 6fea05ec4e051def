package ru.valvonex.utils

/**
 * Null-tolerant helpers over arrays (and lists where callers pass them): a null array is empty,
 * an index out of range gives null, checks and transforms are applied to the elements in order.
 */
@Suppress("UNCHECKED_CAST")
object ArrayUtils {

    @JvmField
    val EMPTY_STRING_ARRAY = arrayOf<String>()

    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    @JvmField
    val EMPTY_INTEGER_ARRAY = arrayOf<Int>()

    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)

    @JvmField
    val EMPTY_INT_INT_ARRAY = arrayOf<IntArray>()

    // ---- emptiness and size

    @JvmStatic
    fun isEmpty(array: Array<*>?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()

    @JvmStatic
    fun isEmpty(array: IntArray?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(array: LongArray?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(array: FloatArray?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(array: BooleanArray?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(array: ByteArray?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun notEmpty(array: Array<*>?): Boolean = !isEmpty(array)

    /** The sum of the selector over the elements; 0 for a null or empty array. */
    @JvmStatic
    fun <T> sum(array: Array<T>?, selector: (T) -> Int): Int {
        var total = 0
        array?.forEach { total += selector(it) }
        return total
    }

    @JvmStatic
    fun notEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)

    @JvmStatic
    fun notEmpty(map: Map<*, *>?): Boolean = !isEmpty(map)

    @JvmStatic
    fun notEmpty(array: IntArray?): Boolean = !isEmpty(array)

    @JvmStatic
    fun notEmpty(array: LongArray?): Boolean = !isEmpty(array)

    @JvmStatic
    fun notEmpty(array: ByteArray?): Boolean = !isEmpty(array)

    @JvmStatic
    fun getLength(array: Array<*>?): Int = array?.size ?: 0

    @JvmStatic
    fun getLength(array: IntArray?): Int = array?.size ?: 0

    @JvmStatic
    fun getLength(collection: Collection<*>?): Int = collection?.size ?: 0

    @JvmStatic
    fun size(array: Array<*>?): Int = getLength(array)

    @JvmStatic
    fun size(collection: Collection<*>?): Int = getLength(collection)

    @JvmStatic
    fun sizeOf(array: Array<*>?): Int = getLength(array)

    @JvmStatic
    fun sizeOf(collection: Collection<*>?): Int = getLength(collection)

    @JvmStatic
    fun getArrayLength(array: Array<*>?): Int = getLength(array)

    @JvmStatic
    fun getArrayLength(array: ByteArray?): Int = array?.size ?: 0

    // ---- positions

    @JvmStatic
    fun inRange(array: Array<*>?, index: Int): Boolean = array != null && index >= 0 && index < array.size

    @JvmStatic
    fun inRange(collection: Collection<*>?, index: Int): Boolean =
        collection != null && index >= 0 && index < collection.size

    @JvmStatic
    fun inRange(array: IntArray?, index: Int): Boolean = array != null && index >= 0 && index < array.size

    // The same checks with the index first, the order many callers write.

    @JvmStatic
    fun inRange(index: Int, array: Array<*>?): Boolean = inRange(array, index)

    @JvmStatic
    fun inRange(index: Int, collection: Collection<*>?): Boolean = inRange(collection, index)

    @JvmStatic
    fun inRange(index: Int, array: IntArray?): Boolean = inRange(array, index)

    /** The element at index, null when out of range. */
    @JvmStatic
    fun <T> get(index: Int, vararg array: T): T? = if (index >= 0 && index < array.size) array[index] else null

    /** The element at index of an array handed whole (the Kotlin callers' form of the vararg above), null when out of range. */
    @JvmStatic
    @JvmName("getOfArray")
    fun <T> get(index: Int, array: Array<T>?): T? = if (array != null && index >= 0 && index < array.size) array[index] else null

    @JvmStatic
    fun <T> get(index: Int, list: List<T>?): T? = if (list != null && index >= 0 && index < list.size) list[index] else null

    @JvmStatic
    fun <T> first(array: Array<T>?): T? = if (array.isNullOrEmpty()) null else array[0]

    /** Hands the visitor each non-null element of the array with its index; a null array visits nothing. */
    @JvmStatic
    fun <T> eachNonNull(array: Array<T>?, visitor: EachVisitor<T>) {
        array?.forEachIndexed { index, value -> if (value != null) visitor.visit(index, value) }
    }

    @JvmStatic
    fun <T> first(list: List<T>?): T? = list?.firstOrNull()

    /** The first element the transform makes non-null, transformed. */
    @JvmStatic
    fun <F, T> first(array: Array<F>?, transform: Transform<F, T>): T? {
        array?.forEach { item -> transform.transform(item)?.let { return it } }
        return null
    }

    @JvmStatic
    fun <T> getFirstNotNull(array: Array<T>?): T? = array?.firstOrNull { it != null }

    @JvmStatic
    fun <T> getFirstNotNull(list: List<T>?): T? = list?.firstOrNull { it != null }

    @JvmStatic
    fun <T> indexOf(array: Array<T>?, value: T?): Int = array?.indexOf(value) ?: -1

    @JvmStatic
    fun indexOf(array: IntArray?, value: Int): Int = array?.indexOf(value) ?: -1

    @JvmStatic
    fun <T> indexOfAccepted(array: Array<T>?, checker: (T) -> Boolean): Int = array?.indexOfFirst(checker) ?: -1

    // ---- search

    @JvmStatic
    fun <T> find(array: Array<T>?, checker: (T) -> Boolean): T? = array?.firstOrNull(checker)

    @JvmStatic
    fun <T> find(collection: Collection<T>?, checker: (T) -> Boolean): T? = collection?.firstOrNull(checker)

    @JvmStatic
    fun <T> findFirst(array: Array<T>?, checker: (T) -> Boolean): T? = find(array, checker)

    @JvmStatic
    fun <T> contains(array: Array<T>?, checker: (T) -> Boolean): Boolean = array?.any(checker) ?: false

    @JvmStatic
    fun <T> contains(collection: Collection<T>?, checker: (T) -> Boolean): Boolean = collection?.any(checker) ?: false

    @JvmStatic
    fun <T> contains(array: Array<T>?, value: T?): Boolean = array?.contains(value) ?: false

    @JvmStatic
    fun contains(array: IntArray?, value: Int): Boolean = array?.contains(value) ?: false

    @JvmStatic
    fun <T> any(array: Array<T>?, checker: (T) -> Boolean): Boolean = contains(array, checker)

    @JvmStatic
    fun <T> any(collection: Collection<T>?, checker: (T) -> Boolean): Boolean = contains(collection, checker)

    @JvmStatic
    fun containsValue(value: Int, array: IntArray?): Boolean = array?.contains(value) ?: false

    @JvmStatic
    fun <T> containsValue(value: T?, array: Array<T>?): Boolean = array?.contains(value) ?: false

    @JvmStatic
    fun <T> containsValue(value: T?, collection: Collection<T>?): Boolean = collection?.contains(value) ?: false

    @JvmStatic
    fun containsInstance(classes: Array<out Class<*>>?, cls: Class<*>?): Boolean =
        cls != null && classes?.any { it.isAssignableFrom(cls) } == true

    /** Whether the array holds this very item (the same instance, as enum constants are). */
    @JvmStatic
    fun <T> containsInstance(array: Array<T>?, item: T?): Boolean = item != null && array?.any { it === item } == true

    // ---- making arrays and lists

    @JvmStatic
    fun <T> newArray(size: Int, cls: Class<T>): Array<T?> =
        java.lang.reflect.Array.newInstance(cls, size) as Array<T?>

    @JvmStatic
    fun <T> emptyArray(cls: Class<T>): Array<T> = java.lang.reflect.Array.newInstance(cls, 0) as Array<T>

    /** The elements as an array of the first non-null element's class (null when there is none). */
    @JvmStatic
    fun <T> toArray(collection: Collection<T>?): Array<T>? {
        if (collection == null) return null
        val cls = (collection.firstOrNull { it != null } as Any?)?.javaClass ?: return null
        return (collection as java.util.Collection<T>).toArray(newArray(0, cls) as Array<T>)
    }

    @JvmStatic
    fun <T> toArray(cls: Class<T>, collection: Collection<T>?): Array<T>? =
        collection?.let { (it as java.util.Collection<T>).toArray(newArray(0, cls) as Array<T>) }

    @JvmStatic
    fun <T> toArrayNotNull(cls: Class<T>, collection: Collection<T?>?): Array<T> =
        (collection?.filterNotNull() as java.util.Collection<T>?)?.toArray(emptyArray(cls)) ?: emptyArray(cls)

    /** The lists' page size: page 0 holds items 0..19. */
    const val PAGE_SIZE = 20

    /** The items of one page (PAGE_SIZE a page); empty past the end. */
    @JvmStatic
    fun <T> getSubArrayForPage(page: Int, array: Array<T>): Array<T> {
        val from = minOf(maxOf(page, 0) * PAGE_SIZE, array.size)
        return java.util.Arrays.copyOfRange(array, from, minOf(from + PAGE_SIZE, array.size))
    }

    /**
     * The item at an absolute position across the pages held in key order (each page a list);
     * null when the position lies past them.
     */
    @JvmStatic
    fun <T> getForAbsolutePositionInArrayWithList(pages: android.util.SparseArray<out List<T>>?, position: Int): T? {
        if (pages == null || position < 0) return null
        var rest = position
        for (i in 0 until pages.size()) {
            val page = pages.valueAt(i) ?: continue
            if (rest < page.size) return page[rest]
            rest -= page.size
        }
        return null
    }

    /** The item at an absolute position across the pages held in key order; null past them. */
    @JvmStatic
    fun <T> getForAbsolutePosition(pages: android.util.SparseArray<Array<T>>?, position: Int): T? {
        if (pages == null || position < 0) return null
        var rest = position
        for (i in 0 until pages.size()) {
            val page = pages.valueAt(i) ?: continue
            if (rest < page.size) return page[rest]
            rest -= page.size
        }
        return null
    }

    /** The items at absolute positions from..to (both inclusive) across the pages in key order. */
    @JvmStatic
    fun <T> rangeForAbsolutePosition(pages: android.util.SparseArray<Array<T>>?, from: Int, to: Int): List<T> {
        val all = ArrayList<T>()
        if (pages != null) for (i in 0 until pages.size()) pages.valueAt(i)?.let { all.addAll(it) }
        return if (from < 0 || from > to || from >= all.size) ArrayList() else ArrayList(all.subList(from, minOf(to + 1, all.size)))
    }

    /** The number of items in all the pages. */
    @JvmStatic
    fun sizeOf(pages: android.util.SparseArray<out Array<*>?>?): Int {
        var size = 0
        if (pages != null) for (i in 0 until pages.size()) size += getLength(pages.valueAt(i))
        return size
    }

    /** The key of the first non-null value (in key order) that the checker accepts, or -1. */
    @JvmStatic
    fun <T> keyOfAcceptedNotNull(array: android.util.SparseArray<T>?, checker: Checker<T>): Int {
        if (array != null) for (i in 0 until array.size()) {
            val value = array.valueAt(i)
            if (value != null && checker.accept(value)) return array.keyAt(i)
        }
        return -1
    }

    /** An array of cls with size elements, each made from its index. */
    @JvmStatic
    fun <T> of(cls: Class<T>, size: Int, factory: Transform<Int, T>): Array<T> {
        val result = newArray(size, cls)
        for (i in 0 until size) result[i] = factory.transform(i)
        return result as Array<T>
    }

    /** Each page in key order transformed to an array (null gives nothing), joined as one array of cls. */
    @JvmStatic
    fun <F, T> flatMapArr(cls: Class<T>, pages: android.util.SparseArray<Array<F>>?, transform: Transform<Array<F>, out Array<out T>?>): Array<T> {
        val all = ArrayList<T>()
        if (pages != null) for (i in 0 until pages.size()) pages.valueAt(i)?.let { page -> transform.transform(page)?.let { all.addAll(it) } }
        return (all as java.util.Collection<T>).toArray(newArray(0, cls) as Array<T>)
    }

    @JvmStatic
    fun <T> asModifiableList(array: Array<T>?): MutableList<T> = array?.toMutableList() ?: ArrayList()

    @JvmStatic
    fun <T> arrayToList(array: Array<T>?): List<T> = asModifiableList(array)

    @JvmStatic
    fun <T> concat(first: Array<T>?, second: Array<T>?): Array<T>? {
        if (first == null) return second
        if (second == null) return first
        val result = java.util.Arrays.copyOf(first, first.size + second.size)
        System.arraycopy(second, 0, result, first.size, second.size)
        return result
    }

    /** [head] put before the array's items; a null head leaves the array as it is. */
    @JvmStatic
    fun <T> concatToHead(array: Array<T>?, head: T?): Array<T>? {
        if (head == null || array == null) return array
        val result = java.util.Arrays.copyOf(array, array.size + 1)
        System.arraycopy(array, 0, result, 1, array.size)
        result[0] = head
        return result
    }

    @JvmStatic
    fun concatenateStringArrays(first: Array<String>?, second: Array<String>?): Array<String>? = concat(first, second)

    @JvmStatic
    fun <T> getSubArray(array: Array<T>?, from: Int, to: Int): Array<T>? {
        if (array == null) return null
        val start = from.coerceIn(0, array.size)
        return array.copyOfRange(start, to.coerceIn(start, array.size))
    }

    @JvmStatic
    fun <T> subArray(array: Array<T>?): Array<T>? = array?.copyOf()

    @JvmStatic
    fun <T> remove(index: Int, array: Array<T>?): Array<T>? {
        if (array == null || index < 0 || index >= array.size) return array
        return concat(array.copyOfRange(0, index), array.copyOfRange(index + 1, array.size))
    }

    /** Reverses array[from, to) in place. */
    @JvmStatic
    fun <T> reverse(from: Int, to: Int, array: Array<T>) {
        var i = from
        var j = to - 1
        while (i < j) {
            val t = array[i]
            array[i] = array[j]
            array[j] = t
            i++
            j--
        }
    }

    @JvmStatic
    fun toPrimitive(array: Array<Int?>?): IntArray? = array?.let { a -> IntArray(a.size) { a[it] ?: 0 } }

    @JvmStatic
    fun toPrimitive(array: Array<Int?>?, nullValue: Int): IntArray? = array?.let { a -> IntArray(a.size) { a[it] ?: nullValue } }

    @JvmStatic
    fun toPrimitive(collection: Collection<Int?>?): IntArray? = collection?.map { it ?: 0 }?.toIntArray()

    // ---- filtering and mapping

    @JvmStatic
    fun <T> filter(array: Array<T>?, checker: (T) -> Boolean): Array<T>? {
        if (array == null) return null
        val list = array.filter(checker)
        return (list as java.util.Collection<T>).toArray(java.util.Arrays.copyOf(array, 0))
    }

    @JvmStatic
    fun <T> filter(collection: Collection<T>?, checker: (T) -> Boolean): List<T>? = collection?.filter(checker)

    @JvmStatic
    fun <T> filterNonNull(cls: Class<T>, array: Array<T?>?, checker: (T) -> Boolean): Array<T> =
        toArrayNotNull(cls, array?.filter { it != null && checker(it) })

    @JvmStatic
    fun <T> filterNonNull(cls: Class<T>, array: Array<T?>?, checker: Checker<T>): Array<T> =
        toArrayNotNull(cls, array?.filter { it != null && checker.accept(it) })

    /** The transformed elements, as an array of the first non-null result's class. */
    @JvmStatic
    fun <F, T> flatMap(array: Array<F>?, transform: Transform<F, T>): Array<T>? =
        array?.let { a -> toArray(a.map { transform.transform(it) }) as Array<T>? }

    /** The elements the checker accepts (all of them with a null checker), transformed as flatMap does. */
    @JvmStatic
    fun <F, T> filter(array: Array<F>?, checker: Checker<F>?, transform: Transform<F, T>): Array<T>? =
        flatMap(if (checker == null) array else filter(array) { checker.accept(it) }, transform)

    /** Keeps the first element of each key the transform gives, in order. */
    @JvmStatic
    fun <T> filterUnique(array: Array<T>?, transform: Transform<T, *>): Array<T>? =
        filterUnique(array, HashSet(), transform)

    @JvmStatic
    fun <T> filterUnique(array: Array<T>?, seen: MutableSet<Any?>, transform: Transform<T, *>): Array<T>? =
        filter(array) { seen.add(transform.transform(it)) }

    @JvmStatic
    fun <T> hashSum(array: Array<T>?, transform: Transform<T, *>): Int =
        array?.fold(1) { acc, item -> 31 * acc + (item?.let { transform.transform(it) }?.hashCode() ?: 0) } ?: 0

    @JvmStatic
    fun <T> isEqual(first: Array<T>?, second: Array<T>?, comparator: Comparator<T>): Boolean {
        if (first === second) return true
        if (first == null || second == null || first.size != second.size) return false
        return first.indices.all { comparator.compare(first[it], second[it]) == 0 }
    }

    /** Equal when each pair of elements compares as 0 by the elements' own order. */
    @JvmStatic
    fun <T : Comparable<T>> isEqualByCompare(first: Array<T>?, second: Array<T>?): Boolean =
        isEqual(first, second, Comparator { a, b -> compareValues(a, b) })
}
