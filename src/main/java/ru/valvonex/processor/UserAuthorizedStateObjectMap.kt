/*
 * Maps UserAuthorizedState, which holds the single Boolean isUserAuthorized, for the ObjectMap
 * machinery: copy, compare, hash, Parcel write and read, and JSON read each touch only that flag.
 * Each method taking an object casts it first, so another type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UserAuthorizedState

@StabilityInferred(parameters = 0)
class UserAuthorizedStateObjectMap : ObjectMap<UserAuthorizedState?> {
    override fun getCurrentVersion() = 411999259

    override fun getFieldsParameter(): String? = null

    override fun create(): UserAuthorizedState {
        return UserAuthorizedState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<UserAuthorizedState>(length)
    }

    override fun clone(obj: Any): UserAuthorizedState {
        obj as UserAuthorizedState
        val result = UserAuthorizedState()
        result.isUserAuthorized = obj.isUserAuthorized
        return result
    }

    override fun equals(newObj: BaseValue, oldObj: Any): Boolean {
        newObj as UserAuthorizedState
        val old = oldObj as UserAuthorizedState
        return newObj.isUserAuthorized == old.isUserAuthorized
    }

    override fun hashCode(value: BaseValue): Int {
        value as UserAuthorizedState
        // Adds the Boolean.hashCode constants to the seed 31, so true hashes to 1262 and false to
        // 1268.
        return 31 + (if (value.isUserAuthorized) 1231 else 1237)
    }

    override fun write(to: Any, out: Parcel) {
        to as UserAuthorizedState
        out.writeBoolean(to.isUserAuthorized)
    }

    override fun read(to: Any, `in`: Parcel) {
        to as UserAuthorizedState
        to.isUserAuthorized = `in`.readBoolean()
    }

    override fun read(field: String?, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        to as UserAuthorizedState
        // Only the exact name isUserAuthorized is accepted, and its value goes through
        // JacksonJsoner.tryParseBoolean. A null or any other name returns false and leaves the
        // object unchanged.
        if ("isUserAuthorized" == field) {
            to.isUserAuthorized = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }
}
