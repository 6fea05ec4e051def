/*
 * Maps ProfileNotificationsState, which carries the single Boolean hasUnread, through the
 * ObjectMap contract. create builds instances, and equality and hashing depend only on hasUnread.
 * clone copies that flag into a new object. write stores the flag as one boolean in a Parcel, read
 * takes it back, and the JSON read sets it when the field name matches.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ProfileNotificationsState

@StabilityInferred(parameters = 0)
class ProfileNotificationsStateObjectMap : ObjectMap<ProfileNotificationsState> {
    override fun getCurrentVersion(): Int = 411999259
    override fun getFieldsParameter(): String? = null
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ProfileNotificationsState>(length)
    override fun create(): ProfileNotificationsState = ProfileNotificationsState()
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProfileNotificationsState
        var result = 1
        // Kotlin Boolean.hashCode gives 1231 for true and 1237 for false, so the result is 31 +
        // 1231 = 1262 when hasUnread is true and 31 + 1237 = 1268 when it is false.
        result = 31 * result + `object`.hasUnread.hashCode()
        return result
    }

    override fun equals(
        object1: BaseValue?,
        object2: Any?): Boolean {
        object1 as ProfileNotificationsState?

        object1 as ProfileNotificationsState
        object2 as ProfileNotificationsState
        return object1.hasUnread == object2.hasUnread

    }

    override fun clone(other: Any): ProfileNotificationsState {
        other as ProfileNotificationsState
        val result = ProfileNotificationsState()
        result.hasUnread = other.hasUnread
        return result
    }

    override fun write(`object`: Any?, dst: Parcel?) {
        `object` as ProfileNotificationsState
        dst!!.writeBoolean(`object`.hasUnread)
    }

    override fun read(`object`: Any?, src: Parcel?) {
        `object` as ProfileNotificationsState
        `object`.hasUnread = src!!.readBoolean()
    }

    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        jo: JsonNode,
    ): Boolean {
        `obj` as ProfileNotificationsState
        when (fieldName) {
            "hasUnread" -> {
                // tryParseBoolean from JacksonJsoner turns the current token into the flag; every
                // other field name falls through to return false with obj unchanged.
                `obj`.hasUnread = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }
}
