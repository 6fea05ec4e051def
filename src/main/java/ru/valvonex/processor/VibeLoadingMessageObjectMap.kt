/*
 * Maps VibeLoadingMessage to and from a Parcel and JSON, and gives the mapping layer create,
 * clone, hash and equality operations over its five fields. The parcel layout is fixed by write
 * and mirrored field for field by read(obj, parcel). JSON input arrives one key at a time through
 * read(key, ...). hashCode and equals walk the fields in the same order, and equals checks every
 * field that hashCode uses.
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
import ru.valvonex.models.screen.state.vibesearch.VibeLoadingMessage

@StabilityInferred(parameters = 0)
class VibeLoadingMessageObjectMap : ObjectMap<VibeLoadingMessage> {

    override fun getCurrentVersion(): Int = 1852418823

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Parcel layout: the id as a long, isVideo, isVideoEnabled, then loaderUrl and title as
     * strings. read(obj, parcel) must consume them in this order, or every later field is misread.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as VibeLoadingMessage

        parcel.writeLong(obj.id)
        parcel.writeBoolean(obj.isVideo)
        parcel.writeBoolean(obj.isVideoEnabled)
        parcel.writeString(obj.loaderUrl)
        parcel.writeString(obj.title)
    }

    /**
     * Returns true only for the five known keys, each setting one field. Other keys leave obj as
     * it was and return false. id goes through tryParseLong, and the two flags through
     * tryParseBoolean.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as VibeLoadingMessage

        when (key) {
            "id" -> {
                obj.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "loaderUrl" -> {
                obj.loaderUrl = parser.valueAsString
                return true
            }
            "isVideoEnabled" -> {
                obj.isVideoEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVideo" -> {
                obj.isVideo = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }

        return false
    }

    override fun clone(obj: Any): Any {
        obj as VibeLoadingMessage

        val newObj = VibeLoadingMessage()
        newObj.id = obj.id
        newObj.isVideo = obj.isVideo
        newObj.isVideoEnabled = obj.isVideoEnabled
        newObj.loaderUrl = obj.loaderUrl
        newObj.title = obj.title
        return newObj
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VibeLoadingMessage

        obj.id = parcel.readLong()
        obj.isVideo = parcel.readBoolean()
        obj.isVideoEnabled = parcel.readBoolean()
        obj.loaderUrl = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun create(): Any {
        return VibeLoadingMessage()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeLoadingMessage>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        value as VibeLoadingMessage

        // id.toInt() keeps only the low 32 bits, so ids that differ only in their high bits add
        // the same amount here. equals still compares the full long. Example: id 5, isVideo true,
        // isVideoEnabled false, both strings null: (31+5)*31+1231 = 2347, then 31*2347+1237 =
        // 73994, then 2293814, then 71108234.
        val result = ((31 + value.id.toInt()) * 31 +
                if (value.isVideo) 1231 else 1237)
        val result1 = 31 * result +
                if (value.isVideoEnabled) 1231 else 1237
        val result2 = 31 * result1 + Objects.hashCode(value.loaderUrl)
        return 31 * result2 + Objects.hashCode(value.title)
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as VibeLoadingMessage
        obj as VibeLoadingMessage

        return value.id == obj.id &&
                value.isVideo == obj.isVideo &&
                value.isVideoEnabled == obj.isVideoEnabled &&
                Objects.equals(value.loaderUrl, obj.loaderUrl) &&
                Objects.equals(value.title, obj.title)
    }
}
