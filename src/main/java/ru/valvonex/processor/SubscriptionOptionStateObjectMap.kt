/*
 * Maps SubscriptionOptionState objects for the mapping framework. It creates empty instances and
 * arrays, and it copies, compares, hashes and prints instances. It also moves their 21 fields to
 * and from a Parcel and JSON. equals and hashCode walk the same 21 fields in the same order, so
 * objects that compare equal always hash alike. The Parcel write and read use one fixed field
 * order with no names in the stream, so one can only be read back by the other. The JSON read
 * handles one named field per call and reports whether it knew the name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.SubscriptionOptionState
import java.io.IOException
import java.util.Objects

class SubscriptionOptionStateObjectMap : ObjectMap<SubscriptionOptionState> {
    /**
     * Returns a fixed constant that does not depend on any instance state.
     */
    override fun getCurrentVersion(): Int {
        return -1904093834
    }

    override fun create(): SubscriptionOptionState {
        return SubscriptionOptionState()
    }

    /**
     * Every slot of the returned array starts as null, and no SubscriptionOptionState instances
     * are created here.
     */
    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionOptionState>(count)
    }

    /**
     * The source must be a SubscriptionOptionState, or the cast throws ClassCastException.
     * Strings, Ints and Booleans are assigned directly, so the copy shares the source's String
     * references.
     */
    override fun clone(source: Any): SubscriptionOptionState {
        source as SubscriptionOptionState
        val state = create()

        state.bonus = source.bonus
        state.discount = source.discount
        state.discountWithPercent = source.discountWithPercent
        state.duration = source.duration
        state.durationUnit = source.durationUnit
        state.finalPrice = source.finalPrice
        state.hasDiscount = source.hasDiscount
        state.id = source.id
        state.isAccent = source.isAccent
        state.isCurrent = source.isCurrent
        state.monthlyDescription = source.monthlyDescription
        state.monthlyPrice = source.monthlyPrice
        state.needUseSmallPriceFont = source.needUseSmallPriceFont
        state.note = source.note
        state.offerTileViewType = source.offerTileViewType
        state.periodDescription = source.periodDescription
        state.price = source.price
        // Unlike the fields above, purchaseOption is not assigned as is; it goes through
        // Copier.cloneObject with its class token.
        state.purchaseOption = Copier.cloneObject<PurchaseOption>(source.purchaseOption, PurchaseOption::class.java)
        state.renewalPrice = source.renewalPrice
        state.strikeOut = source.strikeOut
        state.trialInfo = source.trialInfo

        return state
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Both arguments are cast, so anything other than a SubscriptionOptionState throws
     * ClassCastException instead of returning false. Nullable fields use Objects.equals, which
     * treats two nulls as equal, and Int and Boolean fields use ==. The && chain stops at the
     * first field that differs.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as SubscriptionOptionState
        obj2 as SubscriptionOptionState
        return Objects.equals(obj1.bonus, obj2.bonus)
                && obj1.discount == obj2.discount
                && Objects.equals(obj1.discountWithPercent, obj2.discountWithPercent)
                && obj1.duration == obj2.duration
                && Objects.equals(obj1.durationUnit, obj2.durationUnit)
                && Objects.equals(obj1.finalPrice, obj2.finalPrice)
                && obj1.hasDiscount == obj2.hasDiscount
                && obj1.id == obj2.id
                && obj1.isAccent == obj2.isAccent
                && obj1.isCurrent == obj2.isCurrent
                && Objects.equals(obj1.monthlyDescription, obj2.monthlyDescription)
                && Objects.equals(obj1.monthlyPrice, obj2.monthlyPrice)
                && obj1.needUseSmallPriceFont == obj2.needUseSmallPriceFont
                && Objects.equals(obj1.note, obj2.note)
                && obj1.offerTileViewType == obj2.offerTileViewType
                && Objects.equals(obj1.periodDescription, obj2.periodDescription)
                && Objects.equals(obj1.price, obj2.price)
                && Objects.equals(obj1.purchaseOption, obj2.purchaseOption)
                && Objects.equals(obj1.renewalPrice, obj2.renewalPrice)
                && Objects.equals(obj1.strikeOut, obj2.strikeOut)
                && Objects.equals(obj1.trialInfo, obj2.trialInfo)
    }

    /**
     * Folds the fields with the multiply-by-31 scheme. A null field adds 0 through
     * Objects.hashCode, an Int adds its own value, and a Boolean adds 1231 for true or 1237 for
     * false, the same values java.lang.Boolean.hashCode gives. Int arithmetic wraps on overflow,
     * so a negative result is normal.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as SubscriptionOptionState
        var result = 1
        result = result * 31 + Objects.hashCode(obj.bonus)
        result = result * 31 + obj.discount
        result = result * 31 + Objects.hashCode(obj.discountWithPercent)
        result = result * 31 + obj.duration
        result = result * 31 + Objects.hashCode(obj.durationUnit)
        result = result * 31 + Objects.hashCode(obj.finalPrice)
        result = result * 31 + (if (obj.hasDiscount) 1231 else 1237)
        result = result * 31 + obj.id
        result = result * 31 + (if (obj.isAccent) 1231 else 1237)
        result = result * 31 + (if (obj.isCurrent) 1231 else 1237)
        result = result * 31 + Objects.hashCode(obj.monthlyDescription)
        result = result * 31 + Objects.hashCode(obj.monthlyPrice)
        // The condition is written negated, but the mapping is the same as for the other Booleans:
        // false gives 1237 and true gives 1231.
        result = result * 31 + (if (!obj.needUseSmallPriceFont) 1237 else 1231)
        result = result * 31 + Objects.hashCode(obj.note)
        result = result * 31 + obj.offerTileViewType
        result = result * 31 + Objects.hashCode(obj.periodDescription)
        result = result * 31 + Objects.hashCode(obj.price)
        result = result * 31 + Objects.hashCode(obj.purchaseOption)
        result = result * 31 + Objects.hashCode(obj.renewalPrice)
        result = result * 31 + Objects.hashCode(obj.strikeOut)
        result = result * 31 + Objects.hashCode(obj.trialInfo)
        return result
    }

    /**
     * Produces "{ _class_=<full class name>, bonus=..., ... }" with the fields in alphabetical
     * order. A null string is appended as the text null, and purchaseOption goes through
     * Objects.toString, which also yields null for a null reference.
     */
    override fun toString(obj: SubscriptionOptionState): String {
        val builder = StringBuilder(
            "{ _class_=ru.valvonex.models.screen.state.SubscriptionOptionState, bonus="
        )

        builder.append(obj.bonus)
        builder.append(", discount=")
        builder.append(obj.discount)
        builder.append(", discountWithPercent=")
        builder.append(obj.discountWithPercent)
        builder.append(", duration=")
        builder.append(obj.duration)
        builder.append(", durationUnit=")
        builder.append(obj.durationUnit)
        builder.append(", finalPrice=")
        builder.append(obj.finalPrice)
        builder.append(", hasDiscount=")
        builder.append(obj.hasDiscount)
        builder.append(", id=")
        builder.append(obj.id)
        builder.append(", isAccent=")
        builder.append(obj.isAccent)
        builder.append(", isCurrent=")
        builder.append(obj.isCurrent)
        builder.append(", monthlyDescription=")
        builder.append(obj.monthlyDescription)
        builder.append(", monthlyPrice=")
        builder.append(obj.monthlyPrice)
        builder.append(", needUseSmallPriceFont=")
        builder.append(obj.needUseSmallPriceFont)
        builder.append(", note=")
        builder.append(obj.note)
        builder.append(", offerTileViewType=")
        builder.append(obj.offerTileViewType)
        builder.append(", periodDescription=")
        builder.append(obj.periodDescription)
        builder.append(", price=")
        builder.append(obj.price)
        builder.append(", purchaseOption=")
        builder.append(Objects.toString(obj.purchaseOption))
        builder.append(", renewalPrice=")
        builder.append(obj.renewalPrice)
        builder.append(", strikeOut=")
        builder.append(obj.strikeOut)
        builder.append(", trialInfo=")
        builder.append(obj.trialInfo)
        builder.append(" }")
        return builder.toString()
    }

    /**
     * Writes the fields in a fixed sequence with no names or tags. read(obj, parcel) must consume
     * them in exactly this order and with the same kinds (string, int, boolean, nested object).
     * Adding, removing or reordering a field here needs the same change there, or every later
     * field is read from the wrong position.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as SubscriptionOptionState
        parcel.writeString(obj.bonus)
        parcel.writeInt(obj.discount)
        parcel.writeString(obj.discountWithPercent)
        parcel.writeInt(obj.duration)
        parcel.writeString(obj.durationUnit)
        parcel.writeString(obj.finalPrice)
        // Booleans are written through Serializer.writeBoolean rather than a Parcel method, and
        // Serializer.readBoolean is the matching reader.
        Serializer.writeBoolean(parcel, obj.hasDiscount)
        parcel.writeInt(obj.id)
        Serializer.writeBoolean(parcel, obj.isAccent)
        Serializer.writeBoolean(parcel, obj.isCurrent)
        parcel.writeString(obj.monthlyDescription)
        parcel.writeString(obj.monthlyPrice)
        Serializer.writeBoolean(parcel, obj.needUseSmallPriceFont)
        parcel.writeString(obj.note)
        parcel.writeInt(obj.offerTileViewType)
        parcel.writeString(obj.periodDescription)
        parcel.writeString(obj.price)
        // The nested PurchaseOption is written by Serializer.write with its class token, and read
        // back by Serializer.read with the same class.
        Serializer.write<PurchaseOption>(parcel, obj.purchaseOption, PurchaseOption::class.java)
        parcel.writeString(obj.renewalPrice)
        parcel.writeString(obj.strikeOut)
        parcel.writeString(obj.trialInfo)
    }

    /**
     * Assigns only the field named by fieldName from the parser's current value, then returns
     * true. For any unlisted name it returns false and leaves obj untouched. The order of the
     * cases does not matter, because names match exactly. String fields use Jackson's
     * valueAsString, which is null for a JSON null, so the safe call leaves the field null;
     * otherwise the text is interned.
     */
    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as SubscriptionOptionState
        // purchaseOption is the only case that reads a nested object, through
        // JacksonJsoner.readObject, which also receives the source tree node.
        when (fieldName) {
            "duration" -> obj.duration = JacksonJsoner.tryParseInteger(json)
            "durationUnit" -> obj.durationUnit = json.valueAsString?.intern()
            "finalPrice" -> obj.finalPrice = json.valueAsString?.intern()
            "renewalPrice" -> obj.renewalPrice = json.valueAsString?.intern()
            "hasDiscount" -> obj.hasDiscount = JacksonJsoner.tryParseBoolean(json)
            "trialInfo" -> obj.trialInfo = json.valueAsString?.intern()
            "isAccent" -> obj.isAccent = JacksonJsoner.tryParseBoolean(json)
            "needUseSmallPriceFont" -> obj.needUseSmallPriceFont = JacksonJsoner.tryParseBoolean(json)
            "strikeOut" -> obj.strikeOut = json.valueAsString?.intern()
            "id" -> obj.id = JacksonJsoner.tryParseInteger(json)
            "note" -> obj.note = json.valueAsString?.intern()
            "discountWithPercent" -> obj.discountWithPercent = json.valueAsString?.intern()
            "bonus" -> obj.bonus = json.valueAsString?.intern()
            "price" -> obj.price = json.valueAsString?.intern()
            "discount" -> obj.discount = JacksonJsoner.tryParseInteger(json)
            "isCurrent" -> obj.isCurrent = JacksonJsoner.tryParseBoolean(json)
            "monthlyDescription" -> obj.monthlyDescription = json.valueAsString?.intern()
            "monthlyPrice" -> obj.monthlyPrice = json.valueAsString?.intern()
            "purchaseOption" -> obj.purchaseOption = JacksonJsoner.readObject<PurchaseOption>(
                json, source,
                PurchaseOption::class.java
            )

            "periodDescription" -> obj.periodDescription = json.valueAsString?.intern()
            "offerTileViewType" -> obj.offerTileViewType = JacksonJsoner.tryParseInteger(json)
            else -> return false
        }

        // Reached only after a matching case has assigned its field.
        return true
    }

    /**
     * Mirrors write: the fields come back in the same order and as the same kinds, so this method
     * and write must change together. Values are set on the given obj rather than on a new
     * instance. Each string is interned, and the safe call keeps a null string null.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as SubscriptionOptionState
        obj.bonus = parcel.readString()?.intern()
        obj.discount = parcel.readInt()
        obj.discountWithPercent = parcel.readString()?.intern()
        obj.duration = parcel.readInt()
        obj.durationUnit = parcel.readString()?.intern()
        obj.finalPrice = parcel.readString()?.intern()
        obj.hasDiscount = Serializer.readBoolean(parcel)
        obj.id = parcel.readInt()
        obj.isAccent = Serializer.readBoolean(parcel)
        obj.isCurrent = Serializer.readBoolean(parcel)
        obj.monthlyDescription = parcel.readString()?.intern()
        obj.monthlyPrice = parcel.readString()?.intern()
        obj.needUseSmallPriceFont = Serializer.readBoolean(parcel)
        obj.note = parcel.readString()?.intern()
        obj.offerTileViewType = parcel.readInt()
        obj.periodDescription = parcel.readString()?.intern()
        obj.price = parcel.readString()?.intern()
        obj.purchaseOption = Serializer.read<PurchaseOption>(parcel, PurchaseOption::class.java)
        obj.renewalPrice = parcel.readString()?.intern()
        obj.strikeOut = parcel.readString()?.intern()
        obj.trialInfo = parcel.readString()?.intern()
    }
}
