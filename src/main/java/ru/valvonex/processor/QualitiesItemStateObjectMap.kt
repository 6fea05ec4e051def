/*
 * Maps a QualitiesItemState made of nine boolean flags to and from a Parcel and JSON, and gives it
 * cloning, field-wise equality and a hash. Every method walks the flags in the same fixed sequence
 * that write uses, ending with isVisible. The parcel holds bare booleans with no names, so write
 * and read are kept in step only by that shared sequence.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.QualitiesItemState

@StabilityInferred(parameters = 0)
class QualitiesItemStateObjectMap : ObjectMap<QualitiesItemState?> {
    /**
     * Adding, removing or moving a flag here needs the same change in read at the same position;
     * otherwise every later flag lands in the wrong property.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val obj = obj as QualitiesItemState

        parcel.writeBoolean(obj.is3DVisible)
        parcel.writeBoolean(obj.is4KVisible)
        parcel.writeBoolean(obj.is51Visible)
        parcel.writeBoolean(obj.isDVVisible)
        parcel.writeBoolean(obj.isFullHDVisible)
        parcel.writeBoolean(obj.isHDR10PlusVisible)
        parcel.writeBoolean(obj.isHDRVisible)
        parcel.writeBoolean(obj.isHDVisible)
        parcel.writeBoolean(obj.isVisible)
    }

    /**
     * Assigns into the passed object. Because all nine values are plain booleans in a row, reading
     * one too few or too many shifts every following flag without any error.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as QualitiesItemState

        obj.is3DVisible = parcel.readBoolean()
        obj.is4KVisible = parcel.readBoolean()
        obj.is51Visible = parcel.readBoolean()
        obj.isDVVisible = parcel.readBoolean()
        obj.isFullHDVisible = parcel.readBoolean()
        obj.isHDR10PlusVisible = parcel.readBoolean()
        obj.isHDRVisible = parcel.readBoolean()
        obj.isHDVisible = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
    }

    /**
     * JSON keys are exactly the property names. Any other name returns false and leaves obj
     * untouched, so the caller can deal with it.
     */
    override fun read(name: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = obj as QualitiesItemState

        return when (name) {
            "is3DVisible" -> {
                obj.is3DVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "is4KVisible" -> {
                obj.is4KVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "is51Visible" -> {
                obj.is51Visible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isDVVisible" -> {
                obj.isDVVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isFullHDVisible" -> {
                obj.isFullHDVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isHDR10PlusVisible" -> {
                obj.isHDR10PlusVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isHDRVisible" -> {
                obj.isHDRVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isHDVisible" -> {
                obj.isHDVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    /**
     * Each flag is copied by value, so changing the clone afterwards never alters the source.
     */
    override fun clone(obj: Any): QualitiesItemState? {
        val obj = obj as QualitiesItemState

        return QualitiesItemState().also {
            it.is3DVisible = obj.is3DVisible
            it.is4KVisible = obj.is4KVisible
            it.is51Visible = obj.is51Visible
            it.isDVVisible = obj.isDVVisible
            it.isFullHDVisible = obj.isFullHDVisible
            it.isHDR10PlusVisible = obj.isHDR10PlusVisible
            it.isHDRVisible = obj.isHDRVisible
            it.isHDVisible = obj.isHDVisible
            it.isVisible = obj.isVisible
        }
    }

    override fun create(): QualitiesItemState {
        return QualitiesItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<QualitiesItemState>(size)
    }

    /**
     * obj must be a non-null QualitiesItemState or the cast throws. Two states are equal only when
     * all nine flags match, the same nine fields hashCode uses, so equal states always hash alike.
     */
    override fun equals(lhs: BaseValue, obj: Any?): Boolean {
        lhs as QualitiesItemState
        obj as QualitiesItemState

        return lhs.is3DVisible == obj.is3DVisible &&
                lhs.is4KVisible == obj.is4KVisible &&
                lhs.is51Visible == obj.is51Visible &&
                lhs.isDVVisible == obj.isDVVisible &&
                lhs.isFullHDVisible == obj.isFullHDVisible &&
                lhs.isHDR10PlusVisible == obj.isHDR10PlusVisible &&
                lhs.isHDRVisible == obj.isHDRVisible &&
                lhs.isHDVisible == obj.isHDVisible &&
                lhs.isVisible == obj.isVisible
    }

    /**
     * A fixed literal; it is not computed from the flags listed in this class.
     */
    override fun getCurrentVersion(): Int {
        return -603563885
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as QualitiesItemState

        // Each step multiplies the running total by 31 and adds 1231 for true or 1237 for false,
        // so position matters. With the first flag true the first step gives 31*1+1231 = 1262, and
        // with it false, 1268. After nine steps the total passes the Int range and wraps silently,
        // as Kotlin Int arithmetic does.
        var hash = 1 // seed
        hash = 31 * hash + if (obj.is3DVisible) 1231 else 1237
        hash = 31 * hash + if (obj.is4KVisible) 1231 else 1237
        hash = 31 * hash + if (obj.is51Visible) 1231 else 1237
        hash = 31 * hash + if (obj.isDVVisible) 1231 else 1237
        hash = 31 * hash + if (obj.isFullHDVisible) 1231 else 1237
        hash = 31 * hash + if (obj.isHDR10PlusVisible) 1231 else 1237
        hash = 31 * hash + if (obj.isHDRVisible) 1231 else 1237
        hash = 31 * hash + if (obj.isHDVisible) 1231 else 1237
        hash = 31 * hash + if (obj.isVisible) 1231 else 1237
        return hash
    }
}
