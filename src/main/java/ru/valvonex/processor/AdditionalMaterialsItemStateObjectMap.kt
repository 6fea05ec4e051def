/*
 * Converts AdditionalMaterialsItemState, the per-item state held in a block's states array,
 * between a positional Parcel, JSON keyed by property names, and copies. All ten properties are
 * ints, strings or a boolean, so clone assigns every field directly and no Copier or Serializer
 * call is needed. write and read(parcel) share one fixed order, and equals and hashCode cover the
 * same ten properties.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState

@StabilityInferred(parameters = 0)
class AdditionalMaterialsItemStateObjectMap :
    ObjectMap<AdditionalMaterialsItemState> {
    override fun getCurrentVersion(): Int {
        return 2081785785
    }

    /**
     * Returns null, so no field-path list exists for this state type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): AdditionalMaterialsItemState {
        return AdditionalMaterialsItemState()
    }

    /**
     * The order runs alphabetically from id to viewType and must match read(parcel). Four Ints and
     * five Strings carry no names in the stream, so swapping two of the same kind would go
     * unnoticed.
     */
    public override fun write(
        `object`: Any,
        parcel: Parcel
    ) {
        `object` as AdditionalMaterialsItemState
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.imageUrl)
        parcel.writeBoolean(`object`.isLocked)
        // monetizationColor and monetizationColorId are written back to back as Ints. read(parcel)
        // takes the first as the color and the second as the id, so their order matters.
        parcel.writeInt(`object`.monetizationColor)
        parcel.writeInt(`object`.monetizationColorId)
        parcel.writeString(`object`.monetizationText)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
        parcel.writeInt(`object`.viewType)
    }

    public override fun read(
        `object`: Any,
        parcel: Parcel
    ) {
        `object` as AdditionalMaterialsItemState
        `object`.id = parcel.readInt()
        `object`.imageUrl = parcel.readString()
        `object`.isLocked = parcel.readBoolean()
        `object`.monetizationColor = parcel.readInt()
        `object`.monetizationColorId = parcel.readInt()
        `object`.monetizationText = parcel.readString()
        `object`.recomposeKey = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    /**
     * Primitives are copied by value and the strings are shared, which gives a full copy without
     * any helper.
     */
    public override fun clone(`object`: Any): AdditionalMaterialsItemState {
        `object` as AdditionalMaterialsItemState
        val result = AdditionalMaterialsItemState()
        result.id = `object`.id
        result.imageUrl = `object`.imageUrl
        result.isLocked = `object`.isLocked
        result.monetizationColor = `object`.monetizationColor
        result.monetizationColorId = `object`.monetizationColorId
        result.monetizationText = `object`.monetizationText
        result.recomposeKey = `object`.recomposeKey
        result.subtitle = `object`.subtitle
        result.title = `object`.title
        result.viewType = `object`.viewType
        return result
    }

    /**
     * recomposeKey takes part in equality like any other field, so two items that differ only in
     * that key are not equal.
     */
    override fun equals(base: BaseValue, comparable: Any?): Boolean {
        base as AdditionalMaterialsItemState
        val comparable = comparable as AdditionalMaterialsItemState
        return base.id == comparable.id
                && Objects.equals(base.imageUrl, comparable.imageUrl)
                && base.isLocked == comparable.isLocked
                && base.monetizationColor == comparable.monetizationColor
                && base.monetizationColorId == comparable.monetizationColorId
                && Objects.equals(base.monetizationText, comparable.monetizationText)
                && Objects.equals(base.recomposeKey, comparable.recomposeKey)
                && Objects.equals(base.subtitle, comparable.subtitle)
                && Objects.equals(base.title, comparable.title)
                && base.viewType == comparable.viewType
    }

    /**
     * Each step is result = 31 * result + field hash. Example: from 1, id 5 gives 36, a null
     * imageUrl adds 0 giving 1116, and isLocked false gives 1116 * 31 + 1237 = 35833.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as AdditionalMaterialsItemState
        var result: Int = 1
        result = 31 * result + `object`.id
        result = 31 * result + Objects.hashCode(`object`.imageUrl)
        result = 31 * result + if (`object`.isLocked) 1231 else 1237
        result = 31 * result + `object`.monetizationColor
        result = 31 * result + `object`.monetizationColorId
        result = 31 * result + Objects.hashCode(`object`.monetizationText)
        result = 31 * result + Objects.hashCode(`object`.recomposeKey)
        result = 31 * result + Objects.hashCode(`object`.subtitle)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + `object`.viewType
        return result
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdditionalMaterialsItemState>(size)
    }

    /**
     * The order of the cases has no effect, since each key matches at most one branch. A null or
     * unknown name returns false and leaves the item untouched.
     */
    public override fun read(
        name: String?,
        `object`: Any,
        node: JsonParser,
        knownParams: JsonNode?
    ): Boolean {
        `object` as AdditionalMaterialsItemState
        when (name) {
            "subtitle" -> {
                `object`.subtitle = node.valueAsString
                return true
            }
            "monetizationColorId" -> {
                `object`.monetizationColorId = JacksonJsoner.tryParseInteger(node)
                return true
            }
            "imageUrl" -> {
                `object`.imageUrl = node.valueAsString
                return true
            }
            "monetizationText" -> {
                `object`.monetizationText = node.valueAsString
                return true
            }
            "isLocked" -> {
                `object`.isLocked = JacksonJsoner.tryParseBoolean(node)
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(node)
                return true
            }
            "title" -> {
                `object`.title = node.valueAsString
                return true
            }
            "recomposeKey" -> {
                `object`.recomposeKey = node.valueAsString
                return true
            }
            "monetizationColor" -> {
                `object`.monetizationColor = JacksonJsoner.tryParseInteger(node)
                return true
            }
            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(node)
                return true
            }
            else -> return false
        }
    }
}
