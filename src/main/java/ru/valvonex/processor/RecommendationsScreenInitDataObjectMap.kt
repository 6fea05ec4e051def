/*
 * Serializes RecommendationsScreenInitData, a nested LightContent plus two flags, to and from a
 * Parcel and JSON, and copies, hashes and compares it. The nested object goes through Serializer,
 * JacksonJsoner and Copier with LightContent's class, while the flags go straight through Parcel
 * and tryParseBoolean. Every operation touches the same three fields, so a new field needs adding
 * in each of them.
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
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData

class RecommendationsScreenInitDataObjectMap : ObjectMap<RecommendationsScreenInitData?> {
    override fun getCurrentVersion(): Int {
        return -1614513059
    }

    override fun create(): RecommendationsScreenInitData? {
        return RecommendationsScreenInitData()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RecommendationsScreenInitData>(length)
    }

    /**
     * content must come off the Parcel before the two booleans, in the same order write() puts
     * them, with hideNavigation before isPopup.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RecommendationsScreenInitData?
        `object`!!.content = Serializer.read<LightContent>(input, LightContent::class.java)
        `object`.hideNavigation = input.readBoolean()
        `object`.isPopup = input.readBoolean()
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RecommendationsScreenInitData?
        Serializer.write<LightContent>(output, `object`!!.content, LightContent::class.java)
        output.writeBoolean(`object`.hideNavigation)
        output.writeBoolean(`object`.isPopup)
    }

    /**
     * content is read as a whole JSON object via readObject, passing root along; unmatched names
     * return false.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RecommendationsScreenInitData?
        when (fieldName) {
            "content" -> {
                `object`!!.content = JacksonJsoner.readObject<LightContent>(jp, root, LightContent::class.java)
                return true
            }

            "hideNavigation" -> {
                `object`!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopup" -> {
                `object`!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    /**
     * content is copied via Copier.cloneObject, which takes the class first, unlike cloneArray.
     * The flags are copied by value.
     */
    override fun clone(`object`: Any?): RecommendationsScreenInitData? {
        `object` as RecommendationsScreenInitData?
        val copy = RecommendationsScreenInitData()
        copy.content = Copier.cloneObject<LightContent>(LightContent::class.java, `object`!!.content)
        copy.hideNavigation = `object`.hideNavigation
        copy.isPopup = `object`.isPopup
        return copy
    }

    /**
     * Objects.hashCode gives 0 for null content. For null content, true, true this gives
     * 31*1+0=31, then 31*31+1231=2192, then 31*2192+1231=69183.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RecommendationsScreenInitData?
        val prime = 31
        var result = 1
        result = prime * result + java.util.Objects.hashCode(`object`!!.content)
        result = prime * result + if (`object`.hideNavigation) 1231 else 1237
        result = prime * result + if (`object`.isPopup) 1231 else 1237
        return result
    }

    /**
     * Objects.equals treats two null content values as equal and otherwise defers to
     * LightContent's equals. rhs must be a non-null instance of this type, or the cast throws.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RecommendationsScreenInitData?
        val other = rhs as RecommendationsScreenInitData
        var result = true
        result = result and java.util.Objects.equals(lhs!!.content, other.content)
        result = result and (lhs.hideNavigation == other.hideNavigation)
        result = result and (lhs.isPopup == other.isPopup)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
