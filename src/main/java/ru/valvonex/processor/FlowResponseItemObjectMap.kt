/*
 * Maps FlowResponseItem, which bundles content info, content meta, flow data, a homer buttons
 * response, a mark_id and a video. It provides equality, hashing, copying, Parcel transport and
 * JSON reading. Nested object fields go to Copier, Serializer and JacksonJsoner together with
 * their class tokens, while mark_id alone is handled as an integer. The Parcel write and read
 * methods depend on one fixed field order, and equals and hashCode cover the same six fields so
 * that equal items hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentMeta
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response

public class FlowResponseItemObjectMap :
        ObjectMap<FlowResponseItem> {
    override public fun getCurrentVersion(): Int = -1748599786

    override public fun getFieldsParameter(): String? = null

    override public fun createArray(size: Int): Array<FlowResponseItem?> {
        return arrayOfNulls<FlowResponseItem>(size)
    }

    override public fun create(): FlowResponseItem = FlowResponseItem()

    /**
     * The nested fields use Objects.equals, which is true when both sides are null and otherwise
     * calls the nested type's own equals; mark_id uses Kotlin ==.
     */
    override public fun equals(value: BaseValue, obj2: Any): Boolean {
        val obj = value as FlowResponseItem
        val obj2Casted = obj2 as FlowResponseItem
        return Objects.equals(obj.content_info, obj2Casted.content_info) &&
                Objects.equals(obj.content_meta, obj2Casted.content_meta) &&
                Objects.equals(obj.flow_data, obj2Casted.flow_data) &&
                Objects.equals(obj.homer, obj2Casted.homer) &&
                obj.mark_id == obj2Casted.mark_id &&
                Objects.equals(obj.video, obj2Casted.video)
    }

    /**
     * Objects.hashCode gives 0 for a null field, so an item with all six fields null hashes to 31
     * raised to the sixth power, 887503681.
     */
    override public fun hashCode(value: BaseValue): Int {
        val obj = value as FlowResponseItem
        var result: Int = 1
        result = 31 * result + Objects.hashCode(obj.content_info)
        result = 31 * result + Objects.hashCode(obj.content_meta)
        result = 31 * result + Objects.hashCode(obj.flow_data)
        result = 31 * result + Objects.hashCode(obj.homer)
        result = 31 * result + Objects.hashCode(obj.mark_id)
        result = 31 * result + Objects.hashCode(obj.video)
        return result
    }

    /**
     * Each field is passed to Copier.cloneObject with its class token, and mark_id gets the boxed
     * Integer class; how deep each nested copy goes is whatever Copier does for that class.
     */
    override public fun clone(value: Any): FlowResponseItem {
        val obj = value as FlowResponseItem
        val clone = create()
        clone.content_info = Copier.cloneObject(
                FlowContentInfo::class.java,
                obj.content_info
        )
        clone.content_meta = Copier.cloneObject(
                FlowContentMeta::class.java,
                obj.content_meta
        )
        clone.flow_data = Copier.cloneObject(
                FlowData::class.java,
                obj.flow_data
        )
        clone.homer = Copier.cloneObject(
                GetButtonsV1Response::class.java,
                obj.homer
        )
        clone.mark_id = Copier.cloneObject(
                Int::class.javaObjectType,
                obj.mark_id
        )
        clone.video = Copier.cloneObject(
                FlowVideo::class.java,
                obj.video
        )
        return clone
    }

    /**
     * The fields go out in the order content_info, content_meta, flow_data, homer, mark_id, video,
     * with mark_id written as a plain int between the Serializer calls; read must consume them in
     * exactly this order.
     */
    override public fun write(value: Any, parcel: Parcel) {
        val obj = value as FlowResponseItem
        Serializer.write(
                parcel,
                obj.content_info,
                FlowContentInfo::class.java
        )
        Serializer.write(
                parcel,
                obj.content_meta,
                FlowContentMeta::class.java
        )
        Serializer.write(
                parcel,
                obj.flow_data,
                FlowData::class.java
        )
        Serializer.write(
                parcel,
                obj.homer,
                GetButtonsV1Response::class.java
        )
        parcel.writeInt(obj.mark_id)
        Serializer.write(
                parcel,
                obj.video,
                FlowVideo::class.java
        )
    }

    /**
     * Matches write one field at a time; adding or moving a field on only one side would make
     * every later field read from the wrong position.
     */
    override public fun read(value: Any, parcel: Parcel) {
        val obj = value as FlowResponseItem
        obj.content_info = Serializer.read(parcel, FlowContentInfo::class.java)
        obj.content_meta = Serializer.read(parcel, FlowContentMeta::class.java)
        obj.flow_data = Serializer.read(parcel, FlowData::class.java)
        obj.homer = Serializer.read(parcel, GetButtonsV1Response::class.java)
        obj.mark_id = parcel.readInt()
        obj.video = Serializer.read(parcel, FlowVideo::class.java)
    }

    /**
     * Nested objects are read by JacksonJsoner.readObject, which gets the parser, the optional
     * jsonNode and the target class; mark_id uses tryParseInteger as in the flat maps, and any
     * unmatched name returns false.
     */
    override public fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        jsonNode: JsonNode?,
    ): Boolean {
        val obj = value as FlowResponseItem
        when (fieldName) {
            "content_info" -> {
                obj.content_info = JacksonJsoner.readObject(
                        jp,
                        jsonNode,
                        FlowContentInfo::class.java
                )
                return true
            }
            "content_meta" -> {
                obj.content_meta = JacksonJsoner.readObject(
                        jp,
                        jsonNode,
                        FlowContentMeta::class.java
                )
                return true
            }
            "flow_data" -> {
                obj.flow_data = JacksonJsoner.readObject(
                        jp,
                        jsonNode,
                        FlowData::class.java
                )
                return true
            }
            "homer" -> {
                obj.homer = JacksonJsoner.readObject(
                        jp,
                        jsonNode,
                        GetButtonsV1Response::class.java
                )
                return true
            }
            "mark_id" -> {
                obj.mark_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "video" -> {
                obj.video = JacksonJsoner.readObject(
                        jp,
                        jsonNode,
                        FlowVideo::class.java
                )
                return true
            }
        }
        return false
    }
}
