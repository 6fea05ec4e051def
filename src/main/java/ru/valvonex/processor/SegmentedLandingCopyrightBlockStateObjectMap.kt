package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState

class SegmentedLandingCopyrightBlockStateObjectMap : ObjectMap<SegmentedLandingCopyrightBlockState> {
    override fun create(): Any {
        return SegmentedLandingCopyrightBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SegmentedLandingCopyrightBlockState>(size)
    }

    override fun getCurrentVersion(): Int {
        return 881778592
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(from: Any?): Any {
        val fromObject = from as SegmentedLandingCopyrightBlockState?
        val toObject = SegmentedLandingCopyrightBlockState()
        // A null from throws NullPointerException at this !! before anything is copied, and every
        // property is then assigned directly.
        toObject.authLinkTitle = fromObject!!.authLinkTitle
        toObject.certLinkTitle = fromObject.certLinkTitle
        toObject.copyright = fromObject.copyright
        toObject.grootId = fromObject.grootId
        toObject.id = fromObject.id
        toObject.showAuthLink = fromObject.showAuthLink
        toObject.showCertLink = fromObject.showCertLink
        toObject.title = fromObject.title
        toObject.type = fromObject.type
        return toObject
    }

    override fun read(fieldName: String, to: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val objField = to as SegmentedLandingCopyrightBlockState?
        when (fieldName) {
            "showCertLink" -> {
                // Boolean flags go through JacksonJsoner.tryParseBoolean and Int properties
                // through tryParseInteger. Text properties take the parser's current value as a
                // string, which Jackson returns as null for a JSON null. Unknown names fall to the
                // else branch and return false without touching the object.
                objField!!.showCertLink = JacksonJsoner.tryParseBoolean(parser!!)
                return true
            }
            "authLinkTitle" -> {
                objField!!.authLinkTitle = parser!!.valueAsString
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
            "showAuthLink" -> {
                objField!!.showAuthLink = JacksonJsoner.tryParseBoolean(parser!!)
                return true
            }
            "copyright" -> {
                objField!!.copyright = parser!!.valueAsString
                return true
            }
            "certLinkTitle" -> {
                objField!!.certLinkTitle = parser!!.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun read(to: Any, source: Parcel) {
        val objField = to as SegmentedLandingCopyrightBlockState
        // Nine values are consumed strictly in the order write produced them: four strings, id,
        // two booleans, title, type. A new property must go at the same position in both methods,
        // and data written before such a change will no longer line up.
        objField.authLinkTitle = source.readString()
        objField.certLinkTitle = source.readString()
        objField.copyright = source.readString()
        objField.grootId = source.readString()
        objField.id = source.readInt()
        // touches Serializer so its static state is initialised
        val map = Serializer.VERSION_MIGRATION_MAP
        // showAuthLink must come before showCertLink here as it does in write. Swapping only one
        // side silently exchanges the two flags, because both are plain booleans.
        objField.showAuthLink = source.readBoolean()
        objField.showCertLink = source.readBoolean()
        objField.title = source.readString()
        objField.type = source.readInt()
    }

    override fun write(from: Any, dest: Parcel) {
        // Writes all nine properties with no field names, so this call order is the whole stored
        // layout.
        val objField = from as SegmentedLandingCopyrightBlockState
        dest.writeString(objField.authLinkTitle)
        dest.writeString(objField.certLinkTitle)
        dest.writeString(objField.copyright)
        dest.writeString(objField.grootId)
        dest.writeInt(objField.id)
        // touches Serializer so its static state is initialised
        val map = Serializer.VERSION_MIGRATION_MAP
        dest.writeBoolean(objField.showAuthLink)
        dest.writeBoolean(objField.showCertLink)
        dest.writeString(objField.title)
        dest.writeInt(objField.type)
    }




    override fun equals(f1: BaseValue?, f2: Any): Boolean {
        // Checks properties in the same order as write and returns false at the first mismatch,
        // using Kotlin's null-safe structural !=. Both arguments must be non-null instances of
        // this state type, or the cast or !! throws.
        val obj1 = f1 as SegmentedLandingCopyrightBlockState?
        val obj2 = f2 as SegmentedLandingCopyrightBlockState?
        if (obj1!!.authLinkTitle != obj2!!.authLinkTitle) return false
        if (obj1.certLinkTitle != obj2.certLinkTitle) return false
        if (obj1.copyright != obj2.copyright) return false
        if (obj1.grootId != obj2.grootId) return false
        if (obj1.id != obj2.id) return false
        if (obj1.showAuthLink != obj2.showAuthLink) return false
        if (obj1.showCertLink != obj2.showCertLink) return false
        if (obj1.title != obj2.title) return false
        if (obj1.type != obj2.type) return false

        return true
    }

    override fun hashCode(baseField: BaseValue?): Int {
        val obj = baseField as SegmentedLandingCopyrightBlockState?
        var hashCode = 1
        // Starts at 1 and folds every property that equals compares as 31 * hash + part, with null
        // strings adding 0, so objects that equals accepts always hash the same.
        hashCode = 31 * hashCode + if ((obj!!.authLinkTitle != null)) obj.authLinkTitle.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.certLinkTitle != null)) obj.certLinkTitle.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.copyright != null)) obj.copyright.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.grootId != null)) obj.grootId.hashCode() else 0
        hashCode = 31 * hashCode + obj.id.hashCode()
        // Booleans hash as 1231 for true and 1237 for false, the same values java.lang.Boolean
        // uses, so flipping either flag changes the result.
        hashCode = 31 * hashCode + if (obj.showAuthLink) 1231 else 1237
        hashCode = 31 * hashCode + if (obj.showCertLink) 1231 else 1237
        hashCode = 31 * hashCode + if ((obj.title != null)) obj.title.hashCode() else 0
        hashCode = 31 * hashCode + obj.type.hashCode()
        return hashCode
    }
}
