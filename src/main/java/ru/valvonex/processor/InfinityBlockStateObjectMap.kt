/*
 * Handles InfinityBlockState screen-state values for the same mapping layer. It creates instances
 * and arrays, copies, compares and hashes them over twenty-five fields, fills them from camelCase
 * JSON keys, and writes them to or reads them back from a Parcel. Alongside the block data (flow
 * data, groot fields, promo data, request params), the state carries UI fields such as action,
 * isLoading, isVisible, items, typeIndex and viewType. Every one of these fields appears in clone,
 * equals, hashCode and both Parcel methods, so those five methods must be kept in step when a
 * field changes. read(Parcel) depends on the exact field order used by write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.HashMap
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.infinity.FlowMultipleData
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.papirus.infinity.InfinityPromoData
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

/**
 * Holds no state, so a single instance can be shared for every InfinityBlockState it handles.
 */
class InfinityBlockStateObjectMap : ObjectMap<InfinityBlockState> {

    /**
     * Copies obj field by field into a fresh InfinityBlockState; obj must be one or the cast
     * throws. Nested objects (actionParams, flowItem, the flow data, grootParams and promoData) go
     * through Copier.cloneObject. The items array goes through Copier.cloneArray with
     * SectionItemScreenState as the element type. Strings, booleans, ints and the enums action and
     * type are assigned directly.
     */
    override fun clone(obj: Any): Any {
        val value = obj as InfinityBlockState
        val copy = InfinityBlockState()
        copy.action = value.action
        copy.actionIcon = value.actionIcon
        copy.actionParams = Copier.cloneObject(ActionParams::class.java, value.actionParams)
        copy.captionImage = value.captionImage
        // collectionId and version are passed with the boxed Integer class rather than primitive
        // int, because hashCode treats both as values that may be null.
        copy.collectionId = Copier.cloneObject(Int::class.javaObjectType, value.collectionId)
        copy.flowItem = Copier.cloneObject(FlowItemState::class.java, value.flowItem)
        copy.flowMultipleData = Copier.cloneObject(FlowMultipleData::class.java, value.flowMultipleData)
        copy.flowSingleData = Copier.cloneObject(FlowSingleData::class.java, value.flowSingleData)
        copy.grootIdentifier = value.grootIdentifier
        copy.grootParams = Copier.cloneObject(GrootParams::class.java, value.grootParams)
        copy.hru = value.hru
        copy.id = value.id
        copy.isLoading = value.isLoading
        copy.isVisible = value.isVisible
        copy.items = Copier.cloneArray(value.items, SectionItemScreenState::class.java)
        copy.logicName = value.logicName
        copy.promoData = Copier.cloneObject(InfinityPromoData::class.java, value.promoData)
        copy.recomposeKey = value.recomposeKey
        // Creates a new HashMap with the same entries, so changes to the copy's map do not reach
        // the source map.
        copy.requestParams = HashMap(value.requestParams)
        // Here subtitle is a single String, not an array as in InfinityBlock, so it is shared
        // rather than cloned.
        copy.subtitle = value.subtitle
        copy.title = value.title
        copy.type = value.type
        copy.typeIndex = value.typeIndex
        copy.version = Copier.cloneObject(Int::class.javaObjectType, value.version)
        copy.viewType = value.viewType
        return copy
    }

    override fun create(): Any {
        return InfinityBlockState()
    }

