/*
 * Maps UnsubscribeGiftActivateState through the ObjectMap contract: creating instances and typed
 * arrays, copying, positional Parcel reading and writing, value equality, hashing and reading one
 * JSON field at a time. The state has eighteen fields: eleven strings, two Action enums, two
 * ActionParams objects, an IconWidget array and two ints. write and read must visit these fields
 * in the same order, here alphabetical by name, because the Parcel stream carries no field names.
 * clone, equals, hashCode and the JSON reader cover the same eighteen fields, so adding or
 * removing a field means changing all of them together.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState

@StabilityInferred(parameters = 0)
class UnsubscribeGiftActivateStateObjectMap : ObjectMap<UnsubscribeGiftActivateState> {
    /**
     * Returns a new instance holding whatever defaults the no-argument constructor sets; the read
     * methods below then fill an existing instance in place.
     */
    override fun create(): Any {
        return UnsubscribeGiftActivateState()
    }

    /**
     * Allocates a typed array of size null slots, e.g. size 3 gives [null, null, null]; a negative
     * size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeGiftActivateState>(size)
    }

    override fun clone(o: Any): Any {
        // The cast throws ClassCastException when o is any other type; every cast in this class
        // behaves the same way.
        val `object` = o as UnsubscribeGiftActivateState
        // Builds the copy field by field. Strings, enums and ints are assigned as they are, while
        // the icons array and both ActionParams objects go through Copier with their element or
        // object class instead of being assigned directly.
        val result: UnsubscribeGiftActivateState = UnsubscribeGiftActivateState()
        result.backgroundImageUrl = `object`.backgroundImageUrl
        result.icons = Copier.cloneArray(`object`.icons, IconWidget::class.java)
        result.otherButtonAction = `object`.otherButtonAction
        result.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, `object`.otherButtonActionParams)
        result.otherButtonCaption = `object`.otherButtonCaption
        result.otherButtonUiId = `object`.otherButtonUiId
        result.otherButtonUiType = `object`.otherButtonUiType
        result.primaryButtonAction = `object`.primaryButtonAction
        result.primaryButtonActionParams = Copier.cloneObject(ActionParams::class.java, `object`.primaryButtonActionParams)
        result.primaryButtonCaption = `object`.primaryButtonCaption
        result.primaryButtonUiId = `object`.primaryButtonUiId
        result.primaryButtonUiType = `object`.primaryButtonUiType
        result.subscriptionDescription = `object`.subscriptionDescription
        result.title = `object`.title
        result.uiId = `object`.uiId
        result.upsaleDescription = `object`.upsaleDescription
        result.upsaleSubscriptionId = `object`.upsaleSubscriptionId
        result.upsaleSubscriptionRenewPeriod = `object`.upsaleSubscriptionRenewPeriod
        return result
    }

    /**
     * Fills an existing instance in exactly the order write emits. The stream is positional, so
     * one read out of place shifts every later value; e.g. swapping the two readInt calls would
     * put the renew period into upsaleSubscriptionId.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as UnsubscribeGiftActivateState
        `object`.backgroundImageUrl = parcel.readString()
        // The IconWidget class is passed so Serializer can rebuild elements of that type; this
        // call must stay paired with writeArray at the same position in write.
        `object`.icons = Serializer.readArray<IconWidget?>(parcel, IconWidget::class.java)
        // Enums go through Serializer.readEnum, paired with Serializer.writeEnum in write, rather
        // than through readString.
        `object`.otherButtonAction = Serializer.readEnum<Action>(parcel, Action::class.java)
        `object`.otherButtonActionParams =
            Serializer.read(parcel, ActionParams::class.java)
        `object`.otherButtonCaption = parcel.readString()
        `object`.otherButtonUiId = parcel.readString()
        `object`.otherButtonUiType = parcel.readString()
        `object`.primaryButtonAction = Serializer.readEnum<Action>(parcel, Action::class.java)
        `object`.primaryButtonActionParams =
            Serializer.read(parcel, ActionParams::class.java)
        `object`.primaryButtonCaption = parcel.readString()
        `object`.primaryButtonUiId = parcel.readString()
        `object`.primaryButtonUiType = parcel.readString()
        `object`.subscriptionDescription = parcel.readString()
        `object`.title = parcel.readString()
        `object`.uiId = parcel.readString()
        `object`.upsaleDescription = parcel.readString()
        // The two ints come last, matching the final two writeInt calls in write.
        `object`.upsaleSubscriptionId = parcel.readInt()
        `object`.upsaleSubscriptionRenewPeriod = parcel.readInt()
    }

    /**
     * Emits the fields in the same alphabetical order that read consumes. A field added here needs
     * a read at the matching position, plus entries in clone, equals and hashCode.
     */
    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as UnsubscribeGiftActivateState
        parcel.writeString(`object`.backgroundImageUrl)
        Serializer.writeArray(parcel, `object`.icons, IconWidget::class.java)
        Serializer.writeEnum(parcel, `object`.otherButtonAction)
        Serializer.write(parcel, `object`.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.otherButtonUiId)
        parcel.writeString(`object`.otherButtonUiType)
        Serializer.writeEnum(parcel, `object`.primaryButtonAction)
        Serializer.write(parcel, `object`.primaryButtonActionParams, ActionParams::class.java)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.primaryButtonUiId)
        parcel.writeString(`object`.primaryButtonUiType)
        parcel.writeString(`object`.subscriptionDescription)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.uiId)
        parcel.writeString(`object`.upsaleDescription)
        parcel.writeInt(`object`.upsaleSubscriptionId)
        parcel.writeInt(`object`.upsaleSubscriptionRenewPeriod)
    }

    /**
     * Compares all eighteen fields and stops at the first mismatch. Objects.equals treats two
     * nulls as equal and a null against a value as unequal, the ints use ==, and icons uses
     * Arrays.equals, which compares the arrays element by element with each IconWidget's equals
     * instead of comparing array identity.
     */
    override fun equals(value: BaseValue, rightValue: Any): Boolean {
        val leftValue = value as UnsubscribeGiftActivateState
        val right: UnsubscribeGiftActivateState =
            rightValue as UnsubscribeGiftActivateState
        return Objects.equals(leftValue.backgroundImageUrl, right.backgroundImageUrl) &&
                Arrays.equals(leftValue.icons, right.icons) &&
                Objects.equals(leftValue.otherButtonAction, right.otherButtonAction) &&
                Objects.equals(leftValue.otherButtonActionParams, right.otherButtonActionParams) &&
                Objects.equals(leftValue.otherButtonCaption, right.otherButtonCaption) &&
                Objects.equals(leftValue.otherButtonUiId, right.otherButtonUiId) &&
                Objects.equals(leftValue.otherButtonUiType, right.otherButtonUiType) &&
                Objects.equals(leftValue.primaryButtonAction, right.primaryButtonAction) &&
                Objects.equals(
                    leftValue.primaryButtonActionParams,
                    right.primaryButtonActionParams
                ) &&
                Objects.equals(leftValue.primaryButtonCaption, right.primaryButtonCaption) &&
                Objects.equals(leftValue.primaryButtonUiId, right.primaryButtonUiId) &&
                Objects.equals(leftValue.primaryButtonUiType, right.primaryButtonUiType) &&
                Objects.equals(
                    leftValue.subscriptionDescription,
                    right.subscriptionDescription
                ) &&
                Objects.equals(leftValue.title, right.title) &&
                Objects.equals(leftValue.uiId, right.uiId) &&
                Objects.equals(leftValue.upsaleDescription, right.upsaleDescription) &&
                leftValue.upsaleSubscriptionId == right.upsaleSubscriptionId &&
                leftValue.upsaleSubscriptionRenewPeriod == right.upsaleSubscriptionRenewPeriod
    }

    /**
     * Folds each field into result with 31 * result + h, over the same fields and in the same
     * order as equals, so equal objects get equal hashes; a null field contributes 0. For example,
     * starting from 1, a backgroundImageUrl hashing to 5 gives 31 * 1 + 5 = 36 before the next
     * step.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as UnsubscribeGiftActivateState
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.backgroundImageUrl)
        // Arrays.hashCode hashes the array contents, which keeps it consistent with Arrays.equals
        // in equals; a null array contributes 0.
        result = 31 * result + Arrays.hashCode(`object`.icons)
        result = 31 * result + Objects.hashCode(`object`.otherButtonAction)
        result = 31 * result + Objects.hashCode(`object`.otherButtonActionParams)
        result = 31 * result + Objects.hashCode(`object`.otherButtonCaption)
        result = 31 * result + Objects.hashCode(`object`.otherButtonUiId)
        result = 31 * result + Objects.hashCode(`object`.otherButtonUiType)
        result = 31 * result + Objects.hashCode(`object`.primaryButtonAction)
        result = 31 * result + Objects.hashCode(`object`.primaryButtonActionParams)
        result = 31 * result + Objects.hashCode(`object`.primaryButtonCaption)
        result = 31 * result + Objects.hashCode(`object`.primaryButtonUiId)
        result = 31 * result + Objects.hashCode(`object`.primaryButtonUiType)
        result = 31 * result + Objects.hashCode(`object`.subscriptionDescription)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.uiId)
        result = 31 * result + Objects.hashCode(`object`.upsaleDescription)
        // An int is added directly as its own hash, and overflow wraps silently as Int arithmetic
        // does.
        result = 31 * result + `object`.upsaleSubscriptionId
        result = 31 * result + `object`.upsaleSubscriptionRenewPeriod
        return result
    }

    /**
     * Assigns only the field whose name equals fieldName and returns true; for any other name it
     * returns false and leaves the object unchanged. Matching is exact and case-sensitive, so the
     * order of the branches does not matter, and each branch takes the parser's current token as
     * that field's value.
     */
    override fun read(
        fieldName: String,
        o: Any,
        parser: JsonParser,
        root: JsonNode
    ): Boolean {
        val `object` = o as UnsubscribeGiftActivateState
        when (fieldName) {
            "icons" -> {
                // The array and nested-object branches also pass root, which the scalar branches
                // do not use.
                `object`.icons =
                    JacksonJsoner.readArray<IconWidget?>(parser, root, IconWidget::class.java)
                return true
            }

            "otherButtonAction" -> {
                // The enum constant is looked up from the value's text. A JSON null makes
                // getValueAsString return null, which is passed to readEnum unchanged.
                `object`.otherButtonAction = JacksonJsoner.readEnum<Action>(
                    Action::class.java,
                    parser.getValueAsString()
                )
                return true
            }

            "otherButtonUiType" -> {
                // getValueAsString returns the text of a string or other scalar token and null for
                // JSON null or a structured value, so a number here would be stored as its text.
                `object`.otherButtonUiType = parser.getValueAsString()
                return true
            }

            "primaryButtonAction" -> {
                `object`.primaryButtonAction = JacksonJsoner.readEnum<Action>(
                    Action::class.java,
                    parser.getValueAsString()
                )
                return true
            }

            "backgroundImageUrl" -> {
                `object`.backgroundImageUrl = parser.getValueAsString()
                return true
            }

            "otherButtonCaption" -> {
                `object`.otherButtonCaption = parser.getValueAsString()
                return true
            }

            "subscriptionDescription" -> {
                `object`.subscriptionDescription = parser.getValueAsString()
                return true
            }

            "otherButtonActionParams" -> {
                `object`.otherButtonActionParams =
                    JacksonJsoner.readObject(parser, root, ActionParams::class.java)
                return true
            }

            "otherButtonUiId" -> {
                `object`.otherButtonUiId = parser.getValueAsString()
                return true
            }

            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = parser.getValueAsString()
                return true
            }

            "title" -> {
                `object`.title = parser.getValueAsString()
                return true
            }

            "upsaleDescription" -> {
                `object`.upsaleDescription = parser.getValueAsString()
                return true
            }

            "upsaleSubscriptionRenewPeriod" -> {
                // The integer fields use tryParseInteger instead of getValueAsString because they
                // are stored as Int.
                `object`.upsaleSubscriptionRenewPeriod = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "primaryButtonActionParams" -> {
                `object`.primaryButtonActionParams =
                    JacksonJsoner.readObject(parser, root, ActionParams::class.java)
                return true
            }

            "uiId" -> {
                `object`.uiId = parser.getValueAsString()
                return true
            }

            "primaryButtonUiId" -> {
                `object`.primaryButtonUiId = parser.getValueAsString()
                return true
            }

            "upsaleSubscriptionId" -> {
                `object`.upsaleSubscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "primaryButtonUiType" -> {
                `object`.primaryButtonUiType = parser.getValueAsString()
                return true
            }
        }
        // Reached only when no branch matched, telling the caller that this name was not handled.
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -671952935
}
