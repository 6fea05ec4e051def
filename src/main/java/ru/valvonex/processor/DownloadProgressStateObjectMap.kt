/*
 * Converts a DownloadProgressState to and from a Parcel and JSON, and supplies copying, equality
 * and hashing over the same eleven fields. The Parcel path is positional: write emits the fields
 * in a fixed order, and read must consume them in exactly that order, with statusType handed to
 * Serializer for its own encoding. The JSON path is driven by the caller one field name at a time,
 * so key order there does not matter. clone, equals and hashCode each cover all eleven fields, so
 * a fresh clone compares equal to its source.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.DownloadStatusType
import ru.valvonex.models.screen.state.DownloadProgressState

@StabilityInferred(parameters = 0)
class DownloadProgressStateObjectMap : ObjectMap<DownloadProgressState> {
    /**
     * Reads fields in the same order write emits them: three booleans, footerText, isError, two
     * ints, statusType, subtitle, tabPos, uniqId. Moving or adding a field here without the same
     * change in write shifts every later value.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadProgressState
        Serializer.VERSION_MIGRATION_MAP != null
        objectTyped.changeFooterStyle = parcel.readBoolean()
        objectTyped.changeFooterText = parcel.readBoolean()
        objectTyped.changeSubtitle = parcel.readBoolean()
        objectTyped.footerText = parcel.readString()
        objectTyped.isError = parcel.readBoolean()
        objectTyped.itemPos = parcel.readInt()
        objectTyped.progress = parcel.readInt()
        // statusType is nested, so Serializer decodes it with its own format, and the cast allows
        // a null result.
        objectTyped.statusType = Serializer.read(parcel, DownloadStatusType::class.java) as DownloadStatusType?
        objectTyped.subtitle = parcel.readString()
        objectTyped.tabPos = parcel.readInt()
        objectTyped.uniqId = parcel.readString()
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        val objectTyped = `object` as DownloadProgressState
        // Each matched key sets one field and falls through to return true; an unknown key returns
        // false from the else branch and leaves the state untouched.
        when (fieldName) {
            "subtitle" -> objectTyped.subtitle = parser.valueAsString
            "changeFooterStyle" -> objectTyped.changeFooterStyle = JacksonJsoner.tryParseBoolean(parser)
            "progress" -> objectTyped.progress = JacksonJsoner.tryParseInteger(parser)
            "tabPos" -> objectTyped.tabPos = JacksonJsoner.tryParseInteger(parser)
            "uniqId" -> objectTyped.uniqId = parser.valueAsString
            "statusType" -> objectTyped.statusType = JacksonJsoner.readObject(parser, parent, DownloadStatusType::class.java) as DownloadStatusType?
            "footerText" -> objectTyped.footerText = parser.valueAsString
            "changeFooterText" -> objectTyped.changeFooterText = JacksonJsoner.tryParseBoolean(parser)
            "changeSubtitle" -> objectTyped.changeSubtitle = JacksonJsoner.tryParseBoolean(parser)
            "isError" -> objectTyped.isError = JacksonJsoner.tryParseBoolean(parser)
            "itemPos" -> objectTyped.itemPos = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val objectTyped = `object` as DownloadProgressState
        val stateClone = DownloadProgressState()
        stateClone.changeFooterStyle = objectTyped.changeFooterStyle
        stateClone.changeFooterText = objectTyped.changeFooterText
        stateClone.changeSubtitle = objectTyped.changeSubtitle
        stateClone.footerText = objectTyped.footerText
        stateClone.isError = objectTyped.isError
        stateClone.itemPos = objectTyped.itemPos
        stateClone.progress = objectTyped.progress
        // statusType goes through Copier.cloneObject while the other fields are assigned directly;
        // those are immutable strings or primitives, so direct assignment is enough for them.
        stateClone.statusType = Copier.cloneObject(DownloadStatusType::class.java, objectTyped.statusType) as DownloadStatusType?
        stateClone.subtitle = objectTyped.subtitle
        stateClone.tabPos = objectTyped.tabPos
        stateClone.uniqId = objectTyped.uniqId
        return stateClone
    }

    override fun create(): Any = DownloadProgressState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadProgressState>(size)

    override fun equals(value: BaseValue, parameter: Any?): Boolean {
        val firstObj = value as DownloadProgressState
        val secondObj = parameter as DownloadProgressState
        // Compares the first eight fields in one chain, then subtitle and tabPos, then uniqId, and
        // any mismatch returns false. Both arguments must be DownloadProgressState, since a null
        // or another type fails the cast.
        if ((firstObj.changeFooterStyle == secondObj.changeFooterStyle)
            && (firstObj.changeFooterText == secondObj.changeFooterText)
            && (firstObj.changeSubtitle == secondObj.changeSubtitle)
            && java.util.Objects.equals(firstObj.footerText, secondObj.footerText)
            && (firstObj.isError == secondObj.isError)
            && (firstObj.itemPos == secondObj.itemPos)
            && (firstObj.progress == secondObj.progress)
            && Objects.equals(firstObj.statusType, secondObj.statusType))
        {
            if ((Objects.equals(firstObj.subtitle, secondObj.subtitle))
                && (firstObj.tabPos == secondObj.tabPos))
            {
                return Objects.equals(firstObj.uniqId, secondObj.uniqId)
            }
            else
            {
                return false
            }
        } else {
            return false
        }
    }

    override fun getCurrentVersion(): Int = 83087161

    override fun getFieldsParameter(): String? = null

    override fun hashCode(value: BaseValue): Int {
        val objectTyped = value as DownloadProgressState
        // Uses the 31-multiplier scheme with 1231 for true and 1237 for false, as Boolean.hashCode
        // does. For example, changeFooterStyle true starts result at 31 + 1231 = 1262, and the
        // next step gives 39122 plus 1231 or 1237.
        var result = 31 + if(objectTyped.changeFooterStyle) 1231 else 1237;
        result = 31 * result + if(objectTyped.changeFooterText) 1231 else 1237;
        result = 31 * result + if(objectTyped.changeSubtitle) 1231 else 1237;
        result = 31 * result + java.util.Objects.hashCode(objectTyped.footerText);
        result = 31 * result + if(objectTyped.isError) 1231 else 1237;
        // Int fields are added as they are, and Int overflow wraps silently, which keeps the hash
        // deterministic.
        result = 31 * result + objectTyped.itemPos;
        result = 31 * result + objectTyped.progress;
        result = 31 * result + java.util.Objects.hashCode(objectTyped.statusType);
        result = 31 * result + java.util.Objects.hashCode(objectTyped.subtitle);
        result = 31 * result + objectTyped.tabPos;
        result = 31 * result + java.util.Objects.hashCode(objectTyped.uniqId);
        return result;
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadProgressState
        Serializer.VERSION_MIGRATION_MAP != null
        parcel.writeBoolean(objectTyped.changeFooterStyle)
        parcel.writeBoolean(objectTyped.changeFooterText)
        parcel.writeBoolean(objectTyped.changeSubtitle)
        parcel.writeString(objectTyped.footerText)
        parcel.writeBoolean(objectTyped.isError)
        parcel.writeInt(objectTyped.itemPos)
        parcel.writeInt(objectTyped.progress)
        // statusType is written by Serializer at this position, pairing with the Serializer.read
        // call in read.
        Serializer.write(parcel, objectTyped.statusType, DownloadStatusType::class.java)
        parcel.writeString(objectTyped.subtitle)
        parcel.writeInt(objectTyped.tabPos)
        parcel.writeString(objectTyped.uniqId)
    }
}