    /**
     * Returns length null slots in an array typed as InfinityBlockState[], not Object[].
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<InfinityBlockState>(length)
    }

    /**
     * True only when all twenty-five fields match. Objects.equals treats two nulls as equal, and
     * id, isLoading, isVisible, typeIndex and viewType are primitives compared with ==. items uses
     * Arrays.equals, so arrays with equal elements match even when they are distinct objects.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val left = lhs as InfinityBlockState
        val value = rhs as InfinityBlockState
        return Objects.equals(left.action, value.action)
                && Objects.equals(left.actionIcon, value.actionIcon)
                && Objects.equals(left.actionParams, value.actionParams)
                && Objects.equals(left.captionImage, value.captionImage)
                && Objects.equals(left.collectionId, value.collectionId)
                && Objects.equals(left.flowItem, value.flowItem)
                && Objects.equals(left.flowMultipleData, value.flowMultipleData)
                && Objects.equals(left.flowSingleData, value.flowSingleData)
                && Objects.equals(left.grootIdentifier, value.grootIdentifier)
                && Objects.equals(left.grootParams, value.grootParams)
                && Objects.equals(left.hru, value.hru)
                && left.id == value.id
                && left.isLoading == value.isLoading
                && left.isVisible == value.isVisible
                && Arrays.equals(left.items, value.items)
                && Objects.equals(left.logicName, value.logicName)
                && Objects.equals(left.promoData, value.promoData)
                && Objects.equals(left.recomposeKey, value.recomposeKey)
                && Objects.equals(left.requestParams, value.requestParams)
                && Objects.equals(left.subtitle, value.subtitle)
                && Objects.equals(left.title, value.title)
                && Objects.equals(left.type, value.type)
                && left.typeIndex == value.typeIndex
                && Objects.equals(left.version, value.version)
                && left.viewType == value.viewType
    }

    /**
     * Folds the fields in the same order as equals: each step multiplies by 31 and adds the
     * field's hash, or 0 for null. Starting from 1, a null action gives 31 and a null actionIcon
     * then gives 961. Ints add their own value, items uses contentHashCode to agree with
     * Arrays.equals, and overflow wraps silently.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as InfinityBlockState
        var result = 1
        result = 31 * result + (value.action?.hashCode() ?: 0)
        result = 31 * result + (value.actionIcon?.hashCode() ?: 0)
        result = 31 * result + (value.actionParams?.hashCode() ?: 0)
        result = 31 * result + (value.captionImage?.hashCode() ?: 0)
        result = 31 * result + (value.collectionId?.hashCode() ?: 0)
        result = 31 * result + (value.flowItem?.hashCode() ?: 0)
        result = 31 * result + (value.flowMultipleData?.hashCode() ?: 0)
        result = 31 * result + (value.flowSingleData?.hashCode() ?: 0)
        result = 31 * result + (value.grootIdentifier?.hashCode() ?: 0)
        result = 31 * result + (value.grootParams?.hashCode() ?: 0)
        result = 31 * result + (value.hru?.hashCode() ?: 0)
        result = 31 * result + value.id
        // Booleans contribute 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses. For example, a true isLoading adds 1231 after the
        // multiply.
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + (value.items?.contentHashCode() ?: 0)
        result = 31 * result + (value.logicName?.hashCode() ?: 0)
        result = 31 * result + (value.promoData?.hashCode() ?: 0)
        result = 31 * result + (value.recomposeKey?.hashCode() ?: 0)
        result = 31 * result + (value.requestParams?.hashCode() ?: 0)
        result = 31 * result + (value.subtitle?.hashCode() ?: 0)
        result = 31 * result + (value.title?.hashCode() ?: 0)
        result = 31 * result + (value.type?.hashCode() ?: 0)
        result = 31 * result + value.typeIndex
        result = 31 * result + (value.version?.hashCode() ?: 0)
        result = 31 * result + value.viewType
        return result
    }

    /**
     * Returns a fixed constant that is the same on every call and does not depend on any field
     * value.
     */
    override fun getCurrentVersion(): Int {
        return -1745643341
    }

