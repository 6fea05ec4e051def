/*
 * Moves UnsubscribeTrimSubscriptionTimeInitData, a record of captions, times, actions, ids and
 * flags, between an object and two encodings. write and read(value, parcel) form a pair that must
 * list the fields in the same order and with matching primitive kinds. read(fieldName, ...) is
 * called once per JSON key and does not depend on order. Both read paths change an instance the
 * caller supplies, such as one from create(), instead of building one. type is the one property
 * both readers force to non-null with !!, so a null there stops either read with
 * NullPointerException.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData

/**
 * Maps UnsubscribeTrimSubscriptionTimeInitData to and from a Parcel and JSON, and supplies clone,
 * equals and hashCode over all 24 fields. The class itself keeps no state.
 */
@StabilityInferred(parameters = 0)
class UnsubscribeTrimSubscriptionTimeInitDataObjectMap :
    ObjectMap<UnsubscribeTrimSubscriptionTimeInitData> {
    /**
     * Fixed constant: write never puts it in the parcel and read(value, parcel) never checks it.
     */
    public override fun getCurrentVersion(): Int {
        return 501896773
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): UnsubscribeTrimSubscriptionTimeInitData {
        return UnsubscribeTrimSubscriptionTimeInitData()
    }

    /**
     * All slots start as null, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeTrimSubscriptionTimeInitData>(size)
    }

    /**
     * Each call must pair with the call of the same kind at the same position in read(value,
     * parcel): writeLong with readLong, writeInt with readInt, writeBoolean with readBoolean,
     * writeString with readString, writeEnum with readEnum and Serializer.write with
     * Serializer.read. Changing finishTime from Long to Int, for example, needs both sides changed
     * together, or the two sides stop agreeing from that field on.
     */
    override fun write(value: Any?, parcel: Parcel) {
        val unsubscribeTrimSubscriptionTimeInitData =
            value as UnsubscribeTrimSubscriptionTimeInitData
        val version = Serializer.VERSION_MIGRATION_MAP
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.description)
        parcel.writeLong(unsubscribeTrimSubscriptionTimeInitData.finishTime)
        // The booleans go out as hideNavigation, isInstantUnsubscribe, isPopup, the same order
        // read restores them in. The local only holds each value on its way to the parcel.
        var hideNavigationMode = unsubscribeTrimSubscriptionTimeInitData.hideNavigation
        parcel.writeBoolean(hideNavigationMode)
        parcel.writeBoolean(unsubscribeTrimSubscriptionTimeInitData.isInstantUnsubscribe)
        hideNavigationMode = unsubscribeTrimSubscriptionTimeInitData.isPopup
        parcel.writeBoolean(hideNavigationMode)
        parcel.writeLong(unsubscribeTrimSubscriptionTimeInitData.nowTime)
        // The enums go through Serializer.writeEnum and the nested ActionParams through
        // Serializer.write with its class, so Serializer, not this method, decides how they are
        // encoded.
        Serializer.writeEnum(parcel, unsubscribeTrimSubscriptionTimeInitData.otherButtonAction)
        Serializer.write(parcel, unsubscribeTrimSubscriptionTimeInitData.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.otherButtonCaption)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.otherButtonUiId)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.otherButtonUiType)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.parentPageUiTitle)
        Serializer.writeEnum(parcel, unsubscribeTrimSubscriptionTimeInitData.primaryButtonAction)
        Serializer.write(parcel, unsubscribeTrimSubscriptionTimeInitData.primaryButtonActionParams, ActionParams::class.java)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.primaryButtonCaption)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOff)
        // primaryButtonPriceOffStartIndex and subscriptionId are the only two Int fields, and read
        // uses readInt for both at the same positions.
        parcel.writeInt(unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOffStartIndex)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiId)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiType)
        parcel.writeInt(unsubscribeTrimSubscriptionTimeInitData.subscriptionId)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.title)
        parcel.writeLong(unsubscribeTrimSubscriptionTimeInitData.trimSubscriptionTime)
        // type is written like the other enums, but the read side applies !! to it, so a null
        // coming back from readEnum throws NullPointerException there.
        Serializer.writeEnum(parcel, unsubscribeTrimSubscriptionTimeInitData.type)
        parcel.writeString(unsubscribeTrimSubscriptionTimeInitData.uiId)
    }

    /**
     * Reads the 24 fields back in the same alphabetical order that write emits them, from
     * description through uiId. The parcel carries no names or tags, so adding, dropping or
     * swapping a field on one side only shifts every later value onto the wrong property.
     */
    override fun read(value: Any?, parcel: Parcel) {
        val unsubscribeTrimSubscriptionTimeInitData =
            value as UnsubscribeTrimSubscriptionTimeInitData
        val version = Serializer.VERSION_MIGRATION_MAP
        unsubscribeTrimSubscriptionTimeInitData.description = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.finishTime = parcel.readLong()
        unsubscribeTrimSubscriptionTimeInitData.hideNavigation = parcel.readBoolean()
        unsubscribeTrimSubscriptionTimeInitData.isInstantUnsubscribe = parcel.readBoolean()
        unsubscribeTrimSubscriptionTimeInitData.isPopup = parcel.readBoolean()
        unsubscribeTrimSubscriptionTimeInitData.nowTime = parcel.readLong()
        // Both Action fields pass Action::class.java so readEnum knows the target enum. The result
        // is cast to a nullable Action, so a null from readEnum is stored as it is.
        unsubscribeTrimSubscriptionTimeInitData.otherButtonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
        unsubscribeTrimSubscriptionTimeInitData.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        unsubscribeTrimSubscriptionTimeInitData.otherButtonCaption = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.otherButtonUiId = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.otherButtonUiType = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.parentPageUiTitle = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonCaption = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOff = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOffStartIndex = parcel.readInt()
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiId = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiType = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.subscriptionId = parcel.readInt()
        unsubscribeTrimSubscriptionTimeInitData.title = parcel.readString()
        unsubscribeTrimSubscriptionTimeInitData.trimSubscriptionTime = parcel.readLong()
        // This is the only non-null assertion in the method. A null from readEnum throws
        // NullPointerException here, after the 22 earlier fields are already assigned and before
        // uiId is read.
        unsubscribeTrimSubscriptionTimeInitData.type = (Serializer.readEnum(parcel, UnsubscribeTrimSubscriptionTimeInitData.Type::class.java) as UnsubscribeTrimSubscriptionTimeInitData.Type?)!!
        unsubscribeTrimSubscriptionTimeInitData.uiId = parcel.readString()
    }

    /**
     * Sets at most one property per call and returns true for each of the 24 known names. Any
     * other name returns false and leaves the object and parser alone. Keys may arrive in any
     * order, and a key missing from the JSON leaves that property as it was in the instance passed
     * in.
     */
    override fun read(fieldName: String, value: Any?, jp: JsonParser, root: JsonNode): Boolean {
        val unsubscribeTrimSubscriptionTimeInitData =
            value as UnsubscribeTrimSubscriptionTimeInitData
        when (fieldName) {
            "description" -> {
                // String fields use Jackson's getValueAsString: a JSON string is taken as it is, a
                // number or boolean as its text (5 becomes "5"), and JSON null or an object or
                // array gives null.
                unsubscribeTrimSubscriptionTimeInitData.description = jp.valueAsString
                return true
            }

            "finishTime" -> {
                unsubscribeTrimSubscriptionTimeInitData.finishTime = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "hideNavigation" -> {
                unsubscribeTrimSubscriptionTimeInitData.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isInstantUnsubscribe" -> {
                unsubscribeTrimSubscriptionTimeInitData.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopup" -> {
                unsubscribeTrimSubscriptionTimeInitData.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "nowTime" -> {
                unsubscribeTrimSubscriptionTimeInitData.nowTime = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "otherButtonAction" -> {
                // The token text is passed as the enum name, so a JSON null reaches readEnum as a
                // null name, and the cast keeps the result nullable.
                unsubscribeTrimSubscriptionTimeInitData.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString) as Action?
                return true
            }

            "otherButtonActionParams" -> {
                // Reading the nested ActionParams is handed to JacksonJsoner.readObject with both
                // the parser and the root node, and its result is stored even when it is null.
                unsubscribeTrimSubscriptionTimeInitData.otherButtonActionParams = JacksonJsoner.readObject(jp, root, ActionParams::class.java) as ActionParams?
                return true
            }

            "otherButtonCaption" -> {
                unsubscribeTrimSubscriptionTimeInitData.otherButtonCaption = jp.valueAsString
                return true
            }

            "otherButtonUiId" -> {
                unsubscribeTrimSubscriptionTimeInitData.otherButtonUiId = jp.valueAsString
                return true
            }

            "otherButtonUiType" -> {
                unsubscribeTrimSubscriptionTimeInitData.otherButtonUiType = jp.valueAsString
                return true
            }

            "parentPageUiTitle" -> {
                unsubscribeTrimSubscriptionTimeInitData.parentPageUiTitle = jp.valueAsString
                return true
            }

            "primaryButtonAction" -> {
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString) as Action?
                return true
            }

            "primaryButtonActionParams" -> {
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonActionParams = JacksonJsoner.readObject(jp, root, ActionParams::class.java) as ActionParams?
                return true
            }

            "primaryButtonCaption" -> {
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonCaption = jp.valueAsString
                return true
            }

            "primaryButtonPriceOff" -> {
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOff = jp.valueAsString
                return true
            }

            "primaryButtonPriceOffStartIndex" -> {
                // The Int fields, this one and subscriptionId, use tryParseInteger, and the Long
                // fields use tryParseLong, so each helper's result type matches the property it
                // fills.
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOffStartIndex = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "primaryButtonUiId" -> {
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiId = jp.valueAsString
                return true
            }

            "primaryButtonUiType" -> {
                unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiType = jp.valueAsString
                return true
            }

            "subscriptionId" -> {
                unsubscribeTrimSubscriptionTimeInitData.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                unsubscribeTrimSubscriptionTimeInitData.title = jp.valueAsString
                return true
            }

            "trimSubscriptionTime" -> {
                unsubscribeTrimSubscriptionTimeInitData.trimSubscriptionTime = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "type" -> {
                // This is the same non-null assertion as in the parcel read. If readEnum returns
                // null for the given text, NullPointerException leaves this method before the
                // assignment, so type keeps its previous value and true is never returned.
                unsubscribeTrimSubscriptionTimeInitData.type = (JacksonJsoner.readEnum(UnsubscribeTrimSubscriptionTimeInitData.Type::class.java, jp.valueAsString) as UnsubscribeTrimSubscriptionTimeInitData.Type?)!!
                return true
            }

            "uiId" -> {
                unsubscribeTrimSubscriptionTimeInitData.uiId = jp.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Assigns 22 properties directly, so the copy shares the source's String and enum references.
     * Only the two ActionParams fields are passed through Copier.cloneObject.
     */
    public override fun clone(`object`: Any?): Any {
        val unsubscribeTrimSubscriptionTimeInitData =
            `object` as UnsubscribeTrimSubscriptionTimeInitData
        // The copy starts from the no-argument constructor, so any property not assigned below
        // keeps the constructor's value; a field added to the type must also be added here.
        val unsubscribeTrimSubscriptionTimeInitData1 = UnsubscribeTrimSubscriptionTimeInitData()
        unsubscribeTrimSubscriptionTimeInitData1.description = unsubscribeTrimSubscriptionTimeInitData.description
        unsubscribeTrimSubscriptionTimeInitData1.finishTime = unsubscribeTrimSubscriptionTimeInitData.finishTime
        unsubscribeTrimSubscriptionTimeInitData1.hideNavigation = unsubscribeTrimSubscriptionTimeInitData.hideNavigation
        unsubscribeTrimSubscriptionTimeInitData1.isInstantUnsubscribe = unsubscribeTrimSubscriptionTimeInitData.isInstantUnsubscribe
        unsubscribeTrimSubscriptionTimeInitData1.isPopup = unsubscribeTrimSubscriptionTimeInitData.isPopup
        unsubscribeTrimSubscriptionTimeInitData1.nowTime = unsubscribeTrimSubscriptionTimeInitData.nowTime
        unsubscribeTrimSubscriptionTimeInitData1.otherButtonAction = unsubscribeTrimSubscriptionTimeInitData.otherButtonAction
        unsubscribeTrimSubscriptionTimeInitData1.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, unsubscribeTrimSubscriptionTimeInitData.otherButtonActionParams) as ActionParams?
        unsubscribeTrimSubscriptionTimeInitData1.otherButtonCaption = unsubscribeTrimSubscriptionTimeInitData.otherButtonCaption
        unsubscribeTrimSubscriptionTimeInitData1.otherButtonUiId = unsubscribeTrimSubscriptionTimeInitData.otherButtonUiId
        unsubscribeTrimSubscriptionTimeInitData1.otherButtonUiType = unsubscribeTrimSubscriptionTimeInitData.otherButtonUiType
        unsubscribeTrimSubscriptionTimeInitData1.parentPageUiTitle = unsubscribeTrimSubscriptionTimeInitData.parentPageUiTitle
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonAction = unsubscribeTrimSubscriptionTimeInitData.primaryButtonAction
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonActionParams = Copier.cloneObject(ActionParams::class.java, unsubscribeTrimSubscriptionTimeInitData.primaryButtonActionParams) as ActionParams?
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonCaption = unsubscribeTrimSubscriptionTimeInitData.primaryButtonCaption
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonPriceOff = unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOff
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonPriceOffStartIndex = unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOffStartIndex
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonUiId = unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiId
        unsubscribeTrimSubscriptionTimeInitData1.primaryButtonUiType = unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiType
        unsubscribeTrimSubscriptionTimeInitData1.subscriptionId = unsubscribeTrimSubscriptionTimeInitData.subscriptionId
        unsubscribeTrimSubscriptionTimeInitData1.title = unsubscribeTrimSubscriptionTimeInitData.title
        unsubscribeTrimSubscriptionTimeInitData1.trimSubscriptionTime = unsubscribeTrimSubscriptionTimeInitData.trimSubscriptionTime
        unsubscribeTrimSubscriptionTimeInitData1.type = unsubscribeTrimSubscriptionTimeInitData.type
        unsubscribeTrimSubscriptionTimeInitData1.uiId = unsubscribeTrimSubscriptionTimeInitData.uiId
        return unsubscribeTrimSubscriptionTimeInitData1
    }

    /**
     * Compares in field order and stops at the first mismatch. Primitives use ==, and everything
     * else uses Objects.equals, so two null captions count as equal. Long fields are compared in
     * full: finishTime 1 and 4294967297 are unequal here even though hashCode reduces both to 1. A
     * null or non-matching object2 makes the cast throw instead of returning false.
     */
    override fun equals(object1: BaseValue, object2: Any?): Boolean {
        val unsubscribeTrimSubscriptionTimeInitData =
            object1 as UnsubscribeTrimSubscriptionTimeInitData
        val unsubscribeTrimSubscriptionTimeInitData1 =
            object2 as UnsubscribeTrimSubscriptionTimeInitData
        return (((((((((((((((((((((((
                Objects.equals(unsubscribeTrimSubscriptionTimeInitData.description, unsubscribeTrimSubscriptionTimeInitData1.description)
                        && unsubscribeTrimSubscriptionTimeInitData.finishTime == unsubscribeTrimSubscriptionTimeInitData1.finishTime)
                        && unsubscribeTrimSubscriptionTimeInitData.hideNavigation == unsubscribeTrimSubscriptionTimeInitData1.hideNavigation)
                        && unsubscribeTrimSubscriptionTimeInitData.isInstantUnsubscribe == unsubscribeTrimSubscriptionTimeInitData1.isInstantUnsubscribe)
                        && unsubscribeTrimSubscriptionTimeInitData.isPopup == unsubscribeTrimSubscriptionTimeInitData1.isPopup)
                        && unsubscribeTrimSubscriptionTimeInitData.nowTime == unsubscribeTrimSubscriptionTimeInitData1.nowTime)
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.otherButtonAction, unsubscribeTrimSubscriptionTimeInitData1.otherButtonAction))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.otherButtonActionParams, unsubscribeTrimSubscriptionTimeInitData1.otherButtonActionParams))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.otherButtonCaption, unsubscribeTrimSubscriptionTimeInitData1.otherButtonCaption))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.otherButtonUiId, unsubscribeTrimSubscriptionTimeInitData1.otherButtonUiId))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.otherButtonUiType, unsubscribeTrimSubscriptionTimeInitData1.otherButtonUiType))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.parentPageUiTitle, unsubscribeTrimSubscriptionTimeInitData1.parentPageUiTitle))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.primaryButtonAction, unsubscribeTrimSubscriptionTimeInitData1.primaryButtonAction))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.primaryButtonActionParams, unsubscribeTrimSubscriptionTimeInitData1.primaryButtonActionParams))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.primaryButtonCaption, unsubscribeTrimSubscriptionTimeInitData1.primaryButtonCaption))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOff, unsubscribeTrimSubscriptionTimeInitData1.primaryButtonPriceOff))
                        && unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOffStartIndex == unsubscribeTrimSubscriptionTimeInitData1.primaryButtonPriceOffStartIndex)
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiId, unsubscribeTrimSubscriptionTimeInitData1.primaryButtonUiId))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiType, unsubscribeTrimSubscriptionTimeInitData1.primaryButtonUiType))
                        && unsubscribeTrimSubscriptionTimeInitData.subscriptionId == unsubscribeTrimSubscriptionTimeInitData1.subscriptionId)
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.title, unsubscribeTrimSubscriptionTimeInitData1.title))
                        && unsubscribeTrimSubscriptionTimeInitData.trimSubscriptionTime == unsubscribeTrimSubscriptionTimeInitData1.trimSubscriptionTime)
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.type, unsubscribeTrimSubscriptionTimeInitData1.type))
                        && Objects.equals(unsubscribeTrimSubscriptionTimeInitData.uiId, unsubscribeTrimSubscriptionTimeInitData1.uiId))
    }

    /**
     * Walks all 24 fields in the same order as equals, so two values that equals accepts get the
     * same hash, as long as ActionParams keeps its own equals and hashCode in agreement. The enum
     * fields use Enum.hashCode, which the JVM bases on object identity, so the result is only
     * stable within one running process.
     */
    override fun hashCode(`object`: BaseValue): Int {
        // Example: description null, finishTime 0, hideNavigation false, isInstantUnsubscribe
        // false, isPopup true and nowTime 0 give 31 * 31 = 961, * 31 = 29791, + 1237 = 31028, * 31
        // = 961868, + 1237 = 963105, * 31 = 29856255, + 1231 = 29857486, * 31 = 925582066, * 31
        // = -1371727026 (Int overflow wraps).
        val unsubscribeTrimSubscriptionTimeInitData =
            `object` as UnsubscribeTrimSubscriptionTimeInitData
        // Long fields are folded in by plain truncation to Int
        val hashCode = ((((((Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.description) + 31) * 31
                + unsubscribeTrimSubscriptionTimeInitData.finishTime.toInt()) * 31
                + (if (unsubscribeTrimSubscriptionTimeInitData.hideNavigation) 1231 else 1237)) * 31
                + (if (unsubscribeTrimSubscriptionTimeInitData.isInstantUnsubscribe) 1231 else 1237)) * 31
                + (if (unsubscribeTrimSubscriptionTimeInitData.isPopup) 1231 else 1237)) * 31
                + unsubscribeTrimSubscriptionTimeInitData.nowTime.toInt()) * 31
        // From here each step is (field hash + running total) * 31. Enums and nested objects go
        // through Objects.hashCode, which gives 0 for null.
        val hashCode1 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.otherButtonAction)
                + hashCode) * 31
        // The nested ActionParams contributes through its own hashCode, or 0 when it is null.
        val hashCode2 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.otherButtonActionParams)
                + hashCode1) * 31
        val hashCode3 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.otherButtonCaption)
                + hashCode2) * 31
        val hashCode4 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.otherButtonUiId)
                + hashCode3) * 31
        val hashCode5 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.otherButtonUiType)
                + hashCode4) * 31
        val hashCode6 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.parentPageUiTitle)
                + hashCode5) * 31
        // primaryButtonAction hashes the same way as otherButtonAction, but because each sits at a
        // different depth of * 31, swapping the two actions between buttons generally changes the
        // result.
        val hashCode7 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.primaryButtonAction)
                + hashCode6) * 31
        val hashCode8 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.primaryButtonActionParams)
                + hashCode7) * 31
        val hashCode9 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.primaryButtonCaption)
                + hashCode8) * 31
        val hashCode10 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOff)
                + hashCode9) * 31
        // Int fields are added as they are, because an Int's hash is its own value: a start index
        // of 3 adds 3 before the * 31.
        val hashCode11 = (unsubscribeTrimSubscriptionTimeInitData.primaryButtonPriceOffStartIndex
                + hashCode10) * 31
        val hashCode12 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiId)
                + hashCode11) * 31
        val hashCode13 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.primaryButtonUiType)
                + hashCode12) * 31
        // Example: subscriptionId 7 with a running total of 100 gives (7 + 100) * 31 = 3317.
        val hashCode14 = (unsubscribeTrimSubscriptionTimeInitData.subscriptionId
                + hashCode13) * 31
        // title and trimSubscriptionTime are folded into one expression. toInt() keeps only the
        // low 32 bits, so 4294967297 (2^32 + 1) contributes 1, the same as 1, and -1 contributes
        // -1.
        val hashCode15 = ((Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.title)
                + hashCode14) * 31
                + unsubscribeTrimSubscriptionTimeInitData.trimSubscriptionTime.toInt()) * 31
        val hashCode16 = (Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.type)
                + hashCode15) * 31
        // The last field, uiId, is added with no final * 31, which matches the usual 31-multiplier
        // pattern.
        return Objects.hashCode(unsubscribeTrimSubscriptionTimeInitData.uiId) + hashCode16
    }
}
