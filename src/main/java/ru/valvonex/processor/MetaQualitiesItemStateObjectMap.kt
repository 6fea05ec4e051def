/*
 * Copies MetaQualitiesItemState objects, moves them through a Parcel, fills them from JSON, and
 * compares and hashes them. The six fields are Ints and Strings, so every method handles each
 * field with a plain assignment, a parcel primitive or a direct comparison. Parcel reads are
 * positional and must follow write's order. equals and hashCode cover the same six fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState

@StabilityInferred(parameters = 0)
class MetaQualitiesItemStateObjectMap : ObjectMap<MetaQualitiesItemState> {
    override fun getCurrentVersion(): Int = -525535412

    /**
     * Each field is an Int or a String assigned directly. Strings are immutable, so sharing them
     * between the original and the copy leaves the two independent.
     */
    override fun clone(o: Any): Any {
        val from = o as MetaQualitiesItemState
        val to = MetaQualitiesItemState()
        to.id = from.id
        to.qualities = from.qualities
        to.qualityShieldText = from.qualityShieldText
        to.recomposeKey = from.recomposeKey
        to.viewType = from.viewType
        to.volumeShieldText = from.volumeShieldText
        return to
    }

    override fun getFieldsParameter(): String? = null

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<MetaQualitiesItemState>(i) as Array<Any>

    override fun create(): Any = MetaQualitiesItemState()

    /**
     * Reads in write's order: an int, three strings, an int and a string. A change on only one
     * side misreads every later value.
     */
    override fun read(o: Any, parcel: Parcel) {
        val object_ = o as MetaQualitiesItemState
        object_.id = parcel.readInt()
        object_.qualities = parcel.readString()
        object_.qualityShieldText = parcel.readString()
        object_.recomposeKey = parcel.readString()
        object_.viewType = parcel.readInt()
        object_.volumeShieldText = parcel.readString()
    }

    /**
     * Matches one JSON field name per call. Text fields take jp.valueAsString and the two ints go
     * through tryParseInteger. Any other name returns false without touching the object. tree is
     * not used.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = o as MetaQualitiesItemState
        when (fieldName) {
            "id" -> {
                object_.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "qualities" -> {
                object_.qualities = jp.valueAsString
                return true
            }
            "qualityShieldText" -> {
                object_.qualityShieldText = jp.valueAsString
                return true
            }
            "recomposeKey" -> {
                object_.recomposeKey = jp.valueAsString
                return true
            }
            "viewType" -> {
                object_.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "volumeShieldText" -> {
                object_.volumeShieldText = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val object_ = o as MetaQualitiesItemState
        parcel.writeInt(object_.id)
        parcel.writeString(object_.qualities)
        parcel.writeString(object_.qualityShieldText)
        parcel.writeString(object_.recomposeKey)
        parcel.writeInt(object_.viewType)
        parcel.writeString(object_.volumeShieldText)
    }

    /**
     * Returns false at the first field that differs. It checks the same six fields as hashCode, so
     * objects that compare equal hash alike.
     */
    override fun equals(`val`: BaseValue, o: Any): Boolean {
        val object_ = `val` as MetaQualitiesItemState
        val object2 = o as MetaQualitiesItemState
        if (object_.id != object2.id) return false
        if (object_.qualities != object2.qualities) return false
        if (object_.qualityShieldText != object2.qualityShieldText) return false
        if (object_.recomposeKey != object2.recomposeKey) return false
        if (object_.viewType != object2.`viewType`) return false
        if (object_.volumeShieldText != object2.volumeShieldText) return false
        return true
    }

    /**
     * Uses the 31-multiplier rolling hash, adding ints directly and 0 for a null string. Example:
     * with id 5 and a null qualities, the hash goes 31*1+5 = 36, then 31*36+0 = 1116.
     */
    override fun hashCode(`val`: BaseValue): Int {
        val object_ = `val` as MetaQualitiesItemState
        var hash = 1
        hash = 31 * hash + object_.id
        hash = 31 * hash + (object_.qualities?.hashCode() ?: 0)
        hash = 31 * hash + (object_.qualityShieldText?.hashCode() ?: 0)
        hash = 31 * hash + (object_.recomposeKey?.hashCode() ?: 0)
        hash = 31 * hash + object_.viewType
        hash = 31 * hash + (object_.volumeShieldText?.hashCode() ?: 0)
        return hash
    }
}
