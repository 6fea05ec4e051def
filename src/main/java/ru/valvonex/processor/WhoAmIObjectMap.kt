/*
 * Converts WhoAmI between JSON, a Parcel and new instances, and supplies its copy, equality and
 * hash. JSON uses snake_case names, mapped onto properties that mix snake_case and camelCase, and
 * getFieldsParameter lists the same ten names. Integers are parsed with
 * JacksonJsoner.tryParseInteger and flags with tryParseBoolean, while ip and timestamp stay
 * strings. The Parcel write and read carry all ten properties by position in one shared order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.WhoAmI

public class WhoAmIObjectMap : ObjectMap<WhoAmI> {
    public override fun create(): Any = WhoAmI()

    public override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<WhoAmI>(length)

    public override fun clone(src: Any?): Any? {
        val dst = WhoAmI()
        (dst as WhoAmI).actual_app_version = (src as WhoAmI).actual_app_version
        dst.country_code = src.country_code
        dst.country_name = src.country_name
        // country_place_id and kids_app_version are nullable Ints, cloned through Copier with the
        // boxed Integer class from javaObjectType. actual_app_version, also an integer, is
        // assigned directly, and src, already smart-cast, needs no further cast.
        dst.country_place_id = Copier.cloneObject(Int::class.javaObjectType, src.country_place_id) as Int?
        dst.ip = src.ip
        dst.isAnonymous = src.isAnonymous
        dst.kids_app_version = Copier.cloneObject(Int::class.javaObjectType, src.kids_app_version) as Int?
        dst.timestamp = src.timestamp
        dst.youShallNotPass = src.youShallNotPass
        dst.teleportationNotice = src.teleportationNotice
        return dst
    }

    /**
     * Comma-separated and in alphabetical order, these are exactly the ten JSON names that the
     * name-keyed read below accepts.
     */
    public override fun getFieldsParameter(): String? = "actual_app_version,country_code,country_name,country_place_id,ip,is_anonymous,kids_app_version,teleportation_notice,timestamp,you_shall_not_pass"

    /**
     * Each snake_case name maps to its property, for example is_anonymous to isAnonymous and
     * you_shall_not_pass to youShallNotPass. Matching is exact, so a camelCase key such as
     * isAnonymous returns false.
     */
    public override fun read(fieldName: String, dst: Any?, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "actual_app_version" -> {
                (dst as WhoAmI).actual_app_version = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "country_code" -> {
                (dst as WhoAmI).country_code = parser.getValueAsString()
                return true
            }
            "country_name" -> {
                (dst as WhoAmI).country_name = parser.getValueAsString()
                return true
            }
            "country_place_id" -> {
                (dst as WhoAmI).country_place_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "ip" -> {
                (dst as WhoAmI).ip = parser.getValueAsString()
                return true
            }
            "is_anonymous" -> {
                (dst as WhoAmI).isAnonymous = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "kids_app_version" -> {
                (dst as WhoAmI).kids_app_version = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "timestamp" -> {
                (dst as WhoAmI).timestamp = parser.getValueAsString()
                return true
            }
            "teleportation_notice" -> {
                (dst as WhoAmI).teleportationNotice = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "you_shall_not_pass" -> {
                (dst as WhoAmI).youShallNotPass = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Reads in the same order as write: actual_app_version, the two country strings,
     * country_place_id, ip, isAnonymous, kids_app_version, timestamp, then youShallNotPass before
     * teleportationNotice. Those last two come in the reverse of their order in the JSON read and
     * the fields string.
     */
    public override fun read(dst: Any?, parcel: Parcel) {
        (dst as WhoAmI).actual_app_version = parcel.readInt()!!
        dst.country_code = parcel.readString()
        dst.country_name = parcel.readString()
        dst.country_place_id = parcel.readInt()
        dst.ip = parcel.readString()
        dst.isAnonymous = parcel.readBoolean()
        dst.kids_app_version = parcel.readInt()
        dst.timestamp = parcel.readString()
        dst.youShallNotPass = parcel.readBoolean()
        dst.teleportationNotice = parcel.readBoolean()
    }

    public override fun write(src: Any?, parcel: Parcel) {
        parcel.writeInt((src as WhoAmI).actual_app_version)
        parcel.writeString((src as WhoAmI).country_code)
        parcel.writeString((src as WhoAmI).country_name)
        parcel.writeInt((src as WhoAmI).country_place_id)
        parcel.writeString((src as WhoAmI).ip)
        parcel.writeBoolean((src as WhoAmI).isAnonymous)
        parcel.writeInt((src as WhoAmI).kids_app_version)
        parcel.writeString((src as WhoAmI).timestamp)
        // src is already smart-cast, so the last two writes need no cast. They stay in the same
        // order as the last two reads.
        parcel.writeBoolean(src.youShallNotPass)
        parcel.writeBoolean(src.teleportationNotice)
    }

    /**
     * Compares all ten properties with null-safe ==, stopping at the first mismatch. other must be
     * a WhoAmI by the first comparison or its cast throws.
     */
    public override fun equals(value: BaseValue?, other: Any?): Boolean {
        var result = true
        result = result && ((value as WhoAmI).actual_app_version == (other as WhoAmI).actual_app_version)
        result = result && ((value as WhoAmI).country_code == (other as WhoAmI).country_code)
        result = result && ((value as WhoAmI).country_name == (other as WhoAmI).country_name)
        result = result && ((value as WhoAmI).country_place_id == (other as WhoAmI).country_place_id)
        result = result && ((value as WhoAmI).ip == (other as WhoAmI).ip)
        result = result && ((value as WhoAmI).isAnonymous == (other as WhoAmI).isAnonymous)
        result = result && ((value as WhoAmI).kids_app_version == (other as WhoAmI).kids_app_version)
        result = result && ((value as WhoAmI).timestamp == (other as WhoAmI).timestamp)
        result = result && ((value as WhoAmI).youShallNotPass == (other as WhoAmI).youShallNotPass)
        result = result && ((value as WhoAmI).teleportationNotice == (other as WhoAmI).teleportationNotice)
        return result
    }

    /**
     * Folds only the first eight properties: youShallNotPass and teleportationNotice take part in
     * equals but not here. Equal instances still hash alike, while instances that differ only in
     * those two flags get the same hash.
     */
    public override fun hashCode(value: BaseValue?): Int {
        var result = 1
        result = 31 * result + ((value as WhoAmI).actual_app_version.hashCode())
        // Objects.hashCode gives 0 for a null string, as Kotlin's null-safe hashCode does for a
        // null country_place_id.
        result = 31 * result + java.util.Objects.hashCode((value as WhoAmI).country_code)
        result = 31 * result + java.util.Objects.hashCode((value as WhoAmI).country_name)
        result = 31 * result + ((value as WhoAmI).country_place_id.hashCode())
        result = 31 * result + java.util.Objects.hashCode((value as WhoAmI).ip)
        result = 31 * result + ((value as WhoAmI).isAnonymous.hashCode())
        result = 31 * result + java.util.Objects.hashCode((value as WhoAmI).kids_app_version)
        result = 31 * result + java.util.Objects.hashCode((value as WhoAmI).timestamp)
        return result
    }

    public override fun getCurrentVersion(): Int = 24470196
}
