/*
 * Maps PaymentErrorResultInitData between JSON, a Parcel and copies. It has ten fields: four
 * primitives (duration, hideNavigation, isPopup, psAccountId), three enums (type, psKey,
 * navigationContext) and three nested objects (subscriptionData, contentData, errorInfo). Nested
 * objects are handled by class: JacksonJsoner.readObject for JSON, Serializer.write and
 * Serializer.read for the Parcel, and Copier.cloneObject for clones. The Parcel layout follows the
 * alphabetical order of field names rather than the JSON order, and write and the Parcel read must
 * stay in step. equals and hashCode cover all ten fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData

class PaymentErrorResultInitDataObjectMap : ObjectMap<PaymentErrorResultInitData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): PaymentErrorResultInitData {
        return PaymentErrorResultInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PaymentErrorResultInitData>(size)
    }

    /**
     * tree is passed only to readObject, for the three nested values. Scalar and enum keys use the
     * parser directly. Unknown keys return false and leave the object unchanged.
     */
    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, tree: JsonNode?): Boolean {
        `object` as PaymentErrorResultInitData
        // Boolean keys use tryParseBoolean. Enum keys pass the raw string, together with their
        // enum class, to readEnum. The three object keys get both the parser and the tree.
        when (fieldName) {
            "duration" -> `object`.duration = JacksonJsoner.tryParseInteger(parser)
            "subscriptionData" -> `object`.subscriptionData = JacksonJsoner.readObject(parser, tree, PaymentErrorResultSubscriptionData::class.java)
            "contentData" -> `object`.contentData = JacksonJsoner.readObject(parser, tree, PaymentResultContentData::class.java)
            "psAccountId" -> `object`.psAccountId = JacksonJsoner.tryParseLong(parser)
            "type" -> `object`.type = JacksonJsoner.readEnum(ErrorResultType::class.java, parser.valueAsString)
            "psKey" -> `object`.psKey = JacksonJsoner.readEnum(PsKey::class.java, parser.valueAsString)
            "errorInfo" -> `object`.errorInfo = JacksonJsoner.readObject(parser, tree, PaymentErrorInfo::class.java)
            "hideNavigation" -> `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "navigationContext" -> `object`.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString)
            "isPopup" -> `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Fields go out in alphabetical order by name: contentData, duration, errorInfo,
     * hideNavigation, isPopup, navigationContext, psAccountId, psKey, subscriptionData, type.
     * Nested objects are written by Serializer.write with their class, enums by
     * Serializer.writeEnum, and the rest as raw primitives.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PaymentErrorResultInitData
        Serializer.write(parcel, `object`.contentData, PaymentResultContentData::class.java)
        parcel.writeInt(`object`.duration)
        Serializer.write(parcel, `object`.errorInfo, PaymentErrorInfo::class.java)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        Serializer.writeEnum(parcel, `object`.navigationContext)
        parcel.writeLong(`object`.psAccountId)
        Serializer.writeEnum(parcel, `object`.psKey)
        Serializer.write(parcel, `object`.subscriptionData, PaymentErrorResultSubscriptionData::class.java)
        Serializer.writeEnum(parcel, `object`.type)
    }

    /**
     * Must read the same ten values in the same order write used. Inserting a field in only one of
     * the two methods shifts every later value; for example, a Boolean would then be read from
     * where the navigationContext enum was written.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PaymentErrorResultInitData
        `object`.contentData = Serializer.read(parcel, PaymentResultContentData::class.java)
        `object`.duration = parcel.readInt()
        `object`.errorInfo = Serializer.read(parcel, PaymentErrorInfo::class.java)
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        `object`.psAccountId = parcel.readLong()
        `object`.psKey = Serializer.readEnum(parcel, PsKey::class.java)
        `object`.subscriptionData = Serializer.read(parcel, PaymentErrorResultSubscriptionData::class.java)
        `object`.type = Serializer.readEnum(parcel, ErrorResultType::class.java)
    }

    /**
     * Nested objects and psAccountId are passed to Copier.cloneObject with their classes.
     * Primitives and enums are assigned directly, since each enum constant is a single shared
     * instance.
     */
    override fun clone(`object`: Any): PaymentErrorResultInitData {
        `object` as PaymentErrorResultInitData
        val copyTo = PaymentErrorResultInitData()
        copyTo.contentData = Copier.cloneObject(PaymentResultContentData::class.java, `object`.contentData)
        copyTo.duration = `object`.duration
        copyTo.errorInfo = Copier.cloneObject(PaymentErrorInfo::class.java, `object`.errorInfo)
        copyTo.hideNavigation = `object`.hideNavigation
        copyTo.isPopup = `object`.isPopup
        copyTo.navigationContext = `object`.navigationContext
        copyTo.psAccountId = Copier.cloneObject(Long::class.javaObjectType, `object`.psAccountId)
        copyTo.psKey = `object`.psKey
        copyTo.subscriptionData = Copier.cloneObject(PaymentErrorResultSubscriptionData::class.java, `object`.subscriptionData)
        copyTo.type = `object`.type
        return copyTo
    }

    /**
     * Nested objects and psAccountId are compared with Objects.equals and primitives with ==. The
     * three enums are compared by reference with ===, which works because each enum constant has
     * exactly one instance.
     */
    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        `object1` as PaymentErrorResultInitData
        `object2` as PaymentErrorResultInitData
        return Objects.equals(`object1`.contentData, `object2`.contentData)
                && `object1`.duration == `object2`.duration
                && Objects.equals(`object1`.errorInfo, `object2`.errorInfo)
                && `object1`.hideNavigation == `object2`.hideNavigation
                && `object1`.isPopup == `object2`.isPopup
                && `object1`.navigationContext === `object2`.navigationContext
                && Objects.equals(`object1`.psAccountId, `object2`.psAccountId)
                && `object1`.psKey === `object2`.psKey
                && Objects.equals(`object1`.subscriptionData, `object2`.subscriptionData)
                && `object1`.type === `object2`.type
    }

    override fun getCurrentVersion(): Int {
        return 1169366730
    }

    /**
     * Starts at 1 and folds in the ten fields in the same order write uses. duration enters as its
     * raw Int, and each Boolean enters as a fixed constant.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PaymentErrorResultInitData
        var result = 1
        result = 31 * result + `object`.contentData.hashCode()
        result = 31 * result + `object`.duration
        result = 31 * result + `object`.errorInfo.hashCode()
        // 1231 / 1237 are the hash codes of true / false
        result = 31 * result + (if (`object`.hideNavigation) 1231 else 1237)
        // If the running result after hideNavigation is r, then isPopup true gives 31 * r + 1231
        // and false gives 31 * r + 1237. Two states that differ only in isPopup therefore have
        // hashes 6 apart at this step.
        result = 31 * result + (if (`object`.isPopup) 1231 else 1237)
        result = 31 * result + `object`.navigationContext.hashCode()
        result = 31 * result + `object`.psAccountId.hashCode()
        result = 31 * result + `object`.psKey.hashCode()
        result = 31 * result + `object`.subscriptionData.hashCode()
        result = 31 * result + `object`.type.hashCode()
        return result
    }
}
