/*
 * Maps a GodFatherUser to and from a Parcel and JSON fields, and gives it equality, hashing and
 * copying, for four properties: is_donor, profile, session and slots. write and the Parcel read
 * must handle the properties in the same order (is_donor, profile, session, slots), since the
 * Parcel carries no names. The nested UserProfile is handled by other code at each step:
 * Serializer on the Parcel, JacksonJsoner in JSON and Copier when cloning. Each override begins by
 * casting its argument, so passing another type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

class GodFatherUserObjectMap : ObjectMap<GodFatherUser> {
    override fun write(`object`: Any, out: Parcel) {
        `object` as GodFatherUser
        var is_donor = `object`.is_donor
        out.writeBoolean(is_donor)
        var profile = `object`.profile
        // The profile is written through Serializer with its class, and read below must ask for
        // the same class to take it back at this position.
        run {
            Serializer.write(
                out,
                profile, UserProfile::class.java
            )
        }
        var session = `object`.session
        out.writeString(session)
        var slots = `object`.slots
        out.writeInt(slots)
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as GodFatherUser
        `object`.is_donor = `in`.readBoolean()
        var profile: UserProfile? = UserProfile::class.java.cast(
            Serializer.read(
                `in`,
                UserProfile::class.java
            )
        )
        `object`.profile = profile
        var session: String? = `in`.readString()
        `object`.session = session
        `object`.slots = `in`.readInt()
    }

    /**
     * Fills one JSON field per call and returns true when the name is one of the four known here;
     * for any other name it reads nothing and returns false.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        ctxt: JsonNode): Boolean {
        `object` as GodFatherUser
        when (field) {
            "is_donor" -> {
                `object`.is_donor = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "profile" -> {
                `object`.profile = UserProfile::class.java.cast(
                    JacksonJsoner.readObject(
                        parser,
                        ctxt,
                        UserProfile::class.java
                    )
                )
                return true
            }

            "session" -> {
                // The session takes the current token's text as given, without the tryParse
                // helpers used for the other scalars.
                `object`.session = parser.valueAsString
                return true
            }

            "slots" -> {
                `object`.slots = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as GodFatherUser
        object2 as GodFatherUser
        // Comparison stops at the first differing property, since each later step is guarded by
        // result &&.
        var result =
            java.util.Objects.equals(object1.is_donor, object2.is_donor)
        result = result && java.util.Objects.equals(object1.profile, object2.profile)
        result = result && java.util.Objects.equals(object1.session, object2.session)
        result = result && java.util.Objects.equals(object1.slots, object2.slots)
        return result
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as GodFatherUser
        var result = 1
        // Booleans hash to 1231 or 1237 as java.lang.Boolean does, and null hashes to 0. With
        // every property null the result runs 1, 31, 961, 29791, 923521. With is_donor true and
        // the rest null it runs 1262, 39122, 1212782, 37596242.
        result =
            31 * result + (if (`object`.is_donor == null) 0 else if (`object`.is_donor == true) 1231 else 1237)
        result = 31 * result + (if (`object`.profile == null) 0 else `object`.profile.hashCode())
        result = 31 * result + (if (`object`.session == null) 0 else `object`.session.hashCode())
        result = 31 * result + (if (`object`.slots == null) 0 else `object`.slots.hashCode())
        return result
    }

    public override fun clone(object1: Any): GodFatherUser {
        object1 as GodFatherUser
        val `object` = GodFatherUser()
        // is_donor and slots pass through Copier.cloneObject under their boxed Java classes, while
        // the session string is assigned directly.
        val is_donor = Copier.cloneObject(Boolean::class.javaObjectType, object1.is_donor) as Boolean?
        `object`.is_donor = is_donor
        val profile: UserProfile? = UserProfile::class.java.cast(
            Copier.cloneObject(
                UserProfile::class.java,
                object1.profile
            )
        )
        `object`.profile = profile
        val session = object1.session
        `object`.session = session
        val slots =
            Copier.cloneObject(Int::class.javaObjectType, object1.slots) as Int?
        `object`.slots = slots
        return `object`
    }

    public override fun create(): GodFatherUser {
        return GodFatherUser()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherUser>(size)
    }

    /**
     * Returns a fixed number that none of the other methods here uses.
     */
    public override fun getCurrentVersion(): Int {
            return -553754939
        }
    public override fun getFieldsParameter(): String? {
            return null
        }
}
