/*
 * Maps GetSuperVpk between JSON, Parcel and copies under the ObjectMap contract. The class has
 * fourteen fields: six ints, two longs, four booleans, a string and an int array. Each JSON key
 * matches one snake_case property. write and read share one fixed order, so a parcel round trip
 * restores every field. clone gives the copy its own svod_id array, and equals and hashCode cover
 * all fourteen fields, treating the array by its contents.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.GetSuperVpk

class GetSuperVpkObjectMap : ObjectMap<GetSuperVpk> {
    override fun create(): Any {
        return GetSuperVpk()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<GetSuperVpk>(i)
    }

    override fun getCurrentVersion(): Int {
        return 807462068
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(s: String, objectToFill: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val original = objectToFill as GetSuperVpk
        // donor_uid and launch_number use tryParseLong, and the four flags use tryParseBoolean.
        // svod_id takes a whole array in one readIntArray call, and device_id uses valueAsString.
        // Any other key returns false and leaves the object unchanged.
        when (s) {
            "cert_error_code" -> { original.cert_error_code = JacksonJsoner.tryParseInteger(jp); return true }
            "content_id" -> { original.content_id = JacksonJsoner.tryParseInteger(jp); return true }
            "content_type" -> { original.content_type = JacksonJsoner.tryParseInteger(jp); return true }
            "device_id" -> { original.device_id = jp.valueAsString; return true }
            "device_users" -> { original.device_users = JacksonJsoner.tryParseInteger(jp); return true }
            "donor_uid" -> { original.donor_uid = JacksonJsoner.tryParseLong(jp); return true }
            "from_background" -> { original.from_background = JacksonJsoner.tryParseBoolean(jp); return true }
            "is_authorized" -> { original.is_authorized = JacksonJsoner.tryParseBoolean(jp); return true }
            "launch_number" -> { original.launch_number = JacksonJsoner.tryParseLong(jp); return true }
            "profiles_count" -> { original.profiles_count = JacksonJsoner.tryParseInteger(jp); return true }
            "purchase_svod_id" -> { original.purchase_svod_id = JacksonJsoner.tryParseInteger(jp); return true }
            "push_notification" -> { original.push_notification = JacksonJsoner.tryParseBoolean(jp); return true }
            "subs_limit" -> { original.subs_limit = JacksonJsoner.tryParseBoolean(jp); return true }
            "svod_id" -> { original.svod_id = JacksonJsoner.readIntArray(jp); return true }
        }
        return false
    }

    override fun write(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetSuperVpk
        // The layout is three ints, a string, an int, a long, two booleans, a long, two ints, two
        // booleans, and then the int array. Changing any one field's width or position shifts
        // every value read after it.
        parcel.writeInt(original.cert_error_code)
        parcel.writeInt(original.content_id)
        parcel.writeInt(original.content_type)
        parcel.writeString(original.device_id)
        parcel.writeInt(original.device_users)
        parcel.writeLong(original.donor_uid)
        parcel.writeBoolean(original.from_background)
        parcel.writeBoolean(original.is_authorized)
        parcel.writeLong(original.launch_number)
        parcel.writeInt(original.profiles_count)
        parcel.writeInt(original.purchase_svod_id)
        parcel.writeBoolean(original.push_notification)
        parcel.writeBoolean(original.subs_limit)
        // The array's encoding is left to Serializer.writeIntArray, and Serializer.readIntArray in
        // the read below is its counterpart.
        Serializer.writeIntArray(parcel, original.svod_id)
    }

    override fun read(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetSuperVpk
        // Each read overwrites its field in the exact order write used, so earlier values in
        // objectToFill are discarded.
        original.cert_error_code = parcel.readInt()
        original.content_id = parcel.readInt()
        original.content_type = parcel.readInt()
        original.device_id = parcel.readString()
        original.device_users = parcel.readInt()
        original.donor_uid = parcel.readLong()
        original.from_background = parcel.readBoolean()
        original.is_authorized = parcel.readBoolean()
        original.launch_number = parcel.readLong()
        original.profiles_count = parcel.readInt()
        original.purchase_svod_id = parcel.readInt()
        original.push_notification = parcel.readBoolean()
        original.subs_limit = parcel.readBoolean()
        original.svod_id = Serializer.readIntArray(parcel)
    }

    override fun clone(originalObj: Any): Any {
        val original = originalObj as GetSuperVpk
        val copy = GetSuperVpk()
        // Boxed ints, longs and booleans go through Copier.cloneObject with their Java wrapper
        // class. device_id and launch_number are assigned directly.
        copy.cert_error_code = Copier.cloneObject(Int::class.javaObjectType, original.cert_error_code) as Int?
        copy.content_id = Copier.cloneObject(Int::class.javaObjectType, original.content_id) as Int?
        copy.content_type = Copier.cloneObject(Int::class.javaObjectType, original.content_type) as Int?
        copy.device_id = original.device_id
        copy.device_users = Copier.cloneObject(Int::class.javaObjectType, original.device_users) as Int?
        copy.donor_uid = Copier.cloneObject(Long::class.javaObjectType, original.donor_uid) as Long?
        copy.from_background = Copier.cloneObject(Boolean::class.javaObjectType, original.from_background) as Boolean?
        copy.is_authorized = Copier.cloneObject(Boolean::class.javaObjectType, original.is_authorized) as Boolean?
        copy.launch_number = original.launch_number
        copy.profiles_count = Copier.cloneObject(Int::class.javaObjectType, original.profiles_count) as Int?
        copy.purchase_svod_id = Copier.cloneObject(Int::class.javaObjectType, original.purchase_svod_id) as Int?
        copy.push_notification = Copier.cloneObject(Boolean::class.javaObjectType, original.push_notification) as Boolean?
        copy.subs_limit = Copier.cloneObject(Boolean::class.javaObjectType, original.subs_limit) as Boolean?
        copy.svod_id = original.svod_id?.copyOf()
        return copy
    }

    override fun equals(originalObj: BaseValue, copyObj: Any): Boolean {
        val original = originalObj as GetSuperVpk
        val copy = copyObj as GetSuperVpk
        // The scalar checks use null-aware ==. Arrays.equals on svod_id compares length and
        // elements and treats two null arrays as equal.
        return original.cert_error_code == copy.cert_error_code &&
                original.content_id == copy.content_id &&
                original.content_type == copy.content_type &&
                original.device_id == copy.device_id &&
                original.device_users == copy.device_users &&
                original.donor_uid == copy.donor_uid &&
                original.from_background == copy.from_background &&
                original.is_authorized == copy.is_authorized &&
                original.launch_number == copy.launch_number &&
                original.profiles_count == copy.profiles_count &&
                original.purchase_svod_id == copy.purchase_svod_id &&
                original.push_notification == copy.push_notification &&
                original.subs_limit == copy.subs_limit &&
                java.util.Arrays.equals(original.svod_id, copy.svod_id)
    }

    override fun hashCode(objectToFill: BaseValue): Int {
        val original = objectToFill as GetSuperVpk
        var result = 1
        result = 31 * result + original.cert_error_code.hashCode()
        result = 31 * result + original.content_id.hashCode()
        result = 31 * result + original.content_type.hashCode()
        // A null device_id is replaced by 0, whose hashCode is 0.
        result = 31 * result + (original.device_id ?: 0).hashCode()
        result = 31 * result + original.device_users.hashCode()
        result = 31 * result + original.donor_uid.hashCode()
        result = 31 * result + original.from_background.hashCode()
        result = 31 * result + original.is_authorized.hashCode()
        // launch_number contributes only its low 32 bits through toInt, while donor_uid uses
        // Long.hashCode, which XORs the high and low halves. For example, 4294967297 gives 1 here
        // but 0 from hashCode.
        result = 31 * result + original.launch_number.toInt()
        result = 31 * result + original.profiles_count.hashCode()
        result = 31 * result + original.purchase_svod_id.hashCode()
        result = 31 * result + original.push_notification.hashCode()
        result = 31 * result + original.subs_limit.hashCode()
        // For an IntArray, contentHashCode gives 0 when it is null. For intArrayOf(7) it gives
        // 31*1+7 = 38.
        result = 31 * result + original.svod_id.contentHashCode()
        return result
    }
}
