/*
 * Converts SharingWhoIsAcceptingScreenState, a title plus an array of SharingUserState, between a
 * binary Parcel, JSON and copies, with field-based hashing and equality. Parcel reading and
 * writing share the order title then users. The array is handled through the Serializer, Copier
 * and JacksonJsoner array helpers, each given SharingUserState as the element type. Equality and
 * hashing treat the users array by its contents rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingUserState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState

class SharingWhoIsAcceptingScreenStateObjectMap : ObjectMap<SharingWhoIsAcceptingScreenState> {
    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        val data = value as SharingWhoIsAcceptingScreenState
        data.title = parcel.readString()
        data.users = Serializer.readArray(parcel, SharingUserState::class.java)
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        val data = value as SharingWhoIsAcceptingScreenState
        parcel.writeString(data.title)
        Serializer.writeArray(parcel, data.users, SharingUserState::class.java)
    }

    override fun clone(
        value: Any
    ): Any {
        val data = value as SharingWhoIsAcceptingScreenState
        val copy = SharingWhoIsAcceptingScreenState()
        copy.title = data.title
        // The users array goes through Copier.cloneArray with its element type instead of being
        // assigned directly as the immutable title is.
        copy.users = Copier.cloneArray(data.users, SharingUserState::class.java)
        return copy
    }

    override fun create(): Any {
        return SharingWhoIsAcceptingScreenState()
    }

    override fun hashCode(
        value: BaseValue
    ): Int {
        val data = value as SharingWhoIsAcceptingScreenState
        var hash = 1
        hash = 31 * hash + if (data.title == null) 0 else data.title.hashCode()
        // Arrays.hashCode folds each element's hashCode in order and returns 0 for a null array.
        // Two states whose users hold equal elements in the same order therefore hash alike.
        hash = 31 * hash + Arrays.hashCode(data.users)
        return hash
    }

    override fun equals(
        value: BaseValue,
        objectData: Any
    ): Boolean {
        val data = value as SharingWhoIsAcceptingScreenState
        val other = objectData as SharingWhoIsAcceptingScreenState
        // Arrays.equals checks length and then each element pair with equals. Two null arrays are
        // equal, but a null array and an empty one are not.
        return (data.title == other.title &&
            Arrays.equals(data.users, other.users))
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SharingWhoIsAcceptingScreenState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 671870800
    }

    override fun read(
        name: String,
        value: Any,
        jp: JsonParser,
        root: JsonNode
    ): Boolean {
        val data = value as SharingWhoIsAcceptingScreenState
        when (name) {
            "title" -> {
                data.title = jp.valueAsString
                return true
            }
            "users" -> {
                // The users array is read through JacksonJsoner.readArray with the root node
                // passed along, while title is taken directly as the token's string value.
                data.users = JacksonJsoner.readArray(jp, root, SharingUserState::class.java)
                return true
            }
        }
        return false
    }

}
