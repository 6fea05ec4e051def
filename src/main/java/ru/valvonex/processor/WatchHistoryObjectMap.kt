/*
 * Converts WatchHistory objects to and from a Parcel and JSON, and copies, compares and hashes
 * them. There are four numeric fields: an int contentId, a long profileId, a long watchDate and an
 * int watchTime. The parcel methods handle them in that order, and the JSON keys are the camelCase
 * property names. getFieldsParameter returns null for this type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.WatchHistory

class WatchHistoryObjectMap : ObjectMap<WatchHistory> {
    /**
     * The two long reads sit between the two int reads. Changing this order without changing write
     * would misread every field after the change.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchHistory
        objCasted.contentId = parcel.readInt()
        objCasted.profileId = parcel.readLong()
        objCasted.watchDate = parcel.readLong()
        objCasted.watchTime = parcel.readInt()
    }

    /**
     * Each recognized key sets the matching field and returns true. Unknown keys return false
     * without side effects.
     */
    override fun read(key: String, obj: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val o = obj as WatchHistory
        when (key) {
            "contentId" -> {
                o.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "profileId" -> {
                o.profileId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "watchDate" -> {
                o.watchDate = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "watchTime" -> {
                o.watchTime = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return WatchHistory()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchHistory>(size)
    }

    override fun equals(src: BaseValue, obj: Any): Boolean {
        val first = src as WatchHistory
        val second = obj as WatchHistory
        return (first.contentId == second.contentId && first.profileId == second.profileId &&
                first.watchDate == second.watchDate && first.watchTime == second.watchTime)
    }

    override fun getCurrentVersion(): Int {
        return -1649921064
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Every field is a primitive, so a field-by-field assignment gives an independent copy.
     */
    override fun clone(obj: Any): Any {
        val source = obj as WatchHistory
        val dst: WatchHistory = WatchHistory()
        dst.contentId = source.contentId
        dst.profileId = source.profileId
        dst.watchDate = source.watchDate
        dst.watchTime = source.watchTime
        return dst
    }

    /**
     * Both long fields are cut to their low 32 bits. For example, a profileId of 4294967296 adds
     * 0, the same as a profileId of 0, although equals tells them apart.
     */
    override fun hashCode(value: BaseValue): Int {
        val src = value as WatchHistory
        var hash = 1
        hash = hash * 31 + src.contentId
        hash = hash * 31 + src.profileId.toInt()
        hash = hash * 31 + src.watchDate.toInt()
        hash = hash * 31 + src.watchTime
        return hash
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchHistory
        parcel.writeInt(objCasted.contentId)
        parcel.writeLong(objCasted.profileId)
        parcel.writeLong(objCasted.watchDate)
        parcel.writeInt(objCasted.watchTime)
    }
}
