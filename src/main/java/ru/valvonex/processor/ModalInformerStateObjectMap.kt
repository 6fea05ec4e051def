/*
 * Gives the mapping framework create, copy, equality, hashing and serialization for
 * ModalInformerState, which has eight fields: five nullable strings and three Booleans. clone
 * copies every field by assignment, and equals and hashCode use the same eight, so equal states
 * hash alike. write and the Parcel read walk the fields in the same alphabetical sequence, which
 * the read depends on because values carry no names. The JSON read sets one field per recognised
 * key.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ModalInformerState

@StabilityInferred(parameters = 0)
class ModalInformerStateObjectMap : ObjectMap<ModalInformerState> {
    override fun create(): Any = ModalInformerState()

    /**
     * All fields are strings or Booleans, and strings are immutable, so copying them by assignment
     * gives an independent copy.
     */
    override fun clone(value: Any): Any =
        (value as ModalInformerState).let { source ->
            ModalInformerState().also { target ->
                target.buttonText = source.buttonText
                target.buttonTitle = source.buttonTitle
                target.description = source.description
                target.isShowButton = source.isShowButton
                target.isShowButtonTitle = source.isShowButtonTitle
                target.isSubscriptionNeeded = source.isSubscriptionNeeded
                target.subtitle = source.subtitle
                target.title = source.title
            }
        }

    override fun hashCode(value: BaseValue): Int =
        ((value as ModalInformerState).let { source ->
            var result = (31 + (source.buttonText?.hashCode() ?: 0)) * 31 + (source.buttonTitle?.hashCode() ?: 0)
            // Boolean.hashCode gives 1231 for true and 1237 for false, so with description null
            // and isShowButton false this step yields (961 * 31 + 0) * 31 + 1237 = 924758.
            result = (result * 31 + (source.description?.hashCode() ?: 0)) * 31 + source.isShowButton.hashCode()
            result = (result * 31 + source.isShowButtonTitle.hashCode()) * 31 + source.isSubscriptionNeeded.hashCode()
            result = (result * 31 + (source.subtitle?.hashCode() ?: 0)) * 31 + (source.title?.hashCode() ?: 0)
            // Int arithmetic wraps on overflow, which the later steps reach, and the value is
            // returned as it is.
            result
        })

    /**
     * Compares the eight hashed fields one by one; strings use ==, so two nulls count as equal.
     */
    override fun equals(value: BaseValue, other: Any): Boolean =
        (value as ModalInformerState).let { source ->
            (other as ModalInformerState).let { target ->
                source.buttonText == target.buttonText &&
                        source.buttonTitle == target.buttonTitle &&
                        source.description == target.description &&
                        source.isShowButton == target.isShowButton &&
                        source.isShowButtonTitle == target.isShowButtonTitle &&
                        source.isSubscriptionNeeded == target.isSubscriptionNeeded &&
                        source.subtitle == target.subtitle &&
                        source.title == target.title
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ModalInformerState>(size) as Array<Any?>

    override fun getCurrentVersion(): Int = -1121922261

    override fun getFieldsParameter(): String? = null

    /**
     * The order of these eight writes defines the Parcel layout, and read below must mirror it
     * exactly.
     */
    override fun write(serializable: Any, parcelable: Parcel) {
        val source = serializable as ModalInformerState
        parcelable.writeString(source.buttonText)
        parcelable.writeString(source.buttonTitle)
        parcelable.writeString(source.description)
        parcelable.writeBoolean(source.isShowButton)
        parcelable.writeBoolean(source.isShowButtonTitle)
        parcelable.writeBoolean(source.isSubscriptionNeeded)
        parcelable.writeString(source.subtitle)
        parcelable.writeString(source.title)
    }

    /**
     * Assigns values in the order write used. Changing the sequence in only one of the two methods
     * would put strings into the wrong fields.
     */
    override fun read(serializable: Any, parcelable: Parcel) {
        val target = serializable as ModalInformerState
        target.buttonText = parcelable.readString()
        target.buttonTitle = parcelable.readString()
        target.description = parcelable.readString()
        target.isShowButton = parcelable.readBoolean()
        target.isShowButtonTitle = parcelable.readBoolean()
        target.isSubscriptionNeeded = parcelable.readBoolean()
        target.subtitle = parcelable.readString()
        target.title = parcelable.readString()
    }

    override fun read(
        key: String,
        serializable: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val target = serializable as ModalInformerState
        // Strings take the token text and Booleans go through tryParseBoolean. Any key not listed
        // returns false and leaves the object untouched, so the caller can handle it.
        when (key) {
            "buttonText" -> {
                target.buttonText = parser.valueAsString
                return true
            }
            "buttonTitle" -> {
                target.buttonTitle = parser.valueAsString
                return true
            }
            "description" -> {
                target.description = parser.valueAsString
                return true
            }
            "isShowButton" -> {
                target.isShowButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isShowButtonTitle" -> {
                target.isShowButtonTitle = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isSubscriptionNeeded" -> {
                target.isSubscriptionNeeded = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subtitle" -> {
                target.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                target.title = parser.valueAsString
                return true
            }
        }
        return false
    }
}
