/*
 * Maps TvChannelItemState, the ten display fields of a channel row, to and from Parcel and JSON,
 * and gives it field-based hashCode, equals and clone. Each method visits the fields in
 * alphabetical order of their names, and parcel read and write must keep that shared order
 * exactly, since any shift would misread every later field. Strings may be null and are handled
 * through Objects in hashing and comparison, while ints and booleans are compared directly.
 * getFieldsParameter returns null for this type.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TvChannelItemState

@StabilityInferred(parameters = 0)
class TvChannelItemStateObjectMap : ObjectMap<TvChannelItemState> {
    override fun getCurrentVersion(): Int {
        return -426912102
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Order here is categoryId, currentCastName, currentCastTimeAndGenre, id, imageUrl, isPaid,
     * isSelected, logoUrl, progress, title; a new field must be inserted at the same position in
     * write, or the stream will be misread from that point on.
     */
    override fun read(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelItemState
        // The !! turns a null readInt into a NullPointerException, and this holds for the id and
        // progress reads too.
        typedObj.categoryId = parcel.readInt()!!
        typedObj.currentCastName = parcel.readString()
        typedObj.currentCastTimeAndGenre = parcel.readString()
        typedObj.id = parcel.readInt()!!
        typedObj.imageUrl = parcel.readString()
        typedObj.isPaid = parcel.readBoolean()
        typedObj.isSelected = parcel.readBoolean()
        typedObj.logoUrl = parcel.readString()
        typedObj.progress = parcel.readInt()!!
        typedObj.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelItemState
        parcel.writeInt(typedObj.categoryId)
        parcel.writeString(typedObj.currentCastName)
        parcel.writeString(typedObj.currentCastTimeAndGenre)
        parcel.writeInt(typedObj.id)
        parcel.writeString(typedObj.imageUrl)
        parcel.writeBoolean(typedObj.isPaid)
        parcel.writeBoolean(typedObj.isSelected)
        parcel.writeString(typedObj.logoUrl)
        parcel.writeInt(typedObj.progress)
        parcel.writeString(typedObj.title)
    }

    override fun create(): Any {
        return TvChannelItemState()
    }

    /**
     * The returned array holds only nulls until the caller stores elements.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelItemState>(size) as Array<Any>
    }

    /**
     * JSON names are the camelCase property names; returning false for any other name leaves it to
     * the caller.
     */
    override fun read(name: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val typedObj = o as TvChannelItemState
        when (name) {
            "categoryId" -> {
                typedObj.categoryId = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "currentCastName" -> {
                // valueAsString yields null for a JSON null, so each string field may end up null.
                typedObj.currentCastName = jp.valueAsString
                return true
            }

            "currentCastTimeAndGenre" -> {
                typedObj.currentCastTimeAndGenre = jp.valueAsString
                return true
            }

            "id" -> {
                typedObj.id = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "imageUrl" -> {
                typedObj.imageUrl = jp.valueAsString
                return true
            }

            "isPaid" -> {
                typedObj.isPaid = JacksonJsoner.tryParseBoolean(jp)!!
                return true
            }

            "isSelected" -> {
                typedObj.isSelected = JacksonJsoner.tryParseBoolean(jp)!!
                return true
            }

            "logoUrl" -> {
                typedObj.logoUrl = jp.valueAsString
                return true
            }

            "progress" -> {
                // progress is stored as whatever int tryParseInteger returns, with no range check
                // here; a null result throws at !!.
                typedObj.progress = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "title" -> {
                typedObj.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun hashCode(value: BaseValue): Int {
        val typedValue = value as TvChannelItemState
        var result = 1
        val prime = 31
        // Each step multiplies the running value by 31 and adds the next field. Example:
        // categoryId 2 gives 31*1+2 = 33, and a null currentCastName then gives 33*31+0 = 1023.
        result = prime * result + typedValue.categoryId
        result = prime * result + Objects.hashCode(typedValue.currentCastName)
        result = prime * result + Objects.hashCode(typedValue.currentCastTimeAndGenre)
        result = prime * result + typedValue.id
        result = prime * result + Objects.hashCode(typedValue.imageUrl)
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        result = prime * result + (if (typedValue.isPaid) 1231 else 1237)
        result = prime * result + (if (typedValue.isSelected) 1231 else 1237)
        result = prime * result + Objects.hashCode(typedValue.logoUrl)
        result = prime * result + typedValue.progress
        result = prime * result + Objects.hashCode(typedValue.title)
        return result
    }

    /**
     * Fields are compared in the same order as in hashCode and the first difference returns false.
     * Strings use Objects.equals, so two nulls match.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val typedValue = value as TvChannelItemState
        val typedObj = o as TvChannelItemState
        if (typedValue.categoryId != typedObj.categoryId) {
            return false
        }
        if (!Objects.equals(typedValue.currentCastName, typedObj.currentCastName)) {
            return false
        }
        if (!Objects.equals(
                typedValue.currentCastTimeAndGenre,
                typedObj.currentCastTimeAndGenre
            )
        ) {
            return false
        }
        if (typedValue.id != typedObj.id) {
            return false
        }
        if (!Objects.equals(typedValue.imageUrl, typedObj.imageUrl)) {
            return false
        }
        if (typedValue.isPaid != typedObj.isPaid) {
            return false
        }
        if (typedValue.isSelected != typedObj.isSelected) {
            return false
        }
        if (!Objects.equals(typedValue.logoUrl, typedObj.logoUrl)) {
            return false
        }
        if (typedValue.progress != typedObj.progress) {
            return false
        }
        if (!Objects.equals(typedValue.title, typedObj.title)) {
            return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val typedObj = o as TvChannelItemState
        val cloned = TvChannelItemState()
        // All ten fields are primitives or immutable strings, so field-by-field assignment gives a
        // clone that reassignments on the source cannot change.
        cloned.categoryId = typedObj.categoryId
        cloned.currentCastName = typedObj.currentCastName
        cloned.currentCastTimeAndGenre = typedObj.currentCastTimeAndGenre
        cloned.id = typedObj.id
        cloned.imageUrl = typedObj.imageUrl
        cloned.isPaid = typedObj.isPaid
        cloned.isSelected = typedObj.isSelected
        cloned.logoUrl = typedObj.logoUrl
        cloned.progress = typedObj.progress
        cloned.title = typedObj.title
        return cloned
    }
}
