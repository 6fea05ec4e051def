/*
 * Converts a PullsRequest between Parcel, JSON and an independent copy, and supplies equality and
 * hashing over its six fields. The parcel read and write handle the fields in one shared
 * alphabetical order, so the two must change together. The JSON read matches keys in any order and
 * returns false for a key it does not know. The copy gets its own svod_id int array rather than
 * sharing the original's.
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
import ru.valvonex.models.puller.PullsRequest

class PullsRequestObjectMap : ObjectMap<PullsRequest> {
    /**
     * The order here must match write: device_id, device_users, donor_uid, is_authorized,
     * profiles_count, svod_id.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as PullsRequest
        obj.device_id = parcel.readString()
        obj.device_users = parcel.readLong()
        obj.donor_uid = parcel.readLong()
        obj.is_authorized = parcel.readBoolean()
        obj.profiles_count = parcel.readLong()
        obj.svod_id = Serializer.readIntArray(parcel)
    }

    override fun read(s: String?, o: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = o as PullsRequest
        when (s) {
            "svod_id" -> obj.svod_id = JacksonJsoner.readIntArray(parser)
            "profiles_count" -> obj.profiles_count = JacksonJsoner.tryParseLong(parser)
            "device_users" -> obj.device_users = JacksonJsoner.tryParseLong(parser)
            "device_id" -> obj.device_id = parser.valueAsString
            "is_authorized" -> obj.is_authorized = JacksonJsoner.tryParseBoolean(parser)
            "donor_uid" -> obj.donor_uid = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    override fun clone(o: Any?): Any {
        val obj = o as PullsRequest
        val c = PullsRequest()
        c.device_id = obj.device_id
        c.device_users = obj.device_users
        // donor_uid passes through Copier with the boxed Long class; the other scalar and string
        // fields are assigned directly.
        c.donor_uid = Copier.cloneObject(Long::class.javaObjectType, obj.donor_uid) as Long?
        c.is_authorized = obj.is_authorized
        c.profiles_count = obj.profiles_count
        val svodId = obj.svod_id
        // A null svod_id stays null. Otherwise Arrays.copyOf at full length builds a separate
        // array, so changing an element on one side does not show on the other.
        c.svod_id = if (svodId == null) null else Arrays.copyOf(svodId, svodId.size)
        return c
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return PullsRequest()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PullsRequest>(i) as Array<Any?>
    }

    /**
     * svod_id is compared by content with Arrays.equals, so equal ids in the same order match even
     * in different arrays. A null argument throws NullPointerException at !!.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val t1 = value1 as PullsRequest?
        val t2 = value2 as PullsRequest?
        return t1!!.device_id == t2!!.device_id && t1.device_users == t2.device_users && t1.donor_uid == t2.donor_uid && t1.is_authorized == t2.is_authorized && t1.profiles_count == t2.profiles_count && Arrays.equals(t1.svod_id, t2.svod_id)
    }

    override fun getCurrentVersion(): Int {
        return -1800199298
    }

    /**
     * Uses the 31-multiplier scheme over the same six fields as equals. The two long fields add
     * only their low 32 bits through toInt(): device_users 4294967297 (2^32 + 1) adds 1, the same
     * as device_users 1. A null svod_id adds 0 through contentHashCode.
     */
    override fun hashCode(value: BaseValue?): Int {
        val t = value as PullsRequest?
        var result = 31 + if (t!!.device_id == null) 0 else t.device_id.hashCode()
        result = 31 * result + t.device_users.toInt()
        result = 31 * result + if (t.donor_uid == null) 0 else t.donor_uid.hashCode()
        result = 31 * result + if (t.is_authorized) 1231 else 1237
        result = 31 * result + t.profiles_count.toInt()
        result = 31 * result + t.svod_id.contentHashCode()
        return result
    }

    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as PullsRequest
        parcel.writeString(obj.device_id)
        parcel.writeLong(obj.device_users)
        parcel.writeLong(obj.donor_uid)
        parcel.writeBoolean(obj.is_authorized)
        parcel.writeLong(obj.profiles_count)
        Serializer.writeIntArray(parcel, obj.svod_id)
    }
}
