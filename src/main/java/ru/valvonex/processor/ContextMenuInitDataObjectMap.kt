/*
 * Maps ContextMenuInitData to and from a binary Parcel and JSON, and provides the clone, equality
 * and hash that ObjectMap calls. The eight fields are a numeric blockId, an OpenFrom enum, four
 * flags, a RocketParent array and a nested ViewProperties. Parcel access is positional, so read
 * and write must visit the fields in one fixed order. JSON keys here are camelCase property names,
 * and getFieldsParameter returns null instead of a key list. Each method casts its argument to
 * ContextMenuInitData, so another type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.models.screen.initdata.ContextMenuInitData.OpenFrom

class ContextMenuInitDataObjectMap : ObjectMap<ContextMenuInitData> {
    override fun clone(`object`: Any): Any {
        return `object`.let {
            val original = it as ContextMenuInitData
            val cloned = ContextMenuInitData()
            // blockId, the enum and the flags are copied by assignment. Only rocketParents and
            // viewProperties are routed through Copier.
            cloned.blockId = original.blockId
            cloned.from = original.from
            cloned.hideNavigation = original.hideNavigation
            cloned.isNewUi = original.isNewUi
            cloned.isPopup = original.isPopup
            cloned.isVideo = original.isVideo
            cloned.rocketParents = Copier.cloneArray(original.rocketParents, RocketParent::class.java)
            cloned.viewProperties = Copier.cloneObject(ViewProperties::class.java, original.viewProperties)
            cloned
        }
    }

    override fun create(): Any {
        return ContextMenuInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type remains ContextMenuInitData, so storing anything else
        // in it throws ArrayStoreException.
        return arrayOfNulls<ContextMenuInitData>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -50934479
    }

    override fun equals(value1: BaseValue, `object`: Any): Boolean {
        return value1.let {
            val left = it as ContextMenuInitData
            `object`.let {
                val right = it as ContextMenuInitData
                // Compares the same eight fields that hashCode folds. The enum and nested object
                // use null-tolerant Objects.equals, and the array is compared element-wise with
                // Arrays.equals.
                left.blockId == right.blockId &&
                        Objects.equals(left.from, right.from) &&
                        left.hideNavigation == right.hideNavigation &&
                        left.isNewUi == right.isNewUi &&
                        left.isPopup == right.isPopup &&
                        left.isVideo == right.isVideo &&
                        Arrays.equals(left.rocketParents, right.rocketParents) &&
                        Objects.equals(left.viewProperties, right.viewProperties)
            }
        }
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value1: BaseValue): Int {
        return value1.let {
            val value = it as ContextMenuInitData
            // blockId seeds the hash directly. For example, blockId 5 gives 36, and from then
            // becomes 36 * 31 + its hash, or 1116 if from is null.
            var result = 31 + value.blockId
            result = 31 * result + (value.from?.hashCode() ?: 0)
            // Each flag adds 1231 for true and 1237 for false, the constants
            // java.lang.Boolean.hashCode uses.
            result = 31 * result + (if (value.hideNavigation) 1231 else 1237)
            result = 31 * result + (if (value.isNewUi) 1231 else 1237)
            result = 31 * result + (if (value.isPopup) 1231 else 1237)
            result = 31 * result + (if (value.isVideo) 1231 else 1237)
            result = 31 * result + (value.rocketParents?.contentHashCode() ?: 0)
            result = 31 * result + (value.viewProperties?.hashCode() ?: 0)
            result
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as ContextMenuInitData
        value.blockId = parcel.readInt()
        // The order here must match write: blockId, from, the four flags, rocketParents, then
        // viewProperties.
        value.from = Serializer.readEnum(parcel, OpenFrom::class.java)
        value.hideNavigation = parcel.readBoolean()
        value.isNewUi = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.isVideo = parcel.readBoolean()
        value.rocketParents = Serializer.readArray(parcel, RocketParent::class.java)
        value.viewProperties = Serializer.read(parcel, ViewProperties::class.java)
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as ContextMenuInitData
        // Unlike ContentItem's snake_case keys, this type accepts the camelCase property names as
        // JSON keys. Unmatched keys return false.
        when (field) {
            "blockId" -> {
                value.blockId = JacksonJsoner.tryParseInteger(jp)
            }
            "from" -> {
                // The enum is resolved from the token's string through readEnum with OpenFrom.
                value.from = JacksonJsoner.readEnum(OpenFrom::class.java, jp.valueAsString)
            }
            "hideNavigation" -> {
                value.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            }
            "isNewUi" -> {
                value.isNewUi = JacksonJsoner.tryParseBoolean(jp)
            }
            "isPopup" -> {
                value.isPopup = JacksonJsoner.tryParseBoolean(jp)
            }
            "isVideo" -> {
                value.isVideo = JacksonJsoner.tryParseBoolean(jp)
            }
            "rocketParents" -> {
                value.rocketParents = JacksonJsoner.readArray(jp, node, RocketParent::class.java)
            }
            "viewProperties" -> {
                // The nested object is read with both the parser and the node, as is the
                // rocketParents array.
                value.viewProperties = JacksonJsoner.readObject(jp, node, ViewProperties::class.java)
            }
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as ContextMenuInitData
        // Writes in the same sequence read consumes. blockId goes first as a plain int, and the
        // enum and nested values go through Serializer.
        parcel.writeInt(value.blockId)
        Serializer.writeEnum(parcel, value.from)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isNewUi)
        parcel.writeBoolean(value.isPopup)
        parcel.writeBoolean(value.isVideo)
        Serializer.writeArray(parcel, value.rocketParents, RocketParent::class.java)
        Serializer.write(parcel, value.viewProperties, ViewProperties::class.java)
    }
}
