/*
 * Handles SegmentedLandingFeatureBlockState for the ObjectMap contract: JSON reading of one named
 * field per call, Parcel reading and writing of all eight properties in a fixed alphabetical
 * order, copying, equality and hashing. Three properties are Ints (directionType, id, type) and
 * five are strings (grootId, imageUrl, subtitle, title, tvButtonCaption). equals uses
 * directionType as a gate before checking the rest. hashCode folds the same eight properties, so
 * equal objects share a hash.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState
import java.util.Objects

class SegmentedLandingFeatureBlockStateObjectMap : ObjectMap<SegmentedLandingFeatureBlockState> {
    override fun create(): Any {
        return SegmentedLandingFeatureBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SegmentedLandingFeatureBlockState>(size)
    }

    override fun getCurrentVersion(): Int {
        return 1300740692
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(from: Any?): Any {
        val fromObject = from as SegmentedLandingFeatureBlockState?
        val toObject = SegmentedLandingFeatureBlockState()
        // A null from fails at this !! before any property is copied, and all eight values are
        // then assigned directly.
        toObject.directionType = fromObject!!.directionType
        toObject.grootId = fromObject.grootId
        toObject.id = fromObject.id
        toObject.imageUrl = fromObject.imageUrl
        toObject.subtitle = fromObject.subtitle
        toObject.title = fromObject.title
        toObject.tvButtonCaption = fromObject.tvButtonCaption
        toObject.type = fromObject.type
        return toObject
    }

    /**
     * Int properties are parsed with JacksonJsoner.tryParseInteger, and text properties take the
     * parser's current value as a string. An unknown fieldName returns false and leaves the object
     * unchanged, and node is ignored.
     */
    override fun read(fieldName: String, to: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val objField = to as SegmentedLandingFeatureBlockState?
        when (fieldName) {
            "subtitle" -> {
                objField!!.subtitle = parser!!.valueAsString
                return true
            }
            "imageUrl" -> {
                objField!!.imageUrl = parser!!.valueAsString
                return true
            }
            "directionType" -> {
                objField!!.directionType = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "id" -> {
                objField!!.id = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "type" -> {
                objField!!.type = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "title" -> {
                objField!!.title = parser!!.valueAsString
                return true
            }
            "grootId" -> {
                objField!!.grootId = parser!!.valueAsString
                return true
            }
            "tvButtonCaption" -> {
                objField!!.tvButtonCaption = parser!!.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun read(to: Any, source: Parcel) {
        val objField = to as SegmentedLandingFeatureBlockState
        // The eight reads must match write one for one, since the Parcel carries no field names;
        // directionType comes first because it sorts before grootId.
        objField.directionType = source.readInt()
        objField.grootId = source.readString()
        objField.id = source.readInt()
        objField.imageUrl = source.readString()
        objField.subtitle = source.readString()
        objField.title = source.readString()
        objField.tvButtonCaption = source.readString()
        objField.type = source.readInt()
    }

    override fun write(from: Any, dest: Parcel) {
        val objField = from as SegmentedLandingFeatureBlockState
        // This order defines the stored layout: directionType, grootId, id, imageUrl, subtitle,
        // title, tvButtonCaption, type.
        dest.writeInt(objField.directionType)
        dest.writeString(objField.grootId)
        dest.writeInt(objField.id)
        dest.writeString(objField.imageUrl)
        dest.writeString(objField.subtitle)
        dest.writeString(objField.title)
        dest.writeString(objField.tvButtonCaption)
        dest.writeInt(objField.type)
    }




    override fun equals(f1: BaseValue?, f2: Any): Boolean {
        val obj1 = f1 as SegmentedLandingFeatureBlockState?
        val obj2 = f2 as SegmentedLandingFeatureBlockState?
        if (obj1!!.directionType == obj2!!.directionType) {
            // Objects.equals treats two nulls as equal and a single null as unequal, which agrees
            // with hashCode mapping every null string to 0.
            if (!Objects.equals(obj1.grootId, obj2.grootId)) return false
            if (obj1.id != obj2.id) return false
            if (!Objects.equals(obj1.imageUrl, obj2.imageUrl)) return false
            if (!Objects.equals(obj1.subtitle, obj2.subtitle)) return false
            if (!Objects.equals(obj1.title, obj2.title)) return false
            if (!Objects.equals(obj1.tvButtonCaption, obj2.tvButtonCaption)) return false
            if (obj1.type != obj2.type) return false

            return true
        }
        return false
    }

    override fun hashCode(baseField: BaseValue?): Int {
        val obj = baseField as SegmentedLandingFeatureBlockState?
        var hashCode = 1
        // Each step is 31 * hash + part in Int arithmetic, so long chains wrap around. With
        // directionType 1, id 0, type 0 and every string null, the total reaches 916132832 after
        // title. The tvButtonCaption step then wraps to -1664653280, and the result ends at
        // -64644128.
        hashCode = 31 * hashCode + obj!!.directionType.hashCode()
        hashCode = 31 * hashCode + if ((obj.grootId != null)) obj.grootId.hashCode() else 0
        hashCode = 31 * hashCode + obj.id.hashCode()
        hashCode = 31 * hashCode + if ((obj.imageUrl != null)) obj.imageUrl.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.subtitle != null)) obj.subtitle.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.title != null)) obj.title.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.tvButtonCaption != null)) obj.tvButtonCaption.hashCode() else 0
        hashCode = 31 * hashCode + obj.type.hashCode()
        return hashCode
    }
}
