/*
 * Implements the ObjectMap contract for UnsubscribeUpsaleDiscountActivateState, covering copying,
 * field-wise equality and hashing, binary Parcel reading and writing, and JSON parsing one field
 * at a time. The Parcel format is positional: write and read(parcel) both walk the fields in
 * alphabetical order of their names, so the two methods must change together. The JSON read is
 * called with one field name per call and reports whether it consumed the value, so field order in
 * the JSON does not matter. The file-level suppression covers the unchecked casts of the Copier,
 * Serializer and JacksonJsoner results and of the array from createArray.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountActivateState

/**
 * Holds no state of its own, and every method works only on the object passed in.
 */
public class UnsubscribeUpsaleDiscountActivateStateObjectMap : ObjectMap<UnsubscribeUpsaleDiscountActivateState> {
	/**
	 * The icons array and both ActionParams go through Copier instead of being assigned. Strings,
	 * enums and ints are assigned directly, so the copy shares those values with the source.
	 */
	final public override fun clone(obj: Any): Any {
		val source: UnsubscribeUpsaleDiscountActivateState = obj as UnsubscribeUpsaleDiscountActivateState;
		val copy: UnsubscribeUpsaleDiscountActivateState = UnsubscribeUpsaleDiscountActivateState();
		copy.backgroundImageUrl = source.backgroundImageUrl
		copy.icons = Copier.cloneArray(IconWidget::class.java, source.icons) as Array<IconWidget?>?
		copy.otherButtonAction = source.otherButtonAction
		copy.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, source.otherButtonActionParams) as ActionParams?
		copy.otherButtonCaption = source.otherButtonCaption
		copy.otherButtonUiId = source.otherButtonUiId
		copy.otherButtonUiType = source.otherButtonUiType
		copy.primaryButtonAction = source.primaryButtonAction
		copy.primaryButtonActionParams = Copier.cloneObject(ActionParams::class.java, source.primaryButtonActionParams) as ActionParams?
		copy.primaryButtonCaption = source.primaryButtonCaption
		copy.primaryButtonPriceOff = source.primaryButtonPriceOff
		copy.primaryButtonPriceOffStartIndex = source.primaryButtonPriceOffStartIndex
		copy.primaryButtonUiId = source.primaryButtonUiId
		copy.primaryButtonUiType = source.primaryButtonUiType
		copy.subscriptionDescription = source.subscriptionDescription
		copy.titleRow1 = source.titleRow1
		copy.titleRow2 = source.titleRow2
		copy.titleRow3 = source.titleRow3
		copy.uiId = source.uiId
		copy.upsaleDescription = source.upsaleDescription
		copy.upsaleSubscriptionId = source.upsaleSubscriptionId
		copy.upsaleSubscriptionRenewPeriod = source.upsaleSubscriptionRenewPeriod
		return copy;
	}
	
	final public override fun create(): Any {
		return UnsubscribeUpsaleDiscountActivateState();
	}
	
	/**
	 * Every slot of the returned array starts as null; the cast to Array<Any> is unchecked.
	 */
	final public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<UnsubscribeUpsaleDiscountActivateState>(size) as Array<Any>;
	}
	
	/**
	 * Checks the same fields as hashCode, so equal states hash alike. It stops at the first
	 * mismatch. The icons arrays are compared element by element with contentEquals, so two null
	 * arrays count as equal. Both ActionParams fields rely on ActionParams' own equals.
	 */
	final public override fun equals(first: BaseValue, second: Any): Boolean {
		val left: UnsubscribeUpsaleDiscountActivateState = first as UnsubscribeUpsaleDiscountActivateState;
		val right: UnsubscribeUpsaleDiscountActivateState = second as UnsubscribeUpsaleDiscountActivateState;
		return left.backgroundImageUrl == right.backgroundImageUrl && left.icons contentEquals right.icons && left.otherButtonAction == right.otherButtonAction && left.otherButtonActionParams == right.otherButtonActionParams && left.otherButtonCaption == right.otherButtonCaption && left.otherButtonUiId == right.otherButtonUiId && left.otherButtonUiType == right.otherButtonUiType && left.primaryButtonAction == right.primaryButtonAction && left.primaryButtonActionParams == right.primaryButtonActionParams && left.primaryButtonCaption == right.primaryButtonCaption && left.primaryButtonPriceOff == right.primaryButtonPriceOff && left.primaryButtonPriceOffStartIndex == right.primaryButtonPriceOffStartIndex && left.primaryButtonUiId == right.primaryButtonUiId && left.primaryButtonUiType == right.primaryButtonUiType && left.subscriptionDescription == right.subscriptionDescription && left.titleRow1 == right.titleRow1 && left.titleRow2 == right.titleRow2 && left.titleRow3 == right.titleRow3 && left.uiId == right.uiId && left.upsaleDescription == right.upsaleDescription && left.upsaleSubscriptionId == right.upsaleSubscriptionId && left.upsaleSubscriptionRenewPeriod == right.upsaleSubscriptionRenewPeriod;
	}
	
	/**
	 * A fixed constant. Nothing in this class derives it from the field list, so it stays the same
	 * when fields are added or reordered unless it is edited here.
	 */
	final public override fun getCurrentVersion(): Int {
		return -1581507329;
	}
	
	final public override fun getFieldsParameter(): String? {
		return null
	}
	
	/**
	 * Seeds the result with 31, then for each field adds that field's hash and multiplies by 31,
	 * with silent Int overflow. For example, a null backgroundImageUrl gives (31 + 0) * 31 = 961,
	 * and null icons then give (961 + 0) * 31 = 29791.
	 */
	final public override fun hashCode(obj: BaseValue): Int {
		val state: UnsubscribeUpsaleDiscountActivateState = obj as UnsubscribeUpsaleDiscountActivateState;
		// null fields contribute 0, as Objects.hashCode would
		var result: Int = 31;
		result = (result + (state.backgroundImageUrl?.hashCode() ?: 0)) * 31;
		// contentHashCode hashes the icons by element, matching contentEquals in equals, and
		// yields 0 for a null array.
		result = (result + state.icons.contentHashCode()) * 31;
		result = (result + (state.otherButtonAction?.hashCode() ?: 0)) * 31;
		result = (result + (state.otherButtonActionParams?.hashCode() ?: 0)) * 31;
		result = (result + (state.otherButtonCaption?.hashCode() ?: 0)) * 31;
		result = (result + (state.otherButtonUiId?.hashCode() ?: 0)) * 31;
		result = (result + (state.otherButtonUiType?.hashCode() ?: 0)) * 31;
		result = (result + (state.primaryButtonAction?.hashCode() ?: 0)) * 31;
		result = (result + (state.primaryButtonActionParams?.hashCode() ?: 0)) * 31;
		result = (result + (state.primaryButtonCaption?.hashCode() ?: 0)) * 31;
		result = (result + (state.primaryButtonPriceOff?.hashCode() ?: 0)) * 31;
		// The Int fields are added as they are, with no null fallback.
		result = (result + state.primaryButtonPriceOffStartIndex) * 31;
		result = (result + (state.primaryButtonUiId?.hashCode() ?: 0)) * 31;
		result = (result + (state.primaryButtonUiType?.hashCode() ?: 0)) * 31;
		result = (result + (state.subscriptionDescription?.hashCode() ?: 0)) * 31;
		result = (result + (state.titleRow1?.hashCode() ?: 0)) * 31;
		result = (result + (state.titleRow2?.hashCode() ?: 0)) * 31;
		result = (result + (state.titleRow3?.hashCode() ?: 0)) * 31;
		result = (result + (state.uiId?.hashCode() ?: 0)) * 31;
		result = (result + (state.upsaleDescription?.hashCode() ?: 0)) * 31;
		result = (result + state.upsaleSubscriptionId) * 31;
		// The last field is added without the trailing multiplication.
		return result + state.upsaleSubscriptionRenewPeriod;
	}
	
	/**
	 * Fills the given object in place. Values must be consumed in exactly the order write produced
	 * them, because a Parcel carries no field names and one misplaced read shifts every later
	 * field.
	 */
	final public override fun read(obj: Any, parcel: Parcel) {
		val state: UnsubscribeUpsaleDiscountActivateState = obj as UnsubscribeUpsaleDiscountActivateState;
		state.backgroundImageUrl = parcel.readString()
		// Arrays, enums and nested ActionParams are decoded by Serializer, pairing with the
		// Serializer write calls in write.
		state.icons = Serializer.readArray(parcel, IconWidget::class.java) as Array<IconWidget?>?
		state.otherButtonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
		state.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
		state.otherButtonCaption = parcel.readString()
		state.otherButtonUiId = parcel.readString()
		state.otherButtonUiType = parcel.readString()
		state.primaryButtonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
		state.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
		state.primaryButtonCaption = parcel.readString()
		state.primaryButtonPriceOff = parcel.readString()
		// Int fields use readInt, matching writeInt in write.
		state.primaryButtonPriceOffStartIndex = parcel.readInt()
		state.primaryButtonUiId = parcel.readString()
		state.primaryButtonUiType = parcel.readString()
		state.subscriptionDescription = parcel.readString()
		state.titleRow1 = parcel.readString()
		state.titleRow2 = parcel.readString()
		state.titleRow3 = parcel.readString()
		state.uiId = parcel.readString()
		state.upsaleDescription = parcel.readString()
		state.upsaleSubscriptionId = parcel.readInt()
		state.upsaleSubscriptionRenewPeriod = parcel.readInt()
	}
	
	/**
	 * Expects the parser to sit on the value belonging to fieldName. It returns true when the name
	 * is known and the value has been stored, and false otherwise, so the caller can deal with
	 * fields this map does not know.
	 */
	final public override fun read(fieldName: String?, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
		val state: UnsubscribeUpsaleDiscountActivateState;
		state = obj as UnsubscribeUpsaleDiscountActivateState
		when (fieldName) {
		    "titleRow1" -> {
		        // Jackson's getValueAsString returns the text of scalar tokens and null for a JSON
		        // null, an object or an array.
		        state.titleRow1 = parser.getValueAsString();
		        return true;
		    }
		    "titleRow2" -> {
		        state.titleRow2 = parser.getValueAsString();
		        return true;
		    }
		    "titleRow3" -> {
		        state.titleRow3 = parser.getValueAsString();
		        return true;
		    }
		    "subscriptionDescription" -> {
		        state.subscriptionDescription = parser.getValueAsString();
		        return true;
		    }
		    "primaryButtonCaption" -> {
		        state.primaryButtonCaption = parser.getValueAsString();
		        return true;
		    }
		    "primaryButtonPriceOff" -> {
		        state.primaryButtonPriceOff = parser.getValueAsString();
		        return true;
		    }
		    "backgroundImageUrl" -> {
		        state.backgroundImageUrl = parser.getValueAsString();
		        return true;
		    }
		    "uiId" -> {
		        state.uiId = parser.getValueAsString();
		        return true;
		    }
		    "icons" -> {
		        // Arrays and nested objects are read through JacksonJsoner with both the parser
		        // and the optional node, unlike the scalar fields, which use the parser alone.
		        state.icons = JacksonJsoner.readArray(parser, node, IconWidget::class.java) as Array<IconWidget?>?
		        return true;
		    }
		    "otherButtonCaption" -> {
		        state.otherButtonCaption = parser.getValueAsString();
		        return true;
		    }
		    "otherButtonUiId" -> {
		        state.otherButtonUiId = parser.getValueAsString();
		        return true;
		    }
		    "primaryButtonPriceOffStartIndex" -> {
		        // Integer fields go through JacksonJsoner.tryParseInteger instead of a string
		        // getter.
		        state.primaryButtonPriceOffStartIndex = JacksonJsoner.tryParseInteger(parser);
		        return true;
		    }
		    "upsaleSubscriptionRenewPeriod" -> {
		        state.upsaleSubscriptionRenewPeriod = JacksonJsoner.tryParseInteger(parser);
		        return true;
		    }
		    "primaryButtonAction" -> {
		        // The enum is looked up from the value's string form; both button actions use the
		        // same Action type.
		        state.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString()) as Action?;
		        return true;
		    }
		    "upsaleDescription" -> {
		        state.upsaleDescription = parser.getValueAsString();
		        return true;
		    }
		    "primaryButtonActionParams" -> {
		        // Both ActionParams fields are parsed the same way, as nested objects.
		        state.primaryButtonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?;
		        return true;
		    }
		    "otherButtonAction" -> {
		        state.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString()) as Action?;
		        return true;
		    }
		    "primaryButtonUiType" -> {
		        state.primaryButtonUiType = parser.getValueAsString();
		        return true;
		    }
		    "otherButtonUiType" -> {
		        state.otherButtonUiType = parser.getValueAsString();
		        return true;
		    }
		    "upsaleSubscriptionId" -> {
		        state.upsaleSubscriptionId = JacksonJsoner.tryParseInteger(parser);
		        return true;
		    }
		    "otherButtonActionParams" -> {
		        state.otherButtonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?;
		        return true;
		    }
		    "primaryButtonUiId" -> {
		        state.primaryButtonUiId = parser.getValueAsString();
		        return true;
		    }
		}
		// Reached for any name without a case, including a null fieldName; the object is left
		// unchanged.
		return false;
	}
	
	/**
	 * Writing order sets the binary layout that read(parcel) consumes. Any field added, removed or
	 * moved here must be mirrored there at the same position.
	 */
	final public override fun write(obj: Any, parcel: Parcel) {
		val state: UnsubscribeUpsaleDiscountActivateState = obj as UnsubscribeUpsaleDiscountActivateState;
		parcel.writeString(state.backgroundImageUrl)
		// The icons array, both enums and both ActionParams are encoded through Serializer, which
		// read decodes with matching calls.
		Serializer.writeArray(parcel, state.icons, IconWidget::class.java)
		Serializer.writeEnum(parcel, state.otherButtonAction)
		Serializer.write(parcel, state.otherButtonActionParams, ActionParams::class.java)
		parcel.writeString(state.otherButtonCaption)
		parcel.writeString(state.otherButtonUiId)
		parcel.writeString(state.otherButtonUiType)
		Serializer.writeEnum(parcel, state.primaryButtonAction)
		Serializer.write(parcel, state.primaryButtonActionParams, ActionParams::class.java)
		parcel.writeString(state.primaryButtonCaption)
		parcel.writeString(state.primaryButtonPriceOff)
		// Int fields are written with writeInt and read back with readInt at the same position.
		parcel.writeInt(state.primaryButtonPriceOffStartIndex)
		parcel.writeString(state.primaryButtonUiId)
		parcel.writeString(state.primaryButtonUiType)
		parcel.writeString(state.subscriptionDescription)
		parcel.writeString(state.titleRow1)
		parcel.writeString(state.titleRow2)
		parcel.writeString(state.titleRow3)
		parcel.writeString(state.uiId)
		parcel.writeString(state.upsaleDescription)
		parcel.writeInt(state.upsaleSubscriptionId)
		// The last value in the layout, and also the last value read by read(parcel).
		parcel.writeInt(state.upsaleSubscriptionRenewPeriod)
	}
}
