package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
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

    override fun createArray(size: Int): Array<ProfileSession?> {
        return kotlin.arrayOfNulls(size)
    }

    override fun clone(value: ProfileSession): ProfileSession {
        val model = ProfileSession()
        model.session = value.session
        return model
    }

    /**
     * Both arguments must be non-null, and rhs must be a ProfileSession, or the !! or the cast
     * throws.
     */
    override fun equals(lhs: ProfileSession?, rhs: Any?): Boolean {
        return lhs!!.session == (rhs as ProfileSession?)!!.session
    }

    /**
     * A null session hashes as 0, so an instance with no session gives 31.
     */
    override fun hashCode(value: ProfileSession): Int {
        return 31 + (if ((value.session != null)) value.session.hashCode() else 0)
    }

    /**
     * Only session is written, so read(instance, parcel) must read back exactly one string.
     */
    override fun write(value: ProfileSession, parcel: Parcel) {
        parcel.writeString(value.session)
    }

    override fun read(instance: ProfileSession, parcel: Parcel) {
        instance.session = parcel.readString()
    }

    override fun read(key: String?, instance: ProfileSession, parser: JsonParser, root: JsonNode?): Boolean {
        if ("session" == key) {
            instance.session = parser.valueAsString
            return true
        }
        return false
    }
}
