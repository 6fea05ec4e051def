/*
 * Converts AdditionalMaterialsBlockState, a screen-state block that holds an array of
 * AdditionalMaterialsItemState, between a positional Parcel, JSON and copies. Its JSON keys are
 * the camelCase property names themselves, and it supplies no field-path list. write and
 * read(parcel) pass ten values in one fixed order, with blockType carried as an enum and states
 * handed to Serializer with the item class. clone copies states through Copier but shares the enum
 * constant and the strings.
 */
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
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.contentcard.BlockType

@StabilityInferred(parameters = 0)
class AdditionalMaterialsBlockStateObjectMap : ObjectMap<AdditionalMaterialsBlockState> {
    override fun getCurrentVersion(): Int {
        return -1244904419
    }

    override fun getFieldsParameter(): String? {
        // Returns null, so no field-path list exists for this type, unlike the content maps.
        return null
    }

    public override fun create(): AdditionalMaterialsBlockState {
        return AdditionalMaterialsBlockState()
    }

    /**
     * Writes in alphabetical property order, from blockType to viewType. read(parcel) relies on
     * exactly this order and these types, including the Long for timeStamp.
     */
    public override fun write(
        `object`: Any,
        parcel: Parcel
    ) {
        `object` as AdditionalMaterialsBlockState
        Serializer.writeEnum(parcel, `object`.blockType)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeBoolean(`object`.isVisible)
        parcel.writeInt(`object`.pageId)
        parcel.writeInt(`object`.priority)
        Serializer.writeArray(parcel, `object`.states, AdditionalMaterialsItemState::class.java)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.tabName)
        // timeStamp is the only 64-bit value, so it needs writeLong here and readLong there.
        // Writing it as an Int would misalign viewType, which follows it.
        parcel.writeLong(`object`.timeStamp)
        parcel.writeInt(`object`.viewType)
    }

    public override fun read(
        `object`: Any,
        parcel: Parcel
    ) {
        `object` as AdditionalMaterialsBlockState
        // Mirrors writeEnum in write, with BlockType given as the target class.
        `object`.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        `object`.isLoading = parcel.readBoolean()
        `object`.isVisible = parcel.readBoolean()
        `object`.pageId = parcel.readInt()
        `object`.priority = parcel.readInt()
        `object`.states = Serializer.readArray(parcel, AdditionalMaterialsItemState::class.java)
        `object`.subtitle = parcel.readString()
        `object`.tabName = parcel.readString()
        `object`.timeStamp = parcel.readLong()
        `object`.viewType = parcel.readInt()
    }

    public override fun clone(`object`: Any): AdditionalMaterialsBlockState {
        `object` as AdditionalMaterialsBlockState
        val result = AdditionalMaterialsBlockState()
        // blockType is an enum constant, so assignment shares the same instance, and of the ten
        // fields only states is handed to Copier.
        result.blockType = `object`.blockType
        result.isLoading = `object`.isLoading
        result.isVisible = `object`.isVisible
        result.pageId = `object`.pageId
        result.priority = `object`.priority
        result.states = Copier.cloneArray(`object`.states, AdditionalMaterialsItemState::class.java)
        result.subtitle = `object`.subtitle
        result.tabName = `object`.tabName
        result.timeStamp = `object`.timeStamp
        result.viewType = `object`.viewType
        return result
    }

    override fun equals(base: BaseValue, comparable: Any?): Boolean {
        base as AdditionalMaterialsBlockState
        val comparable = comparable as AdditionalMaterialsBlockState
        return Objects.equals(base.blockType, comparable.blockType)
                && base.isLoading == comparable.isLoading
                && base.isVisible == comparable.isVisible
                && base.pageId == comparable.pageId
                && base.priority == comparable.priority
                && Arrays.equals(base.states, comparable.states)
                && Objects.equals(base.subtitle, comparable.subtitle)
                && Objects.equals(base.tabName, comparable.tabName)
                && base.timeStamp == comparable.timeStamp
                && base.viewType == comparable.viewType
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as AdditionalMaterialsBlockState
        var result: Int = 1
        result = 31 * result + Objects.hashCode(`object`.blockType)
        result = 31 * result + if (`object`.isLoading) 1231 else 1237
        result = 31 * result + if (`object`.isVisible) 1231 else 1237
        result = 31 * result + `object`.pageId
        result = 31 * result + `object`.priority
        result = 31 * result + Arrays.hashCode(`object`.states)
        result = 31 * result + Objects.hashCode(`object`.subtitle)
        result = 31 * result + Objects.hashCode(`object`.tabName)
        // toInt keeps only the low 32 bits, so timestamps that differ only in the upper half hash
        // alike, for example 0L and 4294967296L both add 0. equals still tells them apart, so the
        // hash stays consistent with it.
        result = 31 * result + `object`.timeStamp.toInt()
        result = 31 * result + `object`.viewType
        return result
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdditionalMaterialsBlockState>(size)
    }

    /**
     * Keys must match the property names exactly, case included. A snake_case key such as page_id,
     * an unknown key or a null name reaches the else branch and returns false.
     */
    public override fun read(
        name: String?,
        `object`: Any,
        node: JsonParser,
        knownParams: JsonNode?
    ): Boolean {
        `object` as AdditionalMaterialsBlockState
        when (name) {
            "subtitle" -> {
                `object`.subtitle = node.valueAsString
                return true
            }
            "tabName" -> {
                `object`.tabName = node.valueAsString
                return true
            }
            "priority" -> {
                `object`.priority = JacksonJsoner.tryParseInteger(node)
                return true
            }
            "pageId" -> {
                `object`.pageId = JacksonJsoner.tryParseInteger(node)
                return true
            }
            "states" -> {
                `object`.states = JacksonJsoner.readArray(
                    node,
                    knownParams,
                    AdditionalMaterialsItemState::class.java
                )
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(node)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(node)
                return true
            }
            "timeStamp" -> {
                `object`.timeStamp = JacksonJsoner.tryParseLong(node)
                return true
            }
            "blockType" -> {
                // The enum is looked up from the value's text, and valueAsString gives null for a
                // JSON null.
                `object`.blockType = JacksonJsoner.readEnum(
                    BlockType::class.java, node.valueAsString
                )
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
