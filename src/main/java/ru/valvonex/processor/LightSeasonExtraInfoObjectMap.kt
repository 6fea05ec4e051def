/*
 * Maps LightSeasonExtraInfo between a binary Parcel, JSON tokens and independent copies, and gives
 * it field-based hashing and equality. The Parcel read and write walk the same six fields in the
 * same alphabetical order. A Parcel written by one can be read back by the other only while both
 * lists stay aligned. The JSON read is called once per key and reports whether it used that key.
 * The nested ReleaseInfo is always handed to Serializer, JacksonJsoner, Copier or its own equals
 * and hashCode, never handled field by field here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.LightSeasonExtraInfo
import ru.valvonex.models.content.ReleaseInfo

class LightSeasonExtraInfoObjectMap : ObjectMap<LightSeasonExtraInfo> {
    override fun getFieldsParameter(): String? {
        // Top-level names are comma-separated. The dotted entry names the nested ivi_release_info
        // object and lists its wanted subfields joined by hyphens.
        return "episode_count,fake,number,purchased,season_id,ivi_release_info.date_interval_max-date_interval_min"
    }

    override fun createArray(length: Int): Array<out Any?> {
        // Every slot starts as null and the element type is LightSeasonExtraInfo, so callers fill
        // it afterwards.
        return arrayOfNulls<LightSeasonExtraInfo>(length)
    }

    override fun getCurrentVersion(): Int {
        return ENCODED_VERSION
    }

    /**
     * Consumes values in exactly the order write emits them. Reordering, adding or dropping a
     * field on only one side shifts every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val `object` = obj as LightSeasonExtraInfo
        `object`.episode_count = parcel.readInt()
        `object`.fake = parcel.readBoolean()
        // The nested ReleaseInfo is read third, between fake and number, through Serializer with
        // its class token, matching its position in write.
        `object`.ivi_release_info = Serializer.read<ReleaseInfo?>(parcel, ReleaseInfo::class.java)
        `object`.number = parcel.readInt()
        `object`.purchased = parcel.readBoolean()
        `object`.season_id = parcel.readInt()
    }

    override fun read(
        key: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = obj as LightSeasonExtraInfo
        // Returns true once a known key has been assigned. Any other key returns false and leaves
        // the object unchanged, so the caller learns the key was not consumed.
        when (key) {
            "episode_count" -> `object`.episode_count = JacksonJsoner.tryParseInteger(jp)
            "fake" -> `object`.fake = JacksonJsoner.tryParseBoolean(jp)
            "ivi_release_info" -> `object`.ivi_release_info = JacksonJsoner.readObject<ReleaseInfo?>(
                jp,
                node,
                ReleaseInfo::class.java
            )

            "number" -> `object`.number = JacksonJsoner.tryParseInteger(jp)
            "purchased" -> `object`.purchased = JacksonJsoner.tryParseBoolean(jp)
            "season_id" -> `object`.season_id = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun create(): LightSeasonExtraInfo {
        return LightSeasonExtraInfo()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as LightSeasonExtraInfo
        parcel.writeInt(`object`.episode_count)
        parcel.writeBoolean(`object`.fake)
        // Written at the same third position that read expects for it.
        Serializer.write<ReleaseInfo?>(parcel, `object`.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(`object`.number)
        parcel.writeBoolean(`object`.purchased)
        parcel.writeInt(`object`.season_id)
    }

    override fun clone(obj: Any): Any {
        val copy = obj as LightSeasonExtraInfo

        val result = LightSeasonExtraInfo()
        result.episode_count = copy.episode_count
        result.fake = copy.fake
        // The nested object is copied through Copier rather than shared. The Int and Boolean
        // fields copy by value.
        result.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, copy.ivi_release_info)
        result.number = copy.number
        result.purchased = copy.purchased
        result.season_id = Copier.cloneObject(Int::class.javaObjectType, copy.season_id)

        return result
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as LightSeasonExtraInfo
        // Each later field is folded in as 31 * result + its hash. Booleans add 1231 or 1237, the
        // values Boolean.hashCode uses, and Objects.hashCode gives 0 for null. Example:
        // episode_count 0 gives 31, then fake false gives 31 * 31 + 1237 = 2198.
        var result: Int = 31 + `object`.episode_count
        result = 31 * result + (if (`object`.fake) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.ivi_release_info)
        result = 31 * result + `object`.number
        result = 31 * result + (if (`object`.purchased) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.season_id)
        return result
    }

    override fun equals(value: BaseValue, object2: Any?): Boolean {
        val `object` = value as LightSeasonExtraInfo
        val other = object2 as LightSeasonExtraInfo
        // Compares the same six fields hashCode folds, in the same order, and returns false at the
        // first difference.
        if (`object`.episode_count != other.episode_count) return false
        if (`object`.fake != other.fake) return false
        if (!Objects.equals(`object`.ivi_release_info, other.ivi_release_info)) return false
        if (`object`.number != other.number) return false
        if (`object`.purchased != other.purchased) return false
        return Objects.equals(`object`.season_id, other.season_id)
    }


    companion object {
        /**
         * Returned by getCurrentVersion; nothing else in this class reads it.
         */
        const val ENCODED_VERSION: Int = 2089580879
    }
}
