/*
 * Maps SegmentedLandingTimelineBlockState to and from a Parcel and JSON, and gives it value-based
 * copy, equality, hashing and a text form through the ObjectMap contract. create supplies the
 * blank instance that clone fills field by field. write and read move the nine fields in one fixed
 * order, so the two must change together. equals and hashCode cover the same nine fields, so equal
 * objects hash alike. The JSON read is called once per field name, sets one field per call and
 * interns strings just as the Parcel read does.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.SegmentedLandingTimelineBlockState

@kotlin.Suppress("RedundantVisibilityModifier")
public class SegmentedLandingTimelineBlockStateObjectMap : ObjectMap<SegmentedLandingTimelineBlockState> {
    override fun create(): SegmentedLandingTimelineBlockState =  SegmentedLandingTimelineBlockState()
    /**
     * Returns an array of the given size with every slot null, for the caller to fill.
     */
    public override fun createArray(size: kotlin.Int): kotlin.Array<SegmentedLandingTimelineBlockState?> = arrayOfNulls(size)
    /**
     * Copies each of the nine fields by plain assignment into a fresh instance from create, so the
     * copy shares the original's String references. The cast throws ClassCastException if obj is
     * of another type.
     */
    public override fun clone(obj: Any): SegmentedLandingTimelineBlockState {
        obj as SegmentedLandingTimelineBlockState
        val copy = create()
        copy.chargeDate = obj.chargeDate
        copy.grootId = obj.grootId
        copy.id = obj.id
        copy.imageNarrowUrl = obj.imageNarrowUrl
        copy.imageWideUrl = obj.imageWideUrl
        copy.reminderDate = obj.reminderDate
        copy.signUpDate = obj.signUpDate
        copy.title = obj.title
        copy.type = obj.type

        return copy
    }

    /**
     * Compares field by field and returns at the first difference. Objects.equals treats two nulls
     * as equal and a null against a value as unequal, while id and type are compared as plain
     * Ints.
     */
    public override fun equals(x: BaseValue, y: Any): kotlin.Boolean {
        x as SegmentedLandingTimelineBlockState
        y as SegmentedLandingTimelineBlockState
        if (!(Objects.equals(x.chargeDate, y.chargeDate))) return false
        if (!(Objects.equals(x.grootId, y.grootId))) return false
        if (!(x.id == y.id)) return false
        if (!(Objects.equals(x.imageNarrowUrl, y.imageNarrowUrl))) return false
        if (!(Objects.equals(x.imageWideUrl, y.imageWideUrl))) return false
        if (!(Objects.equals(x.reminderDate, y.reminderDate))) return false
        if (!(Objects.equals(x.signUpDate, y.signUpDate))) return false
        if (!(Objects.equals(x.title, y.title))) return false
        if (!(x.type == y.type)) return false
        return true
    }

    public override fun hashCode(obj: BaseValue): kotlin.Int {
        obj as SegmentedLandingTimelineBlockState
        // Starts at 1 and folds in each field, in the same order as equals, with result = 31 *
        // result + part, where a null string counts as 0. Int arithmetic wraps on overflow.
        // Example: if every field except id is null or 0 and id is 5, the first two steps give 31
        // and then 961, and the id step gives 29791 + 5 = 29796. Later steps keep multiplying by
        // 31 and wrap.
        var result = 1
        result = 31 * result + (if (obj.chargeDate == null) 0 else obj.chargeDate.hashCode())
        result = 31 * result + (if (obj.grootId == null) 0 else obj.grootId.hashCode())
        result = 31 * result + obj.id
        result = 31 * result + (if (obj.imageNarrowUrl == null) 0 else obj.imageNarrowUrl.hashCode())
        result = 31 * result + (if (obj.imageWideUrl == null) 0 else obj.imageWideUrl.hashCode())
        result = 31 * result + (if (obj.reminderDate == null) 0 else obj.reminderDate.hashCode())
        result = 31 * result + (if (obj.signUpDate == null) 0 else obj.signUpDate.hashCode())
        result = 31 * result + (if (obj.title == null) 0 else obj.title.hashCode())
        result = 31 * result + obj.type
        return result
    }

    public override fun toString(obj: SegmentedLandingTimelineBlockState): kotlin.String {
        // The class name prefix is fixed text, and a null string field is printed as the word
        // null.
        val strBuilder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.SegmentedLandingTimelineBlockState, ")
        strBuilder.append("chargeDate=").append(obj.chargeDate).append(", ")
        strBuilder.append("grootId=").append(obj.grootId).append(", ")
        strBuilder.append("id=").append(obj.id).append(", ")
        strBuilder.append("imageNarrowUrl=").append(obj.imageNarrowUrl).append(", ")
        strBuilder.append("imageWideUrl=").append(obj.imageWideUrl).append(", ")
        strBuilder.append("reminderDate=").append(obj.reminderDate).append(", ")
        strBuilder.append("signUpDate=").append(obj.signUpDate).append(", ")
        strBuilder.append("title=").append(obj.title).append(", ")
        strBuilder.append("type=").append(obj.type)

        return strBuilder.append(" }").toString()
    }

    /**
     * Writes the nine fields in a fixed order with no names or tags, so read must take them back
     * in exactly this order and type. Reordering, adding or removing a field here without the same
     * change in read shifts every later value.
     */
    public override fun write(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as SegmentedLandingTimelineBlockState
        parcel.writeString(obj.chargeDate)
        parcel.writeString(obj.grootId)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageNarrowUrl)
        parcel.writeString(obj.imageWideUrl)
        parcel.writeString(obj.reminderDate)
        parcel.writeString(obj.signUpDate)
        parcel.writeString(obj.title)
        parcel.writeInt(obj.type)
    }

    public override fun read(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as SegmentedLandingTimelineBlockState
        // Each string read is interned, so repeated values across many decoded objects share one
        // pooled instance. A null stays null through the safe call.
        obj.chargeDate = parcel.readString()?.intern()
        obj.grootId = parcel.readString()?.intern()
        obj.id = parcel.readInt()
        obj.imageNarrowUrl = parcel.readString()?.intern()
        obj.imageWideUrl = parcel.readString()?.intern()
        obj.reminderDate = parcel.readString()?.intern()
        obj.signUpDate = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
        obj.type = parcel.readInt()
    }

    public override fun getCurrentVersion(): kotlin.Int = -1527252704

    public override fun getFieldsParameter(): kotlin.String? = null
    /**
     * Handles one JSON field per call. A known name sets that field and returns true; any other
     * name returns false and leaves obj unchanged. Fields never named keep whatever create gave
     * them. For string fields, a JSON null sets the field to null, and other strings are interned
     * as in the Parcel read. For example, "title": null leaves title null and still returns true.
     */
    public override @Throws(IOException::class) fun read(fieldName: String, obj: Any, json: JsonParser, jsonNode: JsonNode?): kotlin.Boolean {
        obj as SegmentedLandingTimelineBlockState
        when (fieldName) {
            "signUpDate" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.signUpDate = newVal.intern()
                } else {
                    obj.signUpDate = null
                }
                return true
            }
            "reminderDate" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.reminderDate = newVal.intern()
                } else {
                    obj.reminderDate = null
                }
                return true
            }
            "id" -> {
                // id and type take whatever JacksonJsoner.tryParseInteger returns, with no further
                // check.
                val newVal = JacksonJsoner.tryParseInteger(json)
                obj.id = newVal
                return true
            }
            "type" -> {
                val newVal = JacksonJsoner.tryParseInteger(json)
                obj.type = newVal
                return true
            }
            "title" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.title = newVal.intern()
                } else {
                    obj.title = null
                }
                return true
            }
            "grootId" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.grootId = newVal.intern()
                } else {
                    obj.grootId = null
                }
                return true
            }
            "imageNarrowUrl" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.imageNarrowUrl = newVal.intern()
                } else {
                    obj.imageNarrowUrl = null
                }
                return true
            }
            "chargeDate" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.chargeDate = newVal.intern()
                } else {
                    obj.chargeDate = null
                }
                return true
            }
            "imageWideUrl" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.imageWideUrl = newVal.intern()
                } else {
                    obj.imageWideUrl = null
                }
                return true
            }
            else -> return false
        }
    }
}
