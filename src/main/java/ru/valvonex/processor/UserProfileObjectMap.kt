/*
 * Adapts UserProfile to the ObjectMap framework. The profile has six fields: a nested AvatarInfo,
 * a transfer flag, two strings and two nullable boxed Long ids. clone, equals and hashCode share
 * one alphabetical field order. JSON is read one key at a time, and the Parcel write and read pair
 * stream the fields in that same order so they stay symmetric.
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
import ru.valvonex.models.kotlinmodels.godfather.AvatarInfo
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

class UserProfileObjectMap : ObjectMap<UserProfile> {
    override fun create(): UserProfile { return UserProfile() }
    override fun createArray(size: Int): Array<out Any?> { return arrayOfNulls<UserProfile>(size) }

    /**
     * kind and nick are assigned directly. avatar_info and both ids are passed through Copier with
     * their class.
     */
    override fun clone(`object`: Any): UserProfile {
        `object` as UserProfile
        val result = UserProfile()
        result.avatar_info = Copier.cloneObject(AvatarInfo::class.java, `object`.avatar_info)
        result.in_transfer = `object`.in_transfer
        result.kind = `object`.kind
        // The ids are boxed Longs, so Copier receives Long::class.javaObjectType, the
        // java.lang.Long class, rather than the primitive long class.
        result.master_uid = Copier.cloneObject(Long::class.javaObjectType, `object`.master_uid)
        result.nick = `object`.nick
        result.uid = Copier.cloneObject(Long::class.javaObjectType, `object`.uid)
        return result
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        first as UserProfile
        second as UserProfile
        return first.avatar_info == second.avatar_info
                && first.in_transfer == second.in_transfer
                && first.kind == second.kind
                && first.master_uid == second.master_uid
                && first.nick == second.nick
                && first.uid == second.uid
    }

    /**
     * This is the unrolled 31-based loop starting at 1. With every nullable field null and
     * in_transfer false, it runs 31, then 31*31+1237 = 2198, then 68138, 2112278, 65480618, and
     * finally 2029899158, which still fits in an Int.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as UserProfile
        return 31 * (31 * (31 * (31 * (31 * (31 + if (`object`.avatar_info == null) 0 else `object`.avatar_info!!.hashCode()) + if (`object`.in_transfer) 1231 else 1237) + if (`object`.kind == null) 0 else `object`.kind!!.hashCode()) + if (`object`.master_uid == null) 0 else `object`.master_uid!!.hashCode()) + if (`object`.nick == null) 0 else `object`.nick!!.hashCode()) + if (`object`.uid == null) 0 else `object`.uid!!.hashCode()
    }

    override fun getFieldsParameter(): String? { return null }
    override fun getCurrentVersion(): Int { return 431596542 }

    /**
     * The two ids are parsed through JacksonJsoner.tryParseLong, and avatar_info through
     * readObject with the current node. Unmatched keys return false.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as UserProfile
        when (fieldName) {
            "avatar_info" -> `object`.avatar_info = JacksonJsoner.readObject(parser, node, AvatarInfo::class.java)
            "in_transfer" -> `object`.in_transfer = JacksonJsoner.tryParseBoolean(parser)
            "kind" -> `object`.kind = parser.getValueAsString()
            "master_uid" -> `object`.master_uid = JacksonJsoner.tryParseLong(parser)
            "nick" -> `object`.nick = parser.getValueAsString()
            "uid" -> `object`.uid = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    /**
     * The order avatar_info, in_transfer, kind, master_uid, nick, uid must match read below
     * exactly, because the Parcel carries no field names.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as UserProfile
        Serializer.write(dest, `object`.avatar_info, AvatarInfo::class.java)
        dest.writeBoolean(`object`.in_transfer)
        dest.writeString(`object`.kind)
        dest.writeLong(`object`.master_uid)
        dest.writeString(`object`.nick)
        dest.writeLong(`object`.uid)
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as UserProfile
        `object`.avatar_info = Serializer.read(`in`, AvatarInfo::class.java)
        `object`.in_transfer = `in`.readBoolean()
        `object`.kind = `in`.readString()
        `object`.master_uid = `in`.readLong()
        `object`.nick = `in`.readString()
        `object`.uid = `in`.readLong()
    }
}
