/*
 * Maps FlowVideo, whose fields are a localizations array, a watchid string, an id, a watermark
 * object, and the preview and pixelaudit arrays. Hashing and equality compare the arrays by
 * content through java.util.Arrays and the other fields with null-aware checks. Nested values go
 * through Serializer on the Parcel path, JacksonJsoner on the JSON path and Copier on the copy
 * path, and each call is given the element class. Both sides of the Parcel use the order
 * localizations, watchid, watermark, id, preview, pixelaudit, which differs from the order used in
 * hashCode and in the JSON cases.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowPreview
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.flow.response.FlowWatermark
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAudit

class FlowVideoObjectMap : ObjectMap<FlowVideo> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -215038981

    override fun hashCode(`object`: BaseValue): Int {
        val object1: FlowVideo = (`object` as FlowVideo)
        var result = 1

        var hash: Int
        // Arrays.hashCode hashes the elements rather than the array identity and gives 0 for a
        // null array. Equal contents therefore give equal hashes, as the content-based equals
        // below requires.
        hash = Arrays.hashCode(object1.localizations)
        result = 31 * result + hash
        result = 31 * result + (object1.watchid?.hashCode() ?: 0)
        // A null id counts as 0 here, so null and 0 hash alike, while equals still tells them
        // apart.
        result = 31 * result + (object1.id ?: 0)
        hash = object1.watermark?.hashCode() ?: 0
        result = 31 * result + hash
        result = 31 * result + Arrays.hashCode(object1.preview)
        result = 31 * result + Arrays.hashCode(object1.pixelaudit)
        return result
    }

    override fun equals(`object`: BaseValue, second: Any?): Boolean {
        val object1: FlowVideo = (`object` as FlowVideo)
        val object2: FlowVideo = (second as FlowVideo)
        // Arrays.equals compares element by element with each element's equals and treats two null
        // arrays as equal.
        return true &&
            Arrays.equals(
                object1.localizations,
                object2.localizations
            ) &&
            (if (object1.watchid != null) object1.watchid == object2.watchid else object2.watchid == null) &&
            object1.id == object2.id &&
            (if (object1.watermark != null) object1.watermark == object2.watermark else object2.watermark == null) &&
            Arrays.equals(object1.preview, object2.preview) &&
            Arrays.equals(object1.pixelaudit, object2.pixelaudit)
    }

    /**
     * Reads the fields in exactly the order write emits them. The nested readers return nullable
     * results, which is why the results are cast to nullable arrays and to FlowWatermark?.
     */
    override fun read(outObject: Any, parcel: Parcel) {
        val result: FlowVideo = (outObject as FlowVideo)
        result.localizations =
            Serializer.readArray(parcel, FlowLocalization::class.java) as Array<FlowLocalization>?
        result.watchid = parcel.readString()
        // The watermark is read before id here, matching write, even though id comes before
        // watermark in hashCode.
        result.watermark = Serializer.read(parcel, FlowWatermark::class.java) as FlowWatermark?
        result.id = parcel.readInt()
        result.preview = Serializer.readArray(parcel, FlowPreview::class.java) as Array<FlowPreview>?
        result.pixelaudit =
            Serializer.readArray(parcel, ProtoPixelAudit::class.java) as Array<ProtoPixelAudit>?
    }

    override fun write(outObject: Any, parcel: Parcel) {
        val obj: FlowVideo = (outObject as FlowVideo)
        // Each nested write passes the element class, and read passes the same class for the same
        // field, so both sides name the same type.
        Serializer.writeArray(parcel, obj.localizations, FlowLocalization::class.java)
        parcel.writeString(obj.watchid)
        Serializer.write(parcel, obj.watermark, FlowWatermark::class.java)
        parcel.writeInt(obj.id)
        Serializer.writeArray(parcel, obj.preview, FlowPreview::class.java)
        Serializer.writeArray(parcel, obj.pixelaudit, ProtoPixelAudit::class.java)
    }

    override fun read(fieldName: String, result: Any, parser: JsonParser, node: JsonNode): Boolean {
        val result: FlowVideo = (result as FlowVideo)
        // JSON cases may arrive in any order, and each one sets only its own field. Absent fields
        // keep the values create() gave them, and unknown names return false.
        when (fieldName) {
            "localizations" -> {
                result.localizations = JacksonJsoner.readArray(
                    parser,
                    node,
                    FlowLocalization::class.java
                ) as Array<FlowLocalization>?
            }

            "id" -> {
                result.id = JacksonJsoner.tryParseInteger(parser)
            }

            "watchid" -> {
                // valueAsString is Jackson's text of the current token. Jackson returns null for
                // tokens that are not scalar values, such as objects or arrays.
                result.watchid = parser.valueAsString
            }

            "watermark" -> {
                result.watermark =
                    (JacksonJsoner.readObject(parser, node, FlowWatermark::class.java) as FlowWatermark?)
            }

            "preview" -> {
                result.preview =
                    JacksonJsoner.readArray(parser, node, FlowPreview::class.java) as Array<FlowPreview>?
            }

            "pixelaudit" -> {
                result.pixelaudit = JacksonJsoner.readArray(
                    parser,
                    node,
                    ProtoPixelAudit::class.java
                ) as Array<ProtoPixelAudit>?
            }

            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return FlowVideo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowVideo>(size) as Array<Any?>
    }

    override fun clone(clone: Any): Any {
        val clone: FlowVideo = (clone as FlowVideo)
        // Builds a fresh FlowVideo and fills it field by field. The arrays and the watermark go
        // through Copier with their class, while watchid and id are assigned directly because
        // String and Int are immutable.
        val ret: FlowVideo = FlowVideo()
        val src: FlowVideo = clone
        val dst: FlowVideo = ret
        dst.localizations =
            Copier.cloneArray(
                src.localizations,
                FlowLocalization::class.java
            ) as Array<FlowLocalization>?
        dst.watchid = src.watchid
        dst.id = src.id
        dst.watermark =
            Copier.cloneObject(
                FlowWatermark::class.java, src.watermark
            ) as FlowWatermark?
        dst.preview = Copier.cloneArray(src.preview, FlowPreview::class.java) as Array<FlowPreview>?
        dst.pixelaudit =
            Copier.cloneArray(src.pixelaudit, ProtoPixelAudit::class.java) as Array<ProtoPixelAudit>?
        return ret
    }
}
