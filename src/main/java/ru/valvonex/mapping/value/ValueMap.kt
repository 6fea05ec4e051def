package ru.valvonex.mapping.value

import ru.valvonex.mapping.ObjectMap

/**
 * Several instances are chained; returning null passes the class to the next one.
 */
abstract class ValueMap {

    /**
     * @param clazzName the name of the class to map
     * @return the object map for the class or null
     */
    abstract fun createObjectMap(clazzName: String): ObjectMap<*>?

}
