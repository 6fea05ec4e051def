/*
 * Maps DownloadStartSerialTabState for the mapping layer. It creates empty instances and arrays,
 * copies a state field by field, compares and hashes by value, writes to and reads from a Parcel,
 * and fills fields from JSON one key at a time. Each of these methods handles the same thirteen
 * fields, so two states that compare equal also hash equally. The nested buyButton and episodes
 * are handed to Copier, Serializer or JacksonJsoner together with their element class, while the
 * strings, booleans and the int id are handled directly. The Parcel read must consume fields in
 * exactly the order that write produces them.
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
import ru.valvonex.models.screen.state.BuyButtonState
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState
import ru.valvonex.models.screen.state.DownloadStartSerialTabState

class DownloadStartSerialTabStateObjectMap : ObjectMap<DownloadStartSerialTabState> {
    override fun getFieldsParameter(): String? = null

    /**
     * The unchecked cast throws ClassCastException for any other type, so callers must pass a
     * DownloadStartSerialTabState. Strings and primitives are assigned as they are, and the
     * original and the result share the same String instances.
     */
    override fun clone(`val`: Any): Any {
        `val` as DownloadStartSerialTabState
        val result = DownloadStartSerialTabState()
        result.buttonDesc = `val`.buttonDesc
        result.buttonEnabled = `val`.buttonEnabled
        result.buttonTitle = `val`.buttonTitle
        result.buttonVisible = `val`.buttonVisible
        // The nested button state goes through Copier.cloneObject with its class rather than being
        // assigned directly, and the cast to a nullable type lets a null buyButton pass through as
        // null.
        result.buyButton = Copier.cloneObject(BuyButtonState::class.java, `val`.buyButton) as BuyButtonState?
        result.episodes = Copier.cloneArray(`val`.episodes, DownloadStartSerialEpisodeState::class.java) as Array<DownloadStartSerialEpisodeState?>?
        result.id = `val`.id
        result.isActive = `val`.isActive
        result.isLoading = `val`.isLoading
        result.isNoFreeMemoryInformerVisible = `val`.isNoFreeMemoryInformerVisible
        result.text = `val`.text
        result.textVisible = `val`.textVisible
        result.title = `val`.title
        return result
    }

    override fun create(): Any {
        return DownloadStartSerialTabState()
    }

    /**
     * The slots start as null for the caller to fill, and a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownloadStartSerialTabState>(size)
    }

    /**
     * Both arguments are cast, so a different type on either side throws instead of returning
     * false. Primitives are compared first, strings and buyButton with the null-safe
     * Objects.equals, and episodes with Arrays.equals element by element. Two null arrays count as
     * equal, but a null array and an empty one do not.
     */
    override fun equals(`val`: BaseValue, to: Any): Boolean {
        `val` as DownloadStartSerialTabState
        to as DownloadStartSerialTabState
        return (`val`.isActive == to.isActive && `val`.isLoading == to.isLoading && `val`.isNoFreeMemoryInformerVisible == to.isNoFreeMemoryInformerVisible && `val`.buttonVisible == to.buttonVisible && `val`.textVisible == to.textVisible && `val`.id == to.id && `val`.buttonEnabled == to.buttonEnabled
                && Objects.equals(`val`.buttonDesc, to.buttonDesc) && Objects.equals(`val`.buttonTitle, to.buttonTitle) && Objects.equals(`val`.text, to.text) && Objects.equals(
            `val`.title, to.title
        )
                && Objects.equals(`val`.buyButton, to.buyButton) && Arrays.equals(`val`.episodes, to.episodes))
    }

    /**
     * Uses the usual multiply-by-31 accumulation over the same fields that equals checks, in
     * alphabetical order. Booleans add 1231 or 1237, as Boolean.hashCode does, and null strings, a
     * null buyButton or a null episodes array add 0. Int overflow simply wraps around.
     */
    override fun hashCode(`val`: BaseValue): Int {
        `val` as DownloadStartSerialTabState
        var result = 1
        result = 31 * result + Objects.hashCode(`val`.buttonDesc)
        result = 31 * result + (if (`val`.buttonEnabled) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.buttonTitle)
        result = 31 * result + (if (`val`.buttonVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.buyButton)
        result = 31 * result + Arrays.hashCode(`val`.episodes)
        // The int id is added as it is, so ids that differ by one shift the sum by one at this
        // step.
        result = 31 * result + `val`.id
        result = 31 * result + (if (`val`.isActive) 1231 else 1237)
        result = 31 * result + (if (`val`.isLoading) 1231 else 1237)
        result = 31 * result + (if (`val`.isNoFreeMemoryInformerVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.text)
        result = 31 * result + (if (`val`.textVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.title)
        return result
    }

    /**
     * Fields are read in the same order as write: buttonDesc, buttonEnabled, buttonTitle,
     * buttonVisible, buyButton, episodes, id, then the flags, text and title. Moving any line here
     * without making the same move in write shifts every later field onto the wrong bytes.
     */
    override fun read(`val`: Any, parcel: Parcel) {
        `val` as DownloadStartSerialTabState
        `val`.buttonDesc = parcel.readString()
        `val`.buttonEnabled = parcel.readBoolean()
        `val`.buttonTitle = parcel.readString()
        `val`.buttonVisible = parcel.readBoolean()
        // Nested values go through Serializer with their element class, which is the counterpart
        // of the Serializer.write and writeArray calls in write.
        `val`.buyButton = Serializer.read(parcel, BuyButtonState::class.java) as BuyButtonState?
        `val`.episodes =
            Serializer.readArray(parcel, DownloadStartSerialEpisodeState::class.java) as Array<DownloadStartSerialEpisodeState?>?
        `val`.id = parcel.readInt()
        `val`.isActive = parcel.readBoolean()
        `val`.isLoading = parcel.readBoolean()
        `val`.isNoFreeMemoryInformerVisible = parcel.readBoolean()
        `val`.text = parcel.readString()
        `val`.textVisible = parcel.readBoolean()
        `val`.title = parcel.readString()
    }

    /**
     * Writes fields in exactly the order that read consumes them, so the two methods must always
     * be changed together.
     */
    override fun write(`val`: Any, parcel: Parcel) {
        `val` as DownloadStartSerialTabState
        parcel.writeString(`val`.buttonDesc)
        parcel.writeBoolean(`val`.buttonEnabled)
        parcel.writeString(`val`.buttonTitle)
        parcel.writeBoolean(`val`.buttonVisible)
        Serializer.write(parcel, `val`.buyButton, BuyButtonState::class.java)
        Serializer.writeArray(parcel, `val`.episodes, DownloadStartSerialEpisodeState::class.java)
        parcel.writeInt(`val`.id)
        parcel.writeBoolean(`val`.isActive)
        parcel.writeBoolean(`val`.isLoading)
        parcel.writeBoolean(`val`.isNoFreeMemoryInformerVisible)
        parcel.writeString(`val`.text)
        parcel.writeBoolean(`val`.textVisible)
        parcel.writeString(`val`.title)
    }

    /**
     * id is the JSON field name. A matching name sets one field and returns true. Any other name,
     * including a null id, falls to else, returns false and leaves the state unchanged. Booleans
     * and id are parsed with JacksonJsoner's tryParse helpers, strings with parser.valueAsString,
     * and the nested object and array with readObject or readArray, which also receive the parent
     * node.
     */
    override fun read(id: String?, `val`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        `val` as DownloadStartSerialTabState
        when (id) {
            "isActive" -> {
                `val`.isActive = JacksonJsoner.tryParseBoolean(parser)
            }
            "isLoading" -> {
                `val`.isLoading = JacksonJsoner.tryParseBoolean(parser)
            }
            "isNoFreeMemoryInformerVisible" -> {
                `val`.isNoFreeMemoryInformerVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            "buttonVisible" -> {
                `val`.buttonVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            "textVisible" -> {
                `val`.textVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            "id" -> {
                `val`.id = JacksonJsoner.tryParseInteger(parser)
            }
            "buttonEnabled" -> {
                `val`.buttonEnabled = JacksonJsoner.tryParseBoolean(parser)
            }
            "buttonDesc" -> {
                // Jackson's valueAsString yields null for a JSON null, so each string field here
                // can end up null.
                `val`.buttonDesc = parser.valueAsString
            }
            "buttonTitle" -> {
                `val`.buttonTitle = parser.valueAsString
            }
            "text" -> {
                `val`.text = parser.valueAsString
            }
            "title" -> {
                `val`.title = parser.valueAsString
            }
            "buyButton" -> {
                `val`.buyButton = JacksonJsoner.readObject(parser, parent, BuyButtonState::class.java) as BuyButtonState?
            }
            "episodes" -> {
                `val`.episodes = JacksonJsoner.readArray(parser, parent, DownloadStartSerialEpisodeState::class.java) as Array<DownloadStartSerialEpisodeState?>?
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The number is a fixed literal that is not computed from the fields, so adding or reordering
     * fields here does not change it.
     */
    override fun getCurrentVersion(): Int {
        return 360485189
    }
}
