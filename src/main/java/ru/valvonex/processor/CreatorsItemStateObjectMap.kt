/*
 * Maps CreatorsItemState to and from a Parcel and JSON, and gives it value equality, hashing,
 * creation and copying. The parcel write emits the nine fields in alphabetical property order, and
 * the parcel read pulls them back in exactly that order, so the two methods must change together.
 * The JSON read handles one key per call and reports whether it knew the key. equals, hashCode and
 * clone each go over the same nine fields, so a field added to the model has to be added to every
 * one of them.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState

@StabilityInferred(parameters = 0)
class CreatorsItemStateObjectMap : ObjectMap<CreatorsItemState> {

    override fun read(value: Any, parcel: Parcel) {
        // The cast throws ClassCastException for any other type; after it, the smart cast lets the
        // fields be assigned directly.
        value as CreatorsItemState
        // Must mirror write(): id, imageUrl, isUseNoPhotoPersonPoster, personId, then
        // recomposeKey, secondTitle, subtitle, title, viewType. Reading one value out of place
        // would shift every later value into the wrong field.
        value.id = parcel.readInt()
        value.imageUrl = parcel.readString()
        value.isUseNoPhotoPersonPoster = parcel.readBoolean()
        value.personId = parcel.readInt()
        value.recomposeKey = parcel.readString()
        value.secondTitle = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
        value.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CreatorsItemState
        parcel.writeInt(value.id)
        parcel.writeString(value.imageUrl)
        parcel.writeBoolean(value.isUseNoPhotoPersonPoster)
        parcel.writeInt(value.personId)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.secondTitle)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
    }

    /**
     * Receives a single key name. String keys take the parser's current value as text, while id,
     * personId, viewType and the flag go through JacksonJsoner.tryParseInteger or tryParseBoolean.
     * Each matched key returns true at once, and the order of branches does not matter.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, parent: JsonNode): Boolean {
        value as CreatorsItemState
        when (fieldName) {
            "subtitle" -> {
                value.subtitle = parser.getValueAsString()
                return true
            }
            "isUseNoPhotoPersonPoster" -> {
                value.isUseNoPhotoPersonPoster = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "imageUrl" -> {
                value.imageUrl = parser.getValueAsString()
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                value.title = parser.getValueAsString()
                return true
            }
            "secondTitle" -> {
                value.secondTitle = parser.getValueAsString()
                return true
            }
            "recomposeKey" -> {
                value.recomposeKey = parser.getValueAsString()
                return true
            }
            "personId" -> {
                value.personId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "viewType" -> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Any key not listed ends here, and value is left unchanged.
        return false
    }

    override fun equals(value: BaseValue, another: Any): Boolean {
        value as CreatorsItemState
        val lvalue = value
        val rvalue = another as CreatorsItemState
        // All nine fields must match. Nullable strings compare with Kotlin ==, so two nulls count
        // as equal.
        return lvalue.id == rvalue.id && lvalue.imageUrl == rvalue.imageUrl && lvalue.isUseNoPhotoPersonPoster == rvalue.isUseNoPhotoPersonPoster && lvalue.personId == rvalue.personId && lvalue.recomposeKey == rvalue.recomposeKey && lvalue.secondTitle == rvalue.secondTitle && lvalue.subtitle == rvalue.subtitle && lvalue.title == rvalue.title && lvalue.viewType == rvalue.viewType
    }

    override fun getCurrentVersion(): Int {
        // Returns a fixed constant; nothing in this class computes it from the fields.
        return 667196259
    }

    override fun getFieldsParameter(): String? {
        // Returns null here, unlike the maps that return a comma-separated key list.
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as CreatorsItemState
        // Folds the fields in the same order as equals, multiplying by 31 at each step. A null
        // string adds 0 and a flag adds 1231 or 1237. For example, id = 5 makes the first step
        // 1*31+5 = 36; Int overflow wraps silently.
        var h = 1
        h = h * 31 + value.id
        h = h * 31 + (value.imageUrl?.hashCode() ?: 0)
        h = h * 31 + (if (value.isUseNoPhotoPersonPoster) 1231 else 1237)
        h = h * 31 + value.personId
        h = h * 31 + (value.recomposeKey?.hashCode() ?: 0)
        h = h * 31 + (value.secondTitle?.hashCode() ?: 0)
        h = h * 31 + (value.subtitle?.hashCode() ?: 0)
        h = h * 31 + (value.title?.hashCode() ?: 0)
        h = h * 31 + value.viewType
        return h
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns a typed array of size nulls for the caller to fill.
        return arrayOfNulls<CreatorsItemState>(size)
    }

    override fun create(): CreatorsItemState {
        return CreatorsItemState()
    }

    override fun clone(value: Any): CreatorsItemState {
        value as CreatorsItemState
        // Copies field by field into a fresh instance. Strings are shared by reference, and since
        // they are immutable, the copy cannot change through them.
        val cloned = CreatorsItemState()
        cloned.id = value.id
        cloned.imageUrl = value.imageUrl
        cloned.isUseNoPhotoPersonPoster = value.isUseNoPhotoPersonPoster
        cloned.personId = value.personId
        cloned.recomposeKey = value.recomposeKey
        cloned.secondTitle = value.secondTitle
        cloned.subtitle = value.subtitle
        cloned.title = value.title
        cloned.viewType = value.viewType
        return cloned
    }
}
