/*
 * Base for cache-backed entities: delegates cache calls to the given cache and loads the stored
 * entity, or a new one when none is cached.
 */
package ru.valvonex.storage.cache

import java.io.Serializable

import ru.valvonex.models.UserConfigsEntity
import ru.valvonex.tools.ICache

abstract class Dao<E : Serializable>(cache: ICache) : ICache by cache {

    @Suppress("UNCHECKED_CAST")
    fun getEntity(): E {
        return (getCachedObject(UserConfigsEntity::class.java, UserConfigsEntity::class.java.name) as Serializable?
            ?: newObject()) as E
    }

    abstract fun newObject() : UserConfigsEntity
}
