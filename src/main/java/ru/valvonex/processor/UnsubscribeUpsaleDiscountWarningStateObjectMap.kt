/*
 * Maps UnsubscribeUpsaleDiscountWarningState to and from JSON and a Parcel, and gives the
 * ObjectMap contract its creation, copying, equality and hashing for that type. JSON reading works
 * one key at a time: the caller first gets an instance from create, then calls read(key, ...) once
 * per field, and each call sets at most one property. The Parcel pair, read and write, handles the
 * sixteen properties in the same alphabetical order, because the parcel holds values by position
 * and not by name. clone, equals and hashCode cover the same sixteen properties, so any property
 * added to the state must be added to every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountWarningState

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountWarningStateObjectMap : ObjectMap<UnsubscribeUpsaleDiscountWarningState> {
    override fun getCurrentVersion(): Int {
        return -1837991084
    }

    /**
     * Returns a state with its default property values; both read methods fill an instance that
     * already exists, so this is how an empty target is obtained first.
     */
    override fun create(): Any {
        return UnsubscribeUpsaleDiscountWarningState()
    }

    /**
     * The array is typed as the state class but starts full of nulls, and the caller fills its
     * slots later.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeUpsaleDiscountWarningState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The caller passes the current JSON key, with the parser positioned on that key's value;
     * detailJsonNode is used only by the nested ActionParams cases. The result tells the caller
     * whether the key was recognized.
     */
    override fun read(
        key: String,
        obj: Any,
        parser: JsonParser,
        detailJsonNode: JsonNode
    ): Boolean {
        // The cast throws ClassCastException if obj is any other type, so the caller must pass an
        // instance from create.
        val state = obj as UnsubscribeUpsaleDiscountWarningState
        return when (key) {
            "description" -> {
                // Jackson's valueAsString returns text for scalar tokens and null for JSON null,
                // objects and arrays, so a value of an unexpected shape stores null instead of
                // failing.
                state.description = parser.valueAsString
                true
            }

            "primaryButtonCaption" -> {
                state.primaryButtonCaption = parser.valueAsString
                true
            }

            "primaryButtonPriceOff" -> {
                state.primaryButtonPriceOff = parser.valueAsString
                true
            }

            "iconName" -> {
                state.iconName = parser.valueAsString
                true
            }

            "uiId" -> {
                state.uiId = parser.valueAsString
                true
            }

            "title" -> {
                state.title = parser.valueAsString
                true
            }

            "otherButtonCaption" -> {
                state.otherButtonCaption = parser.valueAsString
                true
            }

            "otherButtonUiId" -> {
                state.otherButtonUiId = parser.valueAsString
                true
            }

            "primaryButtonPriceOffStartIndex" -> {
                // This is the only integer field, so it goes through JacksonJsoner.tryParseInteger
                // rather than valueAsString; the property is a non-null Int, which hashCode and
                // the Parcel methods rely on.
                state.primaryButtonPriceOffStartIndex = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "primaryButtonAction" -> {
                // The enum is resolved from the value's text against Action; otherButtonAction
                // below uses the same path.
                state.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
                true
            }

            "primaryButtonActionParams" -> {
                // Nested objects need detailJsonNode as well as the parser, unlike the scalar
                // cases, because the whole value is an object rather than a single token.
                state.primaryButtonActionParams = JacksonJsoner.readObject(
                    parser,
                    detailJsonNode,
                    ActionParams::class.java
                )
                true
            }

            "otherButtonAction" -> {
                state.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
                true
            }

            "primaryButtonUiType" -> {
                state.primaryButtonUiType = parser.valueAsString
                true
            }

            "otherButtonUiType" -> {
                state.otherButtonUiType = parser.valueAsString
                true
            }

            "otherButtonActionParams" -> {
                state.otherButtonActionParams = JacksonJsoner.readObject(
                    parser,
                    detailJsonNode,
                    ActionParams::class.java
                )
                true
            }

            "primaryButtonUiId" -> {
                state.primaryButtonUiId = parser.valueAsString
                true
            }

            else -> {
                // An unknown key leaves the state untouched and returns false, which leaves the
                // choice of what to do with that key to the caller.
                false
            }
        }
    }

    /**
     * Strings, enums and the Int are assigned directly. Only the two ActionParams values go
     * through Copier.cloneObject, so the result holds its own copy of them from that call.
     */
    override fun clone(obj: Any): Any {
        val source = obj as UnsubscribeUpsaleDiscountWarningState
        val dest = UnsubscribeUpsaleDiscountWarningState()
        dest.description = source.description
        dest.iconName = source.iconName
        dest.otherButtonAction = source.otherButtonAction
        dest.otherButtonActionParams = Copier.cloneObject(
            ActionParams::class.java,
            source.otherButtonActionParams
        )
        dest.otherButtonCaption = source.otherButtonCaption
        dest.otherButtonUiId = source.otherButtonUiId
        dest.otherButtonUiType = source.otherButtonUiType
        dest.primaryButtonAction = source.primaryButtonAction
        dest.primaryButtonActionParams = Copier.cloneObject(
            ActionParams::class.java,
            source.primaryButtonActionParams
        )
        dest.primaryButtonCaption = source.primaryButtonCaption
        dest.primaryButtonPriceOff = source.primaryButtonPriceOff
        dest.primaryButtonPriceOffStartIndex = source.primaryButtonPriceOffStartIndex
        dest.primaryButtonUiId = source.primaryButtonUiId
        dest.primaryButtonUiType = source.primaryButtonUiType
        dest.title = source.title
        dest.uiId = source.uiId
        return dest
    }

    /**
     * Kotlin's == is null-safe and calls equals, so two null fields count as equal and
     * ActionParams are compared by their own equals. Both arguments must be this state type, or
     * the casts throw.
     */
    override fun equals(objectOne: BaseValue, objectTwo: Any): Boolean {
        val stateOne = objectOne as UnsubscribeUpsaleDiscountWarningState
        val stateTwo = objectTwo as UnsubscribeUpsaleDiscountWarningState
        return stateOne.description == stateTwo.description &&
            stateOne.iconName == stateTwo.iconName &&
            stateOne.otherButtonAction == stateTwo.otherButtonAction &&
            stateOne.otherButtonActionParams == stateTwo.otherButtonActionParams &&
            stateOne.otherButtonCaption == stateTwo.otherButtonCaption &&
            stateOne.otherButtonUiId == stateTwo.otherButtonUiId &&
            stateOne.otherButtonUiType == stateTwo.otherButtonUiType &&
            stateOne.primaryButtonAction == stateTwo.primaryButtonAction &&
            stateOne.primaryButtonActionParams == stateTwo.primaryButtonActionParams &&
            stateOne.primaryButtonCaption == stateTwo.primaryButtonCaption &&
            stateOne.primaryButtonPriceOff == stateTwo.primaryButtonPriceOff &&
            stateOne.primaryButtonPriceOffStartIndex == stateTwo.primaryButtonPriceOffStartIndex &&
            stateOne.primaryButtonUiId == stateTwo.primaryButtonUiId &&
            stateOne.primaryButtonUiType == stateTwo.primaryButtonUiType &&
            stateOne.title == stateTwo.title &&
            stateOne.uiId == stateTwo.uiId
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
     * null; Int overflow wraps silently. Example: a null description gives 31, and a null iconName
     * then gives 31 * 31 + 0 = 961.
     */
    override fun hashCode(obj: BaseValue): Int {
        val state = obj as UnsubscribeUpsaleDiscountWarningState
        var result = 31 + (state.description?.hashCode() ?: 0)
        result = 31 * result + (state.iconName?.hashCode() ?: 0)
        result = 31 * result + (state.otherButtonAction?.hashCode() ?: 0)
        result = 31 * result + (state.otherButtonActionParams?.hashCode() ?: 0)
        result = 31 * result + (state.otherButtonCaption?.hashCode() ?: 0)
        result = 31 * result + (state.otherButtonUiId?.hashCode() ?: 0)
        result = 31 * result + (state.otherButtonUiType?.hashCode() ?: 0)
        result = 31 * result + (state.primaryButtonAction?.hashCode() ?: 0)
        result = 31 * result + (state.primaryButtonActionParams?.hashCode() ?: 0)
        result = 31 * result + (state.primaryButtonCaption?.hashCode() ?: 0)
        result = 31 * result + (state.primaryButtonPriceOff?.hashCode() ?: 0)
        // The index is a non-null Int, so its own value is used as its hash with no null check.
        result = 31 * result + state.primaryButtonPriceOffStartIndex
        result = 31 * result + (state.primaryButtonUiId?.hashCode() ?: 0)
        result = 31 * result + (state.primaryButtonUiType?.hashCode() ?: 0)
        result = 31 * result + (state.title?.hashCode() ?: 0)
        result = 31 * result + (state.uiId?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads values in exactly the order write stores them; reordering, adding or removing a field
     * on only one side shifts every later value onto the wrong property.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val state = `object` as UnsubscribeUpsaleDiscountWarningState
        state.description = parcel.readString()
        state.iconName = parcel.readString()
        // Enums and ActionParams are read with Serializer rather than Parcel calls, to match the
        // Serializer.writeEnum and Serializer.write calls in write.
        state.otherButtonAction = Serializer.readEnum(parcel, Action::class.java)
        state.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        state.otherButtonCaption = parcel.readString()
        state.otherButtonUiId = parcel.readString()
        state.otherButtonUiType = parcel.readString()
        state.primaryButtonAction = Serializer.readEnum(parcel, Action::class.java)
        state.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        state.primaryButtonCaption = parcel.readString()
        state.primaryButtonPriceOff = parcel.readString()
        // This readInt pairs with the writeInt in write and is the only non-string primitive in
        // the sequence.
        state.primaryButtonPriceOffStartIndex = parcel.readInt()
        state.primaryButtonUiId = parcel.readString()
        state.primaryButtonUiType = parcel.readString()
        state.title = parcel.readString()
        state.uiId = parcel.readString()
    }

    /**
     * Writes the sixteen properties in alphabetical order, which differs from the order of the
     * JSON cases in read; read from Parcel must follow this order.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val state = `object` as UnsubscribeUpsaleDiscountWarningState
        parcel.writeString(state.description)
        parcel.writeString(state.iconName)
        Serializer.writeEnum(parcel, state.otherButtonAction)
        Serializer.write(parcel, state.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(state.otherButtonCaption)
        parcel.writeString(state.otherButtonUiId)
        parcel.writeString(state.otherButtonUiType)
        Serializer.writeEnum(parcel, state.primaryButtonAction)
        Serializer.write(parcel, state.primaryButtonActionParams, ActionParams::class.java)
        parcel.writeString(state.primaryButtonCaption)
        parcel.writeString(state.primaryButtonPriceOff)
        parcel.writeInt(state.primaryButtonPriceOffStartIndex)
        parcel.writeString(state.primaryButtonUiId)
        parcel.writeString(state.primaryButtonUiType)
        parcel.writeString(state.title)
        parcel.writeString(state.uiId)
    }
}
