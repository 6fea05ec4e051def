/*
 * Converts TrailerAspectRatioState, a float aspect ratio and an integer uniqueId, to and from a
 * binary Parcel and JSON, with clone, equals and hashCode over the same two fields. The Parcel
 * read takes the float and then the int, matching write.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

@StabilityInferred(parameters = 0)
class TrailerAspectRatioStateObjectMap : ru.valvonex.mapping.ObjectMap<TrailerAspectRatioState> {
    override fun read(obj: Any, reader: ru.valvonex.mapping.Parcel) {
        obj as TrailerAspectRatioState
        obj.aspectRatio = reader.readFloat()
        obj.uniqueId = reader.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -1097526683
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(obj: Any, writer: ru.valvonex.mapping.Parcel) {
        obj as TrailerAspectRatioState
        writer.writeFloat(obj.aspectRatio)
        writer.writeInt(obj.uniqueId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is TrailerAspectRatioState, so storing anything else in
        // it throws ArrayStoreException despite the cast.
        return arrayOfNulls<TrailerAspectRatioState>(size) as Array<Any?>
    }

    override fun create(): Any {
        return TrailerAspectRatioState()
    }

    /**
     * "aspectRatio" and "uniqueId" are the only keys consumed; any other key returns false.
     */
    override fun read(key: String, obj: Any, parser: com.fasterxml.jackson.core.JsonParser, node: com.fasterxml.jackson.databind.JsonNode): Boolean {
        obj as TrailerAspectRatioState
        when (key) {
            "aspectRatio" -> {
                obj.aspectRatio = ru.valvonex.mapping.JacksonJsoner.tryParseFloat(parser)
            }
            "uniqueId" -> {
                obj.uniqueId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            }
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any? {
        obj as TrailerAspectRatioState
        val t = TrailerAspectRatioState()
        t.aspectRatio = obj.aspectRatio
        t.uniqueId = obj.uniqueId
        return t
    }

    override fun equals(value: ru.valvonex.mapping.value.BaseValue, other: Any): Boolean {
        value as TrailerAspectRatioState
        other as TrailerAspectRatioState
        return value.aspectRatio == other.aspectRatio &&
                value.uniqueId == other.uniqueId
    }

    override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
        value as TrailerAspectRatioState
        var result = 1
        // toInt truncates toward zero, so ratios of 1.78 and 1.33 both add 1 and share a hash,
        // while equals still separates them. With 1.78 and uniqueId 5 the result is 31 * (31 + 1)
        // + 5 = 997.
        result = 31 * result + value.aspectRatio.toInt()
        result = 31 * result + value.uniqueId
        return result
    }
}
