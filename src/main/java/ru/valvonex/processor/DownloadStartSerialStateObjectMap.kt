/*
 * Converts a DownloadStartSerialState, which holds a buy button, three flags, a quality text, a
 * tab array and a title, to and from a Parcel and JSON, and gives it copying, equality and
 * hashing. The Parcel format is positional, so write and read must list buyButton, the three
 * booleans, qualityText, tabs and title in the same order. The nested buyButton and tabs are
 * handed by class to Serializer, JacksonJsoner and Copier, while the flat fields are handled
 * inline.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.DownloadStartSerialState
import ru.valvonex.models.screen.state.DownloadStartSerialTabState

@StabilityInferred(parameters = 0)
class DownloadStartSerialStateObjectMap : ObjectMap<DownloadStartSerialState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadStartSerialState
        // buyButton comes first and is decoded by Serializer, so it may be null; the three
        // booleans follow in the order write used.
        objectTyped.buyButton = Serializer.read(parcel, BuyButtonState::class.java) as BuyButtonState?
        objectTyped.isChooseButtonEnabled = parcel.readBoolean()
        objectTyped.isChooseQualityReady = parcel.readBoolean()
        objectTyped.isLoading = parcel.readBoolean()
        objectTyped.qualityText = parcel.readString()
        // tabs is read as a whole array through Serializer.readArray and cast to the element type,
        // and the cast allows a null array.
        objectTyped.tabs = Serializer.readArray(parcel, DownloadStartSerialTabState::class.java) as Array<DownloadStartSerialTabState>?
        objectTyped.title = parcel.readString()
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        val objectTyped = `object` as DownloadStartSerialState
        // Keys match by exact name, and tabs is decoded by JacksonJsoner.readArray as
        // DownloadStartSerialTabState with parent passed along. Any other key returns false and
        // leaves the state unchanged.
        when (fieldName) {
            "buyButton" -> objectTyped.buyButton = JacksonJsoner.readObject(parser, parent, BuyButtonState::class.java) as BuyButtonState?
            "qualityText" -> objectTyped.qualityText = parser.valueAsString
            "isChooseQualityReady" -> objectTyped.isChooseQualityReady = JacksonJsoner.tryParseBoolean(parser)
            "isLoading" -> objectTyped.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "tabs" -> objectTyped.tabs = JacksonJsoner.readArray(parser, parent, DownloadStartSerialTabState::class.java) as Array<DownloadStartSerialTabState>?
            "title" -> objectTyped.title = parser.valueAsString
            "isChooseButtonEnabled" -> objectTyped.isChooseButtonEnabled = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val objectTyped = `object` as DownloadStartSerialState
        val stateClone = DownloadStartSerialState()
        stateClone.buyButton = Copier.cloneObject(BuyButtonState::class.java, objectTyped.buyButton) as BuyButtonState?
        stateClone.isChooseButtonEnabled = objectTyped.isChooseButtonEnabled
        stateClone.isChooseQualityReady = objectTyped.isChooseQualityReady
        stateClone.isLoading = objectTyped.isLoading
        stateClone.qualityText = objectTyped.qualityText
        // Nested values go through Copier, with tabs via cloneArray and buyButton via cloneObject,
        // while strings and booleans are assigned directly.
        stateClone.tabs = Copier.cloneArray(objectTyped.tabs, DownloadStartSerialTabState::class.java) as Array<DownloadStartSerialTabState>?
        stateClone.title = objectTyped.title
        return stateClone
    }

    /**
     * Returns a blank state for read to fill.
     */
    override fun create(): Any = DownloadStartSerialState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadStartSerialState>(size)

    override fun equals(value: BaseValue, parameter: Any?): Boolean {
        val firstObj = value as DownloadStartSerialState
        val secondObj = parameter as DownloadStartSerialState
        // Arrays.equals compares tabs element by element using each element's equals, and it
        // treats two null arrays as equal; any differing field makes the whole check false.
        if (java.util.Objects.equals(firstObj.buyButton, secondObj.buyButton)
                && (((firstObj.isChooseButtonEnabled == secondObj.isChooseButtonEnabled)
                        && (firstObj.isChooseQualityReady == secondObj.isChooseQualityReady)
                        && (firstObj.isLoading == secondObj.isLoading)
                        && (java.util.Objects.equals(firstObj.qualityText, secondObj.qualityText))
                        && (java.util.Arrays.equals(firstObj.tabs, secondObj.tabs))))
                && Objects.equals(firstObj.title, secondObj.title)) {
            return true
        } else {
            return false
        }
    }

    override fun getCurrentVersion(): Int = -1571769640

    override fun getFieldsParameter(): String? = null

    override fun hashCode(value: BaseValue): Int {
        val objectTyped = value as DownloadStartSerialState
        var result = 31 + java.util.Objects.hashCode(objectTyped.buyButton);
        result = 31 * result + (if(objectTyped.isChooseButtonEnabled) 1231 else 1237);
        result = 31 * result + (if(objectTyped.isChooseQualityReady) 1231 else 1237);
        result = 31 * result + (if(objectTyped.isLoading) 1231 else 1237);
        result = 31 * result + java.util.Objects.hashCode(objectTyped.qualityText);
        // Arrays.hashCode hashes the tab array by content, in step with Arrays.equals above, and
        // gives 0 for null. For example, a null buyButton leaves result at 31 before the flags are
        // folded in.
        result = 31 * result + java.util.Arrays.hashCode(objectTyped.tabs);
        result = 31 * result + java.util.Objects.hashCode(objectTyped.title);
        return result;
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadStartSerialState
        Serializer.write(parcel, objectTyped.buyButton, BuyButtonState::class.java)
        parcel.writeBoolean(objectTyped.isChooseButtonEnabled)
        parcel.writeBoolean(objectTyped.isChooseQualityReady)
        parcel.writeBoolean(objectTyped.isLoading)
        parcel.writeString(objectTyped.qualityText)
        // tabs is written by Serializer.writeArray at this slot, between qualityText and title,
        // pairing with readArray in read.
        Serializer.writeArray(parcel, objectTyped.tabs, DownloadStartSerialTabState::class.java)
        parcel.writeString(objectTyped.title)
    }
}
