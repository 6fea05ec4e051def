package ru.valvonex.mapping.value

import ru.valvonex.mapping.ObjectMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Earlier valueMaps win: lookups take the first non-null ObjectMap in list order.
 */
class ObjectMapProvider(@JvmField val valueMaps: List<ValueMap>) : IObjectMapProvider {
    // Object maps cached by class name
    @JvmField
    val values = ConcurrentHashMap<String, ObjectMap<*>?>()

    /** The first value map's object map for the class, cached by class name. */
    override fun getObjectMap(aClass: Class<*>): ObjectMap<*>? =
        values.computeIfAbsent(aClass.name) { name -> findObjectMap(name) }

    /**
     * The first value map's object map for the class name. The fillers list nested classes with
     * "." (Outer.Inner), while Class.getName() gives "Outer$Inner", so both spellings are tried.
     */
    fun findObjectMap(name: String): ObjectMap<*>? =
        valueMaps.asSequence().mapNotNull { it.createObjectMap(name) ?: if ('$' in name) it.createObjectMap(name.replace('$', '.')) else null }.firstOrNull()
}
