/*
 * Handles SubscriptionState for the mapping framework: creating instances and arrays, copying,
 * equality, hashing, Parcel write and read, and per-field JSON reading. Its twenty fields mix
 * Strings, Booleans, Ints and three nested objects: bankCardState, productOptionsState and
 * purchase. The nested objects go through Copier and Serializer, while everything else is handled
 * directly. The Parcel layout is the exact sequence in write, which read must mirror. The JSON
 * read matches field names in any order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState

@StabilityInferred(parameters = 0)
class SubscriptionStateObjectMap: ObjectMap<SubscriptionState> {

    override fun create() = SubscriptionState()

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionState>(size)
    }

    /**
     * A fixed version constant; it is returned unchanged and not computed from anything in this
     * class.
     */
    override fun getCurrentVersion() = 1283889864

    /**
     * Returns null, so no field list is given for this type.
     */
    override fun getFieldsParameter() = null

    /**
     * Builds a new SubscriptionState field by field. Strings and primitives are assigned directly,
     * so String instances are shared between original and copy, which is harmless because Kotlin
     * Strings are immutable.
     */
    override fun clone(value: Any): Any {
        value as SubscriptionState
        return SubscriptionState().also {
        // Each of the three nested objects is handed to Copier.cloneObject with its class, not
        // assigned by reference. The same pattern is used for productOptionsState and purchase
        // below.
        it.bankCardState = Copier.cloneObject(BankCardState::class.java, value.bankCardState)
        it.cancelRenewalButtonTitle = value.cancelRenewalButtonTitle
        it.hasBindCardPurchaseOption = value.hasBindCardPurchaseOption
        it.hasChangeCardPurchaseOption = value.hasChangeCardPurchaseOption
        it.hasForceRenewButton = value.hasForceRenewButton
        it.hasSubscriptionFeatureButton = value.hasSubscriptionFeatureButton
        it.isAvailable = value.isAvailable
        it.isCancelAutoRenewalButtonVisible = value.isCancelAutoRenewalButtonVisible
        it.isSharingSubscriptionAcceptor = value.isSharingSubscriptionAcceptor
        it.optionCount = value.optionCount
        it.paymentMethodExtraTitle = value.paymentMethodExtraTitle
        it.productOptionsState = Copier.cloneObject(PurchaseOptionsState::class.java, value.productOptionsState)
        it.psMethodTitle = value.psMethodTitle
        it.purchase = Copier.cloneObject(IviPurchase::class.java, value.purchase)
        it.subscriptionBackgroundUrl = value.subscriptionBackgroundUrl
        it.subscriptionId = value.subscriptionId
        it.subscriptionName = value.subscriptionName
        it.subscriptionOptionsDescription = value.subscriptionOptionsDescription
        it.subscriptionOptionsTitle = value.subscriptionOptionsTitle
        it.title = value.title
    }
    }

    /**
     * Casts both arguments, so a b of another type throws ClassCastException. Nullable Strings and
     * nested objects are compared with ==, which is null-safe and calls equals. The twenty
     * comparisons must stay in step with hashCode, so that equal states always hash alike.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        a as SubscriptionState
        b as SubscriptionState
        return a.bankCardState == b.bankCardState && a.cancelRenewalButtonTitle == b.cancelRenewalButtonTitle && a.hasBindCardPurchaseOption == b.hasBindCardPurchaseOption && a.hasChangeCardPurchaseOption == b.hasChangeCardPurchaseOption && a.hasForceRenewButton == b.hasForceRenewButton && a.hasSubscriptionFeatureButton == b.hasSubscriptionFeatureButton && a.isAvailable == b.isAvailable && a.isCancelAutoRenewalButtonVisible == b.isCancelAutoRenewalButtonVisible && a.isSharingSubscriptionAcceptor == b.isSharingSubscriptionAcceptor && a.optionCount == b.optionCount && a.paymentMethodExtraTitle == b.paymentMethodExtraTitle && a.productOptionsState == b.productOptionsState && a.psMethodTitle == b.psMethodTitle && a.purchase == b.purchase && a.subscriptionBackgroundUrl == b.subscriptionBackgroundUrl && a.subscriptionId == b.subscriptionId && a.subscriptionName == b.subscriptionName && a.subscriptionOptionsDescription == b.subscriptionOptionsDescription && a.subscriptionOptionsTitle == b.subscriptionOptionsTitle && a.title == b.title
    }

    /**
     * Accumulates a 31-based hash over all twenty fields in alphabetical order. Nullable
     * references go through Objects.hashCode, which yields 0 for null. Booleans map to 1231 or
     * 1237, and Ints are added as they are.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SubscriptionState
        // Seeding with 31 + the first field's hash is the same as starting from 1 and doing one 31
        // * result + step. A null bankCardState, for example, gives 31 + 0 = 31.
        var result = 31 + java.util.Objects.hashCode(value.bankCardState)
        result = 31 * result + java.util.Objects.hashCode(value.cancelRenewalButtonTitle)
        result = 31 * result + if (value.hasBindCardPurchaseOption) 1231 else 1237
        result = 31 * result + if (value.hasChangeCardPurchaseOption) 1231 else 1237
        result = 31 * result + if (value.hasForceRenewButton) 1231 else 1237
        result = 31 * result + if (value.hasSubscriptionFeatureButton) 1231 else 1237
        result = 31 * result + if (value.isAvailable) 1231 else 1237
        result = 31 * result + if (value.isCancelAutoRenewalButtonVisible) 1231 else 1237
        result = 31 * result + if (value.isSharingSubscriptionAcceptor) 1231 else 1237
        // optionCount is added raw, so optionCount 3 after a running result r contributes 31 * r +
        // 3. Int overflow wraps silently and does not fail.
        result = 31 * result + value.optionCount
        result = 31 * result + java.util.Objects.hashCode(value.paymentMethodExtraTitle)
        result = 31 * result + java.util.Objects.hashCode(value.productOptionsState)
        result = 31 * result + java.util.Objects.hashCode(value.psMethodTitle)
        result = 31 * result + java.util.Objects.hashCode(value.purchase)
        result = 31 * result + java.util.Objects.hashCode(value.subscriptionBackgroundUrl)
        // subscriptionId is also added raw, like optionCount.
        result = 31 * result + value.subscriptionId
        result = 31 * result + java.util.Objects.hashCode(value.subscriptionName)
        result = 31 * result + java.util.Objects.hashCode(value.subscriptionOptionsDescription)
        result = 31 * result + java.util.Objects.hashCode(value.subscriptionOptionsTitle)
        return 31 * result + java.util.Objects.hashCode(value.title)
    }

    /**
     * Writes fields in this fixed order, which is the only description of the Parcel layout.
     * read(object, parcel) must take the values in the same order, and a reordered or skipped
     * field misaligns every value after it.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SubscriptionState
        // Nested objects are written through Serializer.write with their class, so the matching
        // Serializer.read call on the read side needs the same class.
        Serializer.write(parcel, `object`.bankCardState, BankCardState::class.java)
        // Nullable Strings go straight to parcel.writeString, so whatever that Parcel does with
        // null applies here as well.
        parcel.writeString(`object`.cancelRenewalButtonTitle)
        parcel.writeBoolean(`object`.hasBindCardPurchaseOption)
        parcel.writeBoolean(`object`.hasChangeCardPurchaseOption)
        parcel.writeBoolean(`object`.hasForceRenewButton)
        parcel.writeBoolean(`object`.hasSubscriptionFeatureButton)
        parcel.writeBoolean(`object`.isAvailable)
        parcel.writeBoolean(`object`.isCancelAutoRenewalButtonVisible)
        parcel.writeBoolean(`object`.isSharingSubscriptionAcceptor)
        parcel.writeInt(`object`.optionCount)
        parcel.writeString(`object`.paymentMethodExtraTitle)
        Serializer.write(parcel, `object`.productOptionsState, PurchaseOptionsState::class.java)
        parcel.writeString(`object`.psMethodTitle)
        Serializer.write(parcel, `object`.purchase, IviPurchase::class.java)
        parcel.writeString(`object`.subscriptionBackgroundUrl)
        parcel.writeInt(`object`.subscriptionId)
        parcel.writeString(`object`.subscriptionName)
        parcel.writeString(`object`.subscriptionOptionsDescription)
        parcel.writeString(`object`.subscriptionOptionsTitle)
        parcel.writeString(`object`.title)
    }

    /**
     * Mutates the supplied instance in place instead of creating one. The caller is expected to
     * provide it, for example from create().
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SubscriptionState
        // bankCardState is read first because write emits it first. This position has to match,
        // since the Parcel itself carries no field names.
        `object`.bankCardState = Serializer.read(parcel, BankCardState::class.java)
        `object`.cancelRenewalButtonTitle = parcel.readString()
        `object`.hasBindCardPurchaseOption = parcel.readBoolean()
        `object`.hasChangeCardPurchaseOption = parcel.readBoolean()
        `object`.hasForceRenewButton = parcel.readBoolean()
        `object`.hasSubscriptionFeatureButton = parcel.readBoolean()
        `object`.isAvailable = parcel.readBoolean()
        `object`.isCancelAutoRenewalButtonVisible = parcel.readBoolean()
        `object`.isSharingSubscriptionAcceptor = parcel.readBoolean()
        // optionCount is read as an Int at the same position where write put it, right after the
        // seven Booleans.
        `object`.optionCount = parcel.readInt()
        `object`.paymentMethodExtraTitle = parcel.readString()
        `object`.productOptionsState = Serializer.read(parcel, PurchaseOptionsState::class.java)
        `object`.psMethodTitle = parcel.readString()
        `object`.purchase = Serializer.read(parcel, IviPurchase::class.java)
        `object`.subscriptionBackgroundUrl = parcel.readString()
        `object`.subscriptionId = parcel.readInt()
        `object`.subscriptionName = parcel.readString()
        `object`.subscriptionOptionsDescription = parcel.readString()
        `object`.subscriptionOptionsTitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    /**
     * Sets the one field whose JSON name equals fieldName and returns true. Names not listed here
     * return false and leave the object unchanged. The case order is irrelevant, because each case
     * returns at once.
     */
    override fun read(
        fieldName: String,
        value: Any?,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        // value is nullable here, but every matched case dereferences it with !!, so a null value
        // with a known field name throws NullPointerException.
        value as SubscriptionState?
        when (fieldName) {
            "hasForceRenewButton" -> {
                value!!.hasForceRenewButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isSharingSubscriptionAcceptor" -> {
                value!!.isSharingSubscriptionAcceptor = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "subscriptionBackgroundUrl" -> {
                // String fields take the parser's current value as text through
                // parser.valueAsString, with no conversion.
                value!!.subscriptionBackgroundUrl = parser.valueAsString
                return true
            }

            "productOptionsState" -> {
                // Nested objects are built by JacksonJsoner.readObject from both the parser and
                // the node, and the class decides what gets constructed.
                value!!.productOptionsState =
                    JacksonJsoner.readObject(parser, node, PurchaseOptionsState::class.java)
                return true
            }

            "bankCardState" -> {
                value!!.bankCardState = JacksonJsoner.readObject(parser, node, BankCardState::class.java)
                return true
            }

            "paymentMethodExtraTitle" -> {
                value!!.paymentMethodExtraTitle = parser.valueAsString
                return true
            }

            "hasChangeCardPurchaseOption" -> {
                value!!.hasChangeCardPurchaseOption = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "subscriptionName" -> {
                value!!.subscriptionName = parser.valueAsString
                return true
            }

            "hasBindCardPurchaseOption" -> {
                value!!.hasBindCardPurchaseOption = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "optionCount" -> {
                // Int fields go through JacksonJsoner.tryParseInteger rather than being read
                // straight off the parser.
                value!!.optionCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "isCancelAutoRenewalButtonVisible" -> {
                value!!.isCancelAutoRenewalButtonVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "psMethodTitle" -> {
                value!!.psMethodTitle = parser.valueAsString
                return true
            }

            "title" -> {
                value!!.title = parser.valueAsString
                return true
            }

            "isAvailable" -> {
                value!!.isAvailable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "cancelRenewalButtonTitle" -> {
                value!!.cancelRenewalButtonTitle = parser.valueAsString
                return true
            }

            "subscriptionOptionsDescription" -> {
                value!!.subscriptionOptionsDescription = parser.valueAsString
                return true
            }

            "subscriptionId" -> {
                value!!.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "purchase" -> {
                // The purchase is read as a single nested object here, while SubscriptionsInfo
                // reads an array of the same type.
                value!!.purchase = JacksonJsoner.readObject(parser, node, IviPurchase::class.java)
                return true
            }

            "subscriptionOptionsTitle" -> {
                value!!.subscriptionOptionsTitle = parser.valueAsString
                return true
            }

            "hasSubscriptionFeatureButton" -> {
                value!!.hasSubscriptionFeatureButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }
}
