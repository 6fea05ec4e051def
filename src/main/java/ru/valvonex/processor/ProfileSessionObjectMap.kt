/*
 * Maps ProfileSession objects, which carry a single session string, to and from the mapping
 * framework's formats. create and createArray build empty instances. clone copies the string into
 * a new object, and equals and hashCode compare and hash by that string. write and read move it
 * through a Parcel, and the JSON read sets it when the current key is "session". The Parcel write
 * and read must stay in step, since each handles just this one string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.profile.ProfileSession

/**
 * Mapping for [ProfileSession] instances.
 */
class ProfileSessionObjectMap : ObjectMap<ProfileSession?> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return "session"
    }

    override fun create(): ProfileSession {
        return ProfileSession()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<ProfileSession>(size)
    }

    override fun clone(value: Any): ProfileSession {
        value as ProfileSession
        val model = ProfileSession()
        model.session = value.session
        return model
    }

    /**
     * Both arguments must be non-null ProfileSession values, because a null on either side throws
     * from the !! before any comparison is made.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as ProfileSession?
        return lhs!!.session == (rhs as ProfileSession?)!!.session
    }

    override fun hashCode(value: BaseValue): Int {
        value as ProfileSession
        // A null session hashes to 31, and a non-null one hashes to 31 plus the string's hash.
        return 31 + (if ((value.session != null)) value.session.hashCode() else 0)
    }

    override fun write(value: Any, parcel: Parcel) {
        value as ProfileSession
        parcel.writeString(value.session)
    }

    override fun read(instance: Any, parcel: Parcel) {
        instance as ProfileSession
        instance.session = parcel.readString()
    }

    /**
     * Returns true only for the key "session", storing the parser's current text value; any other
     * key, including null, leaves the instance unchanged and returns false.
     */
    override fun read(key: String?, instance: Any, parser: JsonParser, root: JsonNode?): Boolean {
        instance as ProfileSession
        if ("session" == key) {
            instance.session = parser.valueAsString
            return true
        }
        return false
    }
}
