/*
 * Lets mapping code look up an ObjectMap by class; the result may be null.
 */
package ru.valvonex.mapping.value

import ru.valvonex.mapping.ObjectMap

interface IValueMap {
    fun <T> getObjectMap(classType: Class<out T>?): ObjectMap<T>?
}
