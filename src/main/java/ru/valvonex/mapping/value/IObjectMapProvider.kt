package ru.valvonex.mapping.value

import ru.valvonex.mapping.ObjectMap

/**
 * Gives the object map of a class; ObjectMapProvider looks it up in its value maps.
 */
interface IObjectMapProvider {
    fun getObjectMap(aClass: Class<*>): ObjectMap<*>?
}