    /**
     * This type has no field-path list, so the method returns null instead of a string.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Sets the field whose camelCase key equals name and returns true; for any other key it
     * returns false and leaves obj unchanged. These keys match the Kotlin property names, unlike
     * the snake_case keys in InfinityBlockObjectMap. The order of the cases does not matter, since
     * each name matches at most one branch.
     */
    override fun read(name: String, obj: Any, p: JsonParser, node: JsonNode?): Boolean {
        val value = obj as InfinityBlockState
        when (name) {
            "subtitle" -> {
                value.subtitle = p.valueAsString
                return true
            }
            "grootParams" -> {
                value.grootParams = JacksonJsoner.readObject(p, node, GrootParams::class.java)
                return true
            }
            "logicName" -> {
                value.logicName = p.valueAsString
                return true
            }
            "action" -> {
                // action and type arrive as text and are mapped to their enum by
                // JacksonJsoner.readEnum.
                value.action = JacksonJsoner.readEnum(Action::class.java, p.valueAsString)
                return true
            }
            "flowMultipleData" -> {
                value.flowMultipleData = JacksonJsoner.readObject(p, node, FlowMultipleData::class.java)
                return true
            }
            "captionImage" -> {
                value.captionImage = p.valueAsString
                return true
            }
            "promoData" -> {
                value.promoData = JacksonJsoner.readObject(p, node, InfinityPromoData::class.java)
                return true
            }
            "flowSingleData" -> {
                value.flowSingleData = JacksonJsoner.readObject(p, node, FlowSingleData::class.java)
                return true
            }
            "isLoading" -> {
                // Both flags go through tryParseBoolean rather than a raw parser read, just as the
                // ints below go through tryParseInteger.
                value.isLoading = JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "isVisible" -> {
                value.isVisible = JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "hru" -> {
                value.hru = p.valueAsString
                return true
            }
            "type" -> {
                value.type = JacksonJsoner.readEnum(InfinityBlockType::class.java, p.valueAsString)
                return true
            }
            "items" -> {
                // items is read as an array of SectionItemScreenState, using node alongside the
                // parser in the same way as the nested object reads.
                value.items = JacksonJsoner.readArray(p, node, SectionItemScreenState::class.java)
                return true
            }
            "title" -> {
                value.title = p.valueAsString
                return true
            }
            "grootIdentifier" -> {
                value.grootIdentifier = p.valueAsString
                return true
            }
            "recomposeKey" -> {
                value.recomposeKey = p.valueAsString
                return true
            }
            "version" -> {
                value.version = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "typeIndex" -> {
                value.typeIndex = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "viewType" -> {
                value.viewType = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "requestParams" -> {
                value.requestParams = JacksonJsoner.readStringMap(p)
                return true
            }
            "actionParams" -> {
                value.actionParams = JacksonJsoner.readObject(p, node, ActionParams::class.java)
                return true
            }
            "collectionId" -> {
                value.collectionId = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "actionIcon" -> {
                value.actionIcon = p.valueAsString
                return true
            }
            "flowItem" -> {
                value.flowItem = JacksonJsoner.readObject(p, node, FlowItemState::class.java)
                return true
            }
        }
        return false
    }

    /**
     * Restores fields by position in alphabetical property order, exactly mirroring write. Nothing
     * in the Parcel names the values, so a field moved or added on only one side misaligns every
     * value after it.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as InfinityBlockState
        value.action = Serializer.readEnum(parcel, Action::class.java)
        value.actionIcon = parcel.readString()
        value.actionParams = Serializer.read(parcel, ActionParams::class.java)
        value.captionImage = parcel.readString()
        value.collectionId = parcel.readInt()
        value.flowItem = Serializer.read(parcel, FlowItemState::class.java)
        value.flowMultipleData = Serializer.read(parcel, FlowMultipleData::class.java)
        value.flowSingleData = Serializer.read(parcel, FlowSingleData::class.java)
        value.grootIdentifier = parcel.readString()
        value.grootParams = Serializer.read(parcel, GrootParams::class.java)
        value.hru = parcel.readString()
        value.id = parcel.readInt()
        // isLoading and isVisible are read as booleans right after id, matching the two
        // writeBoolean calls in write.
        value.isLoading = parcel.readBoolean()
        value.isVisible = parcel.readBoolean()
        value.items = Serializer.readArray(parcel, SectionItemScreenState::class.java)
        value.logicName = parcel.readString()
        value.promoData = Serializer.read(parcel, InfinityPromoData::class.java)
        value.recomposeKey = parcel.readString()
        value.requestParams = Serializer.readStringMap(parcel)
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
        value.type = Serializer.readEnum(parcel, InfinityBlockType::class.java)
        value.typeIndex = parcel.readInt()
        value.version = parcel.readInt()
        value.viewType = parcel.readInt()
    }

    /**
     * Writes the twenty-five fields in the order that read(Parcel) consumes them. Enums go through
     * Serializer.writeEnum, nested objects through Serializer.write with their class, items
     * through Serializer.writeArray and the map through writeStringMap. Strings, ints and booleans
     * are written directly.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as InfinityBlockState
        Serializer.writeEnum(parcel, value.action)
        parcel.writeString(value.actionIcon)
        Serializer.write(parcel, value.actionParams, ActionParams::class.java)
        parcel.writeString(value.captionImage)
        parcel.writeInt(value.collectionId)
        Serializer.write(parcel, value.flowItem, FlowItemState::class.java)
        Serializer.write(parcel, value.flowMultipleData, FlowMultipleData::class.java)
        Serializer.write(parcel, value.flowSingleData, FlowSingleData::class.java)
        parcel.writeString(value.grootIdentifier)
        Serializer.write(parcel, value.grootParams, GrootParams::class.java)
        parcel.writeString(value.hru)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isLoading)
        parcel.writeBoolean(value.isVisible)
        Serializer.writeArray(parcel, value.items, SectionItemScreenState::class.java)
        parcel.writeString(value.logicName)
        Serializer.write(parcel, value.promoData, InfinityPromoData::class.java)
        parcel.writeString(value.recomposeKey)
        Serializer.writeStringMap(parcel, value.requestParams)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
        Serializer.writeEnum(parcel, value.type)
        parcel.writeInt(value.typeIndex)
        parcel.writeInt(value.version)
        parcel.writeInt(value.viewType)
    }
}
