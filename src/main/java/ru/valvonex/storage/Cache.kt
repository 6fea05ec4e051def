/*
 * Contract for a string-keyed cache of objects and arrays, where each call also receives the
 * element class.
 */
package ru.valvonex.storage

interface Cache {
    fun clearCache(vararg keys: String)
    fun getCachedArray(clazz: Class<*>, key: String): Array<Any>?
    fun getCachedObject(clazz: Class<*>, key: String): Any?
    fun removeObject(key: String)
    fun saveArray(clazz: Class<*>, key: String, value: Array<Any>)
    fun saveObject(value: Any, clazz: Class<*>, key: String)
}
