/*
 * Maps EpisodeItemScreenState objects between a Parcel, Jackson JSON and fresh copies, and gives
 * them value equality and hashing. The parcel side writes and reads seven fields in one fixed
 * order: id, isLocked, isNowWatching, subtitle, textBadge, title, url. Because of that, write and
 * the parcel read must change together, or every later field shifts. The JSON read handles one key
 * per call and sets the matching field from the parser's current value. Clone, equals and hashCode
 * cover the same seven fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.EpisodeItemScreenState

@StabilityInferred(parameters = 0)
class EpisodeItemScreenStateObjectMap : ObjectMap<EpisodeItemScreenState> {
    /**
     * Reads in exactly the order write emits. The parcel carries no field names, so position is
     * the only link between a value and its field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        (obj as EpisodeItemScreenState).apply {
            id = parcel.readInt()
            isLocked = parcel.readBoolean()
            isNowWatching = parcel.readBoolean()
            subtitle = parcel.readString()
            textBadge = parcel.readString()
            title = parcel.readString()
            url = parcel.readString()
        }
    }

    /**
     * Only the camelCase keys match. A null or unknown key falls to else and returns false with
     * the object untouched, while true means a field was set.
     */
    override fun read(key: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as EpisodeItemScreenState) {
            when (key) {
                "id" -> { id = JacksonJsoner.tryParseInteger(parser); return true }
                "isLocked" -> { isLocked = JacksonJsoner.tryParseBoolean(parser); return true }
                "isNowWatching" -> { isNowWatching = JacksonJsoner.tryParseBoolean(parser); return true }
                "subtitle" -> { subtitle = parser.valueAsString; return true }
                "textBadge" -> { textBadge = parser.valueAsString; return true }
                "title" -> { title = parser.valueAsString; return true }
                "url" -> { url = parser.valueAsString; return true }
                else -> return false
            }
        }
    }

    /**
     * Both arguments must be EpisodeItemScreenState, since the casts throw ClassCastException
     * otherwise. Strings compare through Objects.equals, so two null subtitles count as equal.
     */
    override fun equals(_this: BaseValue, value: Any): Boolean {
        with(_this as EpisodeItemScreenState) {
            value as EpisodeItemScreenState
            return id == value.id && isLocked == value.isLocked && isNowWatching == value.isNowWatching &&
                    java.util.Objects.equals(subtitle, value.subtitle) && java.util.Objects.equals(textBadge, value.textBadge) &&
                    java.util.Objects.equals(title, value.title) && java.util.Objects.equals(url, value.url)
        }
    }

    override fun getCurrentVersion(): Int = -580659712
    override fun getFieldsParameter(): String? = null

    /**
     * Copies field by field into a new instance. Copying string references is enough because
     * strings are immutable.
     */
    override fun clone(obj: Any): Any =
        (obj as EpisodeItemScreenState).let { src ->
            EpisodeItemScreenState().apply {
                id = src.id
                isLocked = src.isLocked
                isNowWatching = src.isNowWatching
                subtitle = src.subtitle
                textBadge = src.textBadge
                title = src.title
                url = src.url
            }
        }

    /**
     * The runtime array is an EpisodeItemScreenState array, so storing any other type through the
     * returned Array<Any?> throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<EpisodeItemScreenState>(length) as Array<Any?>
    override fun create(): Any = EpisodeItemScreenState()

    override fun hashCode(_this: BaseValue): Int {
        with(_this as EpisodeItemScreenState) {
            // The hash is seeded as 31 plus id, and each later field folds in as
            // 31*hash+fieldHash. For id 1 the seed is 32, and isLocked true then gives 31*32+1231
            // = 2223.
            var hash = 31 + id
            // 1231 / 1237 are the values of Boolean.hashCode()
            hash = 31 * hash + if (isLocked) 1231 else 1237
            hash = 31 * hash + if (isNowWatching) 1231 else 1237
            hash = 31 * hash + java.util.Objects.hashCode(subtitle)
            hash = 31 * hash + java.util.Objects.hashCode(textBadge)
            hash = 31 * hash + java.util.Objects.hashCode(title)
            hash = 31 * hash + java.util.Objects.hashCode(url)
            return hash
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        (obj as EpisodeItemScreenState).apply {
            parcel.writeInt(id)
            parcel.writeBoolean(isLocked)
            parcel.writeBoolean(isNowWatching)
            parcel.writeString(subtitle)
            parcel.writeString(textBadge)
            parcel.writeString(title)
            parcel.writeString(url)
        }
    }
}
