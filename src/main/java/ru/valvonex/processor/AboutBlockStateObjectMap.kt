/*
 * Maps AboutBlockState between a Parcel, a JSON stream and in-memory copies, and gives field-wise
 * equality and hashing. The parcel read and write go through the same six fields in the same
 * order: the attribute item array, description, index, then the flags isDegradation, isLoading and
 * isVisible. The parcel carries no field names, so the two orders must stay matched. JSON reading
 * sets one field per key and reports whether the key was known. Every method casts its argument to
 * AboutBlockState.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.newcontentcard.about.AboutBlockState
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState

@StabilityInferred(parameters = 0)
class AboutBlockStateObjectMap : ObjectMap<AboutBlockState> {
    override fun read(`object`: Any, parcel: Parcel?) {
        `object` as AboutBlockState
        val valT =  `object`
        // If the array read yields null, the field keeps the value it already had instead of being
        // set to null.
        valT.attributeItems = Serializer.readArray(parcel, AttributeItemState::class.java) as Array<AttributeItemState>? ?: valT.attributeItems
        valT.description = parcel!!.readString()
        // From here the parcel is read in the exact order write uses: an Int for index, then the
        // three booleans.
        valT.index = parcel.readInt()
        valT.isDegradation = parcel.readBoolean()
        valT.isLoading = parcel.readBoolean()
        valT.isVisible = parcel.readBoolean()
    }

    /**
     * Keys are matched exactly. True means a field was set; false means the key is not one of the
     * six, and the object is unchanged.
     */
    override fun read(key: String, `object`: Any, pr: JsonParser?, jn: JsonNode?): Boolean {
        `object` as AboutBlockState
        val valT =  `object`
        when (key) {
            "attributeItems" -> {
                // As with the parcel read, a null array result leaves the current attributeItems
                // in place.
                valT.attributeItems = JacksonJsoner.readArray(pr, jn, AttributeItemState::class.java) as Array<AttributeItemState>? ?: valT.attributeItems
            }
            "description" -> {
                valT.description = pr!!.valueAsString
            }
            "isDegradation" -> {
                valT.isDegradation = JacksonJsoner.tryParseBoolean(pr)
            }
            "isLoading" -> {
                valT.isLoading = JacksonJsoner.tryParseBoolean(pr)
            }
            "isVisible" -> {
                valT.isVisible = JacksonJsoner.tryParseBoolean(pr)
            }
            "index" -> {
                valT.index = JacksonJsoner.tryParseInteger(pr)
            }
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): AboutBlockState {
        `object` as AboutBlockState
        val valT =  `object`
        val clonedValue = AboutBlockState()
        // A null copy leaves the new instance's constructor default in place. The remaining scalar
        // fields are copied by value.
        clonedValue.attributeItems = Copier.cloneArray(valT.attributeItems, AttributeItemState::class.java) as Array<AttributeItemState>? ?: clonedValue.attributeItems
        clonedValue.description = valT.description
        clonedValue.index = valT.index
        clonedValue.isDegradation = valT.isDegradation
        clonedValue.isLoading = valT.isLoading
        clonedValue.isVisible = valT.isVisible
        return clonedValue
    }

    override fun getCurrentVersion(): Int {
        return -1423169364
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AboutBlockState {
        return AboutBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AboutBlockState>(size)
    }

    override fun equals(valT: BaseValue, valV: Any): Boolean {
        valT as AboutBlockState
        valV as AboutBlockState
        // The array is compared element by element with equals, and description with a null-safe
        // check. Two states with equal contents therefore compare equal even when they hold
        // different array instances.
        return Arrays.equals(valT.attributeItems, valV.attributeItems) && Objects.equals(valT.description, valV.description) && valT.index == valV.index && valT.isDegradation == valV.isDegradation && valT.isLoading == valV.isLoading && valT.isVisible == valV.isVisible
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as AboutBlockState
        val valT =  `object`
        var result = 1
        result = 31 * result + Arrays.hashCode(valT.attributeItems)
        result = 31 * result + Objects.hashCode(valT.description)
        result = 31 * result + valT.index
        // Each flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        // For example, a true flag turns a running result r into 31*r+1231.
        result = 31 * result + if (valT.isDegradation) 1231 else 1237
        result = 31 * result + if (valT.isLoading) 1231 else 1237
        result = 31 * result + if (valT.isVisible) 1231 else 1237
        return result
    }

    override fun write(`object`: Any, parcel: Parcel?) {
        `object` as AboutBlockState
        val valT =  `object`
        Serializer.writeArray(parcel, valT.attributeItems, AttributeItemState::class.java)
        parcel!!.writeString(valT.description)
        parcel.writeInt(valT.index)
        parcel.writeBoolean(valT.isDegradation)
        parcel.writeBoolean(valT.isLoading)
        parcel.writeBoolean(valT.isVisible)
    }
}
