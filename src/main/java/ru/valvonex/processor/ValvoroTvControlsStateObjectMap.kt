/*
 * Maps ValvoroTvControlsState across hashing, equality, Parcel transfer, JSON field reads and
 * cloning. The state holds the flags areSubsEnabled and areSubsVisible, a currentQuality string,
 * the flag isQualityVisible and an array of quality strings. The string array is the one field
 * routed through helpers: Serializer.readStringArray and writeStringArray for the Parcel,
 * JacksonJsoner.readArray with String for JSON, and Copier.cloneArray for clones. Parcel read and
 * write share the order areSubsEnabled, areSubsVisible, currentQuality, isQualityVisible,
 * qualities.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.vitrinatv.ValvoroTvControlsState

@StabilityInferred(parameters = 0)
class ValvoroTvControlsStateObjectMap : ObjectMap<ValvoroTvControlsState> {
    override fun getCurrentVersion(): Int = -1088519301

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as ValvoroTvControlsState
        // With both flags false, hash is 1256895. With a null currentQuality and isQualityVisible
        // false, hash1 becomes (1256895*31+1237)*31 = 1207914442. A null qualities array then adds
        // 0 through Kotlin's nullable contentHashCode.
        val hash = (((if (obj.areSubsEnabled) 1231 else 1237) + 31) * 31 + (if (obj.areSubsVisible) 1231 else 1237)) * 31
        val hash1 = ((Objects.hashCode(obj.currentQuality) + hash) * 31 + (if (obj.isQualityVisible) 1231 else 1237)) * 31
        return obj.qualities.contentHashCode() + hash1
    }

    override fun equals(
        sObj: BaseValue,
        dObj: Any): Boolean {
        sObj as ValvoroTvControlsState
        dObj as ValvoroTvControlsState
        // .and does not short-circuit, so every comparison runs; contentEquals compares the
        // quality arrays element by element and treats two nulls as equal.
        return (sObj.areSubsEnabled == dObj.areSubsEnabled)
        .and(sObj.areSubsVisible == dObj.areSubsVisible)
        .and(sObj.currentQuality == dObj.currentQuality)
        .and(sObj.isQualityVisible == dObj.isQualityVisible)
        .and(sObj.qualities.contentEquals(dObj.qualities))
    }

    override fun read(obj: Any, parser: Parcel) {
        obj as ValvoroTvControlsState
        obj.areSubsEnabled = parser.readBoolean()
        obj.areSubsVisible = parser.readBoolean()
        obj.currentQuality = parser.readString()
        obj.isQualityVisible = parser.readBoolean()
        obj.qualities = Serializer.readStringArray(parser)
    }

    override fun write(obj: Any, writer: Parcel) {
        obj as ValvoroTvControlsState
        writer.writeBoolean(obj.areSubsEnabled)
        writer.writeBoolean(obj.areSubsVisible)
        writer.writeString(obj.currentQuality)
        writer.writeBoolean(obj.isQualityVisible)
        Serializer.writeStringArray(writer, obj.qualities)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?): Boolean {
        obj as ValvoroTvControlsState
        when (fieldName) {
            "areSubsEnabled" -> obj.areSubsEnabled = JacksonJsoner.tryParseBoolean(parser)
            "areSubsVisible" -> obj.areSubsVisible = JacksonJsoner.tryParseBoolean(parser)
            "currentQuality" -> obj.currentQuality = parser.valueAsString
            "isQualityVisible" -> obj.isQualityVisible = JacksonJsoner.tryParseBoolean(parser)
            "qualities" -> obj.qualities = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        obj as ValvoroTvControlsState
        return ValvoroTvControlsState().also {
        it.areSubsEnabled = obj.areSubsEnabled
        it.areSubsVisible = obj.areSubsVisible
        it.currentQuality = obj.currentQuality
        it.isQualityVisible = obj.isQualityVisible
        // Only qualities passes through Copier; currentQuality is assigned by reference and shared
        // with obj.
        it.qualities = Copier.cloneArray(String::class.java, obj.qualities) as Array<String>?
    }
    }

    override fun create() = ValvoroTvControlsState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ValvoroTvControlsState>(size)
}
