/*
 * Converts a DownloadStartSerialEpisodeState to and from a Parcel and JSON, and gives it copying,
 * equality and hashing over eight fields: enabled, footer, subtitle, textBadge, title, uniqueId,
 * url and watchProgress. write and read walk these fields in the same fixed order and pass the
 * nested textBadge to Serializer. JSON input arrives one key at a time, and textBadge is the one
 * nested object, built through JacksonJsoner.readObject.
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
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState

@StabilityInferred(parameters = 0)
class DownloadStartSerialEpisodeStateObjectMap : ObjectMap<DownloadStartSerialEpisodeState> {
    /**
     * Order here mirrors write exactly; uniqueId is read as a long and watchProgress as an int, so
     * changing a field's type on one side alone misaligns every value after it.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadStartSerialEpisodeState
        Serializer.VERSION_MIGRATION_MAP != null
        objectTyped.enabled = parcel.readBoolean()
        objectTyped.footer = parcel.readString()
        objectTyped.subtitle = parcel.readString()
        // textBadge may come back null, and its encoding belongs to Serializer, not to this class.
        objectTyped.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
        objectTyped.title = parcel.readString()
        objectTyped.uniqueId = parcel.readLong()
        objectTyped.url = parcel.readString()
        objectTyped.watchProgress = parcel.readInt()
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        val objectTyped = `object` as DownloadStartSerialEpisodeState
        // Unknown keys fall to else and return false without changing the state; every known key
        // returns true after one assignment.
        when (fieldName) {
            "subtitle" -> objectTyped.subtitle = parser.valueAsString
            "enabled" -> objectTyped.enabled = JacksonJsoner.tryParseBoolean(parser)
            "footer" -> objectTyped.footer = parser.valueAsString
            "watchProgress" -> objectTyped.watchProgress = JacksonJsoner.tryParseInteger(parser)
            "textBadge" -> objectTyped.textBadge = JacksonJsoner.readObject(parser, parent, TextBadge::class.java) as TextBadge?
            "uniqueId" -> objectTyped.uniqueId = JacksonJsoner.tryParseLong(parser)
            "url" -> objectTyped.url = parser.valueAsString
            "title" -> objectTyped.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val objectTyped = `object` as DownloadStartSerialEpisodeState
        val stateClone = DownloadStartSerialEpisodeState()
        stateClone.enabled = objectTyped.enabled
        stateClone.footer = objectTyped.footer
        stateClone.subtitle = objectTyped.subtitle
        // textBadge is copied through Copier, while the other fields are strings, a boolean and
        // numbers and are assigned directly.
        stateClone.textBadge = Copier.cloneObject(TextBadge::class.java, objectTyped.textBadge) as TextBadge?
        stateClone.title = objectTyped.title
        stateClone.uniqueId = objectTyped.uniqueId
        stateClone.url = objectTyped.url
        stateClone.watchProgress = objectTyped.watchProgress
        return stateClone
    }

    /**
     * create supplies the empty instance that read fills field by field.
     */
    override fun create(): Any = DownloadStartSerialEpisodeState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadStartSerialEpisodeState>(size)

    override fun equals(value: BaseValue, parameter: Any?): Boolean {
        val firstObj = value as DownloadStartSerialEpisodeState
        val secondObj = parameter as DownloadStartSerialEpisodeState
        // The first six fields are checked together, then url, and then watchProgress decides the
        // result; a mismatch anywhere returns false.
        if ((firstObj.enabled == secondObj.enabled)
            && Objects.equals(firstObj.footer, secondObj.footer)
            && (Objects.equals(firstObj.subtitle, secondObj.subtitle))
            && (Objects.equals(firstObj.textBadge, secondObj.textBadge))
            && (Objects.equals(firstObj.title, secondObj.title))
            && (firstObj.uniqueId == secondObj.uniqueId))
        {
            if (Objects.equals(firstObj.url, secondObj.url)) {
                return firstObj.watchProgress == secondObj.watchProgress
            }
            else
            {
                return false
            }
        } else {
            return false
        }
    }

    override fun getCurrentVersion(): Int = 366963307

    override fun getFieldsParameter(): String? = null

    override fun hashCode(value: BaseValue): Int {
        val objectTyped = value as DownloadStartSerialEpisodeState
        // Booleans contribute 1231 or 1237. With enabled false and every other field null or zero,
        // the steps go 31 + 1237 = 1268, then 31 * 1268 = 39308, and so on.
        var result = 31 + if(objectTyped.enabled) 1231 else 1237;
        result = 31 * result + Objects.hashCode(objectTyped.footer);
        result = 31 * result + Objects.hashCode(objectTyped.subtitle);
        result = 31 * result + java.util.Objects.hashCode(objectTyped.textBadge);
        result = 31 * result + Objects.hashCode(objectTyped.title);
        // toInt keeps only the low 32 bits of uniqueId, so ids differing only in their high bits
        // add the same amount, while equals still compares the full long.
        result = 31 * result + objectTyped.uniqueId.toInt();
        result = 31 * result + Objects.hashCode(objectTyped.url);
        result = 31 * result + objectTyped.watchProgress;
        return result;
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadStartSerialEpisodeState
        Serializer.VERSION_MIGRATION_MAP != null
        parcel.writeBoolean(objectTyped.enabled)
        parcel.writeString(objectTyped.footer)
        parcel.writeString(objectTyped.subtitle)
        Serializer.write(parcel, objectTyped.textBadge, TextBadge::class.java)
        parcel.writeString(objectTyped.title)
        // uniqueId is written with writeLong, pairing with readLong in read.
        parcel.writeLong(objectTyped.uniqueId)
        parcel.writeString(objectTyped.url)
        parcel.writeInt(objectTyped.watchProgress)
    }
}
