/*
 * Keeps screen results in a singleton sparse array keyed by each key's enum ordinal, so there is
 * one stored value per key.
 */
package ru.valvonex.appcore.entity

import androidx.collection.SparseArrayCompat
import androidx.collection.set

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.constants.ScreenResultKeys

@Singleton
class IviScreenResultProvider @Inject constructor(
): ScreenResultProvider {
    private val screenResults = SparseArrayCompat<Any?>()
    override fun clear() = screenResults.clear()
    override fun consumeScreenResult(key: ScreenResultKeys): Any? {
        val result = screenResults[key.ordinal]
        // Non-persistent keys are read once, so a second consume returns null; persistent ones
        // stay until clear.
        if (!key.persistent) screenResults.remove(key.ordinal)
        return result
    }

    override fun setScreenResult(key: ScreenResultKeys, value: Any?) {
        screenResults[key.ordinal] = value
    }
}
