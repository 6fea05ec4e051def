/*
 * Maps PurchaseOptionState to and from a binary Parcel and JSON, and gives it field-based
 * equality, hashing and copying through the ObjectMap methods. The Parcel writer and reader move
 * the same twenty fields in one fixed alphabetical order, so the stream carries no field names and
 * both sides must agree position by position. The JSON reader handles one key per call on an
 * instance that already exists, so any field whose key never arrives keeps the value it had. The
 * nested purchaseOption goes to the Serializer, JacksonJsoner and Copier helpers with its class,
 * while every other field is a plain string, int or boolean handled here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

@StabilityInferred(parameters = 0)
class PurchaseOptionStateObjectMap : ObjectMap<PurchaseOptionState> {

    /**
     * Both read methods fill an existing instance in place rather than building one, so they need
     * an instance such as this one to write into.
     */
    override fun create(): PurchaseOptionState {
        return PurchaseOptionState()
    }

    /**
     * The array has the requested size with every slot null and is typed as PurchaseOptionState;
     * size 0 gives an empty array and a negative size makes arrayOfNulls throw.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseOptionState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 341887634
    }

    /**
     * The `as` cast throws ClassCastException for any other type before anything is written. Each
     * field takes one Parcel call in alphabetical order of the field names, and read(object,
     * source) must consume them in exactly this order, because one field out of place shifts every
     * later value.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as PurchaseOptionState
        dest.writeString(`object`.badge)
        dest.writeString(`object`.badgeCaption)
        dest.writeString(`object`.caption)
        dest.writeString(`object`.detailText)
        dest.writeInt(`object`.duration)
        dest.writeString(`object`.durationUnit)
        dest.writeString(`object`.fullPriceWithCurrency)
        dest.writeBoolean(`object`.hasInitialPeriodDiscount)
        dest.writeBoolean(`object`.hasRenewalDiscount)
        dest.writeInt(`object`.id)
        dest.writeBoolean(`object`.isAccent)
        dest.writeBoolean(`object`.isCurrent)
        dest.writeString(`object`.monthlyPrice)
        dest.writeString(`object`.priceInfo)
        dest.writeString(`object`.priceInfoForCompose)
        dest.writeString(`object`.priceNote)
        // The nested option goes through Serializer with its class instead of a single primitive
        // call, and its place between priceNote and renewalPriceWithCurrency must match the read
        // side.
        ru.valvonex.mapping.Serializer.write(dest, `object`.purchaseOption, PurchaseOption::class.java)
        dest.writeString(`object`.renewalPriceWithCurrency)
        dest.writeString(`object`.term)
        dest.writeString(`object`.userPriceWithCurrency)
    }

    /**
     * Mirror of write: the twenty values are read back in the same order and assigned to the given
     * instance, overwriting what it held. If a field is added, removed or moved here without the
     * same change in write, every field after it is misread.
     */
    override fun read(`object`: Any, source: Parcel) {
        `object` as PurchaseOptionState
        `object`.badge = source.readString()
        `object`.badgeCaption = source.readString()
        `object`.caption = source.readString()
        `object`.detailText = source.readString()
        `object`.duration = source.readInt()
        `object`.durationUnit = source.readString()
        `object`.fullPriceWithCurrency = source.readString()
        `object`.hasInitialPeriodDiscount = source.readBoolean()
        `object`.hasRenewalDiscount = source.readBoolean()
        `object`.id = source.readInt()
        `object`.isAccent = source.readBoolean()
        `object`.isCurrent = source.readBoolean()
        `object`.monthlyPrice = source.readString()
        `object`.priceInfo = source.readString()
        `object`.priceInfoForCompose = source.readString()
        `object`.priceNote = source.readString()
        `object`.purchaseOption = ru.valvonex.mapping.Serializer.read(source, PurchaseOption::class.java)
        `object`.renewalPriceWithCurrency = source.readString()
        `object`.term = source.readString()
        `object`.userPriceWithCurrency = source.readString()
    }

    /**
     * Called with one JSON key at a time while jp sits on that key's value. It sets the matching
     * field and returns true. A key not listed, including a null key, returns false and leaves
     * both the object and the parser untouched, so the caller decides what to do with it. The
     * order of keys in the input does not matter, and a repeated key overwrites the earlier value.
     */
    override fun read(key: String?, `object`: Any, jp: JsonParser, root: JsonNode?): Boolean {
        `object` as PurchaseOptionState
        when (key) {
            "priceInfo" -> {
                // getValueAsString returns the text of a string token, the text form of other
                // scalars such as numbers or booleans, and null for a JSON null, an object or an
                // array. The same holds for every string field below.
                `object`.priceInfo = jp.getValueAsString()
                return true
            }
            "priceNote" -> {
                `object`.priceNote = jp.getValueAsString()
                return true
            }
            "renewalPriceWithCurrency" -> {
                `object`.renewalPriceWithCurrency = jp.getValueAsString()
                return true
            }
            "duration" -> {
                `object`.duration = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "durationUnit" -> {
                `object`.durationUnit = jp.getValueAsString()
                return true
            }
            "hasRenewalDiscount" -> {
                `object`.hasRenewalDiscount = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "priceInfoForCompose" -> {
                `object`.priceInfoForCompose = jp.getValueAsString()
                return true
            }
            "detailText" -> {
                `object`.detailText = jp.getValueAsString()
                return true
            }
            "isAccent" -> {
                `object`.isAccent = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "badgeCaption" -> {
                `object`.badgeCaption = jp.getValueAsString()
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "term" -> {
                `object`.term = jp.getValueAsString()
                return true
            }
            "badge" -> {
                `object`.badge = jp.getValueAsString()
                return true
            }
            "hasInitialPeriodDiscount" -> {
                `object`.hasInitialPeriodDiscount = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isCurrent" -> {
                `object`.isCurrent = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "caption" -> {
                `object`.caption = jp.getValueAsString()
                return true
            }
            "userPriceWithCurrency" -> {
                `object`.userPriceWithCurrency = jp.getValueAsString()
                return true
            }
            "fullPriceWithCurrency" -> {
                `object`.fullPriceWithCurrency = jp.getValueAsString()
                return true
            }
            "monthlyPrice" -> {
                `object`.monthlyPrice = jp.getValueAsString()
                return true
            }
            "purchaseOption" -> {
                // Unlike the flat fields, which use only jp, the nested object is read by
                // JacksonJsoner with root passed along as well.
                `object`.purchaseOption = JacksonJsoner.readObject(jp, root, PurchaseOption::class.java)
                return true
            }
        }
        return false
    }

    /**
     * Compares all twenty fields and stops at the first difference. Strings and purchaseOption
     * compare through `!=`, which calls their equals, so two distinct PurchaseOption instances
     * still count as equal when their equals says so. Both arguments are cast, so a value2 of
     * another type throws ClassCastException instead of returning false.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as PurchaseOptionState
        value2 as PurchaseOptionState
        if (value1.badge != value2.badge) return false
        if (value1.badgeCaption != value2.badgeCaption) return false
        if (value1.caption != value2.caption) return false
        if (value1.detailText != value2.detailText) return false
        if (value1.duration != value2.duration) return false
        if (value1.durationUnit != value2.durationUnit) return false
        if (value1.fullPriceWithCurrency != value2.fullPriceWithCurrency) return false
        if (value1.hasInitialPeriodDiscount != value2.hasInitialPeriodDiscount) return false
        if (value1.hasRenewalDiscount != value2.hasRenewalDiscount) return false
        if (value1.id != value2.id) return false
        if (value1.isAccent != value2.isAccent) return false
        if (value1.isCurrent != value2.isCurrent) return false
        if (value1.monthlyPrice != value2.monthlyPrice) return false
        if (value1.priceInfo != value2.priceInfo) return false
        if (value1.priceInfoForCompose != value2.priceInfoForCompose) return false
        if (value1.priceNote != value2.priceNote) return false
        if (value1.purchaseOption != value2.purchaseOption) return false
        if (value1.renewalPriceWithCurrency != value2.renewalPriceWithCurrency) return false
        if (value1.term != value2.term) return false
        if (value1.userPriceWithCurrency != value2.userPriceWithCurrency) return false
        return true
    }

    /**
     * Builds a new instance and assigns each field from the source. Strings and primitives are
     * assigned directly, so both objects share the same immutable String instances. Only
     * purchaseOption goes through Copier.cloneObject instead of taking the source's reference as
     * is. This implementation never returns null.
     */
    override fun clone(from: Any): PurchaseOptionState? {
        from as PurchaseOptionState
        val to = PurchaseOptionState()
        to.badge = from.badge
        to.badgeCaption = from.badgeCaption
        to.caption = from.caption
        to.detailText = from.detailText
        to.duration = from.duration
        to.durationUnit = from.durationUnit
        to.fullPriceWithCurrency = from.fullPriceWithCurrency
        to.hasInitialPeriodDiscount = from.hasInitialPeriodDiscount
        to.hasRenewalDiscount = from.hasRenewalDiscount
        to.id = from.id
        to.isAccent = from.isAccent
        to.isCurrent = from.isCurrent
        to.monthlyPrice = from.monthlyPrice
        to.priceInfo = from.priceInfo
        to.priceInfoForCompose = from.priceInfoForCompose
        to.priceNote = from.priceNote
        to.purchaseOption = ru.valvonex.mapping.Copier.cloneObject(
            PurchaseOption::class.java,
            from.purchaseOption
        )
        to.renewalPriceWithCurrency = from.renewalPriceWithCurrency
        to.term = from.term
        to.userPriceWithCurrency = from.userPriceWithCurrency
        return to
    }

    /**
     * Combines the fields in the same order as equals with the multiply-by-31 scheme. Null strings
     * and a null purchaseOption add 0, ints add themselves, and booleans add 1231 for true and
     * 1237 for false, as java.lang.Boolean.hashCode does. Int overflow wraps silently. Equal
     * objects hash alike as long as PurchaseOption's hashCode agrees with its equals. For example,
     * with badge and badgeCaption null, the first two steps give 31*1+0=31 and then 31*31+0=961.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PurchaseOptionState
        var result = 1
        result = 31 * result + (`object`.badge?.hashCode() ?: 0)
        result = 31 * result + (`object`.badgeCaption?.hashCode() ?: 0)
        result = 31 * result + (`object`.caption?.hashCode() ?: 0)
        result = 31 * result + (`object`.detailText?.hashCode() ?: 0)
        result = 31 * result + `object`.duration
        result = 31 * result + (`object`.durationUnit?.hashCode() ?: 0)
        result = 31 * result + (`object`.fullPriceWithCurrency?.hashCode() ?: 0)
        result = 31 * result + if (`object`.hasInitialPeriodDiscount) 1231 else 1237
        result = 31 * result + if (`object`.hasRenewalDiscount) 1231 else 1237
        result = 31 * result + `object`.id
        result = 31 * result + if (`object`.isAccent) 1231 else 1237
        result = 31 * result + if (`object`.isCurrent) 1231 else 1237
        result = 31 * result + (`object`.monthlyPrice?.hashCode() ?: 0)
        result = 31 * result + (`object`.priceInfo?.hashCode() ?: 0)
        result = 31 * result + (`object`.priceInfoForCompose?.hashCode() ?: 0)
        result = 31 * result + (`object`.priceNote?.hashCode() ?: 0)
        result = 31 * result + (`object`.purchaseOption?.hashCode() ?: 0)
        result = 31 * result + (`object`.renewalPriceWithCurrency?.hashCode() ?: 0)
        result = 31 * result + (`object`.term?.hashCode() ?: 0)
        result = 31 * result + (`object`.userPriceWithCurrency?.hashCode() ?: 0)
        return result
    }
}
