/*
 * Adapts UserNameEmailState to the ObjectMap framework with the same shape as the other state
 * maps: factory methods, a field-by-field copy, equals and hashCode over email and name, a per-key
 * JSON reader, and a Parcel writer and reader. The writer and reader must keep email before name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UserNameEmailState

class UserNameEmailStateObjectMap : ObjectMap<UserNameEmailState> {
    override fun create(): UserNameEmailState { return UserNameEmailState() }
    override fun createArray(size: Int): Array<out Any?> { return arrayOfNulls<UserNameEmailState>(size) }

    override fun clone(`object`: Any): UserNameEmailState? {
        `object` as UserNameEmailState
        val result = UserNameEmailState()
        result.email = `object`.email
        result.name = `object`.name
        return result
    }

    /**
     * Two states are equal when both email and name match under ==, and two nulls count as a
     * match.
     */
    override fun equals(first: BaseValue, second: Any): Boolean {
        first as UserNameEmailState
        second as UserNameEmailState
        return first.email == second.email && first.name == second.name
    }

    /**
     * The hash starts at 1, and each field multiplies it by 31 and adds its own hash. A null name
     * adds 0, so two states that differ only by a null versus an empty-hash name could collide.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as UserNameEmailState
        var result = 1
        result = 31 * result + `object`.email.hashCode()
        result = 31 * result + if (`object`.name == null) 0 else `object`.name!!.hashCode()
        return result
    }

    override fun getFieldsParameter(): String? { return null }
    override fun getCurrentVersion(): Int { return -185892020 }

    /**
     * Returns false for any key other than email or name, so unmatched JSON keys leave the object
     * untouched.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as UserNameEmailState
        when (fieldName) {
            "email" -> `object`.email = parser.getValueAsString()
            "name" -> `object`.name = parser.getValueAsString()
            else -> return false
        }
        return true
    }

    /**
     * The safe-call toString passes a null through as null, so the Parcel read below gets null
     * back for an absent email or name.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as UserNameEmailState
        dest.writeString(`object`.email?.toString())
        dest.writeString(`object`.name?.toString())
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as UserNameEmailState
        `object`.email = `in`.readString()
        `object`.name = `in`.readString()
    }
}
