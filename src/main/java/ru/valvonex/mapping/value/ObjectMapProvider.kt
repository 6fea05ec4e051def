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
        values.computeIfAbsent(aClass.name) { name -> valueMaps.asSequence().mapNotNull { it.createObjectMap(name) }.firstOrNull() }
}
