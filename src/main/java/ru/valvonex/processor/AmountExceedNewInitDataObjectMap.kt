/*
 * Maps AmountExceedNewInitData to and from two forms: a Parcel, which is written and read field by
 * field in one fixed alphabetical order, and JSON, where a Jackson parser delivers one named field
 * at a time. It also creates blank instances and typed arrays, copies an instance field by field,
 * and compares and hashes instances over the same field set. Strings, enums, numbers and booleans
 * are handled directly. Nested payment, purchase and certificate objects go through Serializer,
 * JacksonJsoner and Copier with their class passed in explicitly. The parcel reader and writer
 * depend on each other's sequence, so a field that is added or moved must change in both at the
 * same position.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 1)
class AmountExceedNewInitDataObjectMap : ObjectMap<AmountExceedNewInitData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AmountExceedNewInitData {
        return AmountExceedNewInitData()
    }

    /**
     * Fills an existing instance by reading values in exactly the order write() emits them, from
     * certificate through subscriptionName. The parcel carries no field tags, so reading out of
     * sequence would shift every later value into the wrong field. The cast throws if the object
     * is null or of another type.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val objectT = `object` as AmountExceedNewInitData
        objectT.certificate = parcel.readString()
        // Enums are decoded by Serializer.readEnum with the enum class, mirroring writeEnum in
        // write(), and the result is cast to the nullable enum type.
        objectT.certificateActivationType = Serializer.readEnum(parcel, CertificateActivationType::class.java) as CertificateActivationType?
        objectT.currentPsAccountId = parcel.readLong()
        objectT.error = Serializer.readEnum(parcel, AmountExceedNewInitData.Error::class.java) as AmountExceedNewInitData.Error?
        objectT.errorCode = parcel.readInt()
        objectT.hideNavigation = parcel.readBoolean()
        objectT.isPopup = parcel.readBoolean()
        objectT.number = parcel.readString()
        // Nested objects use Serializer.read with their class, the counterpart of Serializer.write
        // with the same class in write().
        objectT.paymentInitData = Serializer.read(parcel, PaymentInitData::class.java) as PaymentInitData?
        objectT.paymentMethod = Serializer.readEnum(parcel, AmountExceedNewInitData.PaymentMethod::class.java) as AmountExceedNewInitData.PaymentMethod?
        objectT.paymentMethodType = Serializer.readEnum(parcel, AmountExceedNewInitData.PaymentMethodType::class.java) as AmountExceedNewInitData.PaymentMethodType?
        objectT.paymentOption = Serializer.read(parcel, PaymentOption::class.java) as PaymentOption?
        objectT.purchase = Serializer.read(parcel, IviPurchase::class.java) as IviPurchase?
        objectT.purchaseOption = Serializer.read(parcel, PurchaseOption::class.java) as PurchaseOption?
        objectT.scenario = Serializer.readEnum(parcel, AmountExceedNewInitData.Scenario::class.java) as AmountExceedNewInitData.Scenario?
        objectT.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java) as CertificateActivationResultState?
        objectT.subscriptionId = parcel.readInt()
        objectT.subscriptionName = parcel.readString()
    }

    /**
     * Handles one JSON field whose name the caller has already read, with jp on its value. Returns
     * true when the name is a known property and false otherwise, which leaves unknown fields to
     * the caller. The object node is passed on only to the nested-object readers.
     */
    override fun read(field: String?, objectT: Any?, jp: JsonParser, `object`: JsonNode): Boolean {
        val objectT = objectT as AmountExceedNewInitData
        return when (field) {
            "certificate" -> {
                run {
                    // getValueAsString gives the text of a string or other scalar token, and null
                    // for a JSON null, object or array.
                    objectT.certificate = jp.getValueAsString()
                    true
                }
            }

            "certificateActivationType" -> {
                run {
                    // Enum values arrive as their string form and are resolved against the enum
                    // class by JacksonJsoner.readEnum.
                    objectT.certificateActivationType = JacksonJsoner.readEnum(CertificateActivationType::class.java, jp.getValueAsString()) as CertificateActivationType?
                    true
                }
            }

            "currentPsAccountId" -> {
                run {
                    // Numbers and booleans go through JacksonJsoner's tryParse helpers on the
                    // current token rather than being taken as text.
                    objectT.currentPsAccountId = JacksonJsoner.tryParseLong(jp)
                    true
                }
            }

            "error" -> {
                run {
                    objectT.error = JacksonJsoner.readEnum(AmountExceedNewInitData.Error::class.java, jp.getValueAsString()) as AmountExceedNewInitData.Error?
                    true
                }
            }

            "errorCode" -> {
                run {
                    objectT.errorCode = JacksonJsoner.tryParseInteger(jp)
                    true
                }
            }

            "hideNavigation" -> {
                run {
                    objectT.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                    true
                }
            }

            "isPopup" -> {
                run {
                    objectT.isPopup = JacksonJsoner.tryParseBoolean(jp)
                    true
                }
            }

            "number" -> {
                run {
                    objectT.number = jp.getValueAsString()
                    true
                }
            }

            "paymentInitData" -> {
                run {
                    // Nested objects are delegated to JacksonJsoner.readObject, which receives
                    // both the parser and the surrounding node.
                    objectT.paymentInitData = JacksonJsoner.readObject(jp, `object`, PaymentInitData::class.java) as PaymentInitData?
                    true
                }
            }

            "paymentMethod" -> {
                run {
                    objectT.paymentMethod = JacksonJsoner.readEnum(AmountExceedNewInitData.PaymentMethod::class.java, jp.getValueAsString()) as AmountExceedNewInitData.PaymentMethod?
                    true
                }
            }

            "paymentMethodType" -> {
                run {
                    objectT.paymentMethodType = JacksonJsoner.readEnum(AmountExceedNewInitData.PaymentMethodType::class.java, jp.getValueAsString()) as AmountExceedNewInitData.PaymentMethodType?
                    true
                }
            }

            "paymentOption" -> {
                run {
                    objectT.paymentOption = JacksonJsoner.readObject(jp, `object`, PaymentOption::class.java) as PaymentOption?
                    true
                }
            }

            "purchase" -> {
                run {
                    objectT.purchase = JacksonJsoner.readObject(jp, `object`, IviPurchase::class.java) as IviPurchase?
                    true
                }
            }

            "purchaseOption" -> {
                run {
                    objectT.purchaseOption = JacksonJsoner.readObject(jp, `object`, PurchaseOption::class.java) as PurchaseOption?
                    true
                }
            }

            "scenario" -> {
                run {
                    objectT.scenario = JacksonJsoner.readEnum(AmountExceedNewInitData.Scenario::class.java, jp.getValueAsString()) as AmountExceedNewInitData.Scenario?
                    true
                }
            }

            "stateForReplacement" -> {
                run {
                    objectT.stateForReplacement = JacksonJsoner.readObject(jp, `object`, CertificateActivationResultState::class.java) as CertificateActivationResultState?
                    true
                }
            }

            "subscriptionId" -> {
                run {
                    objectT.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                    true
                }
            }

            "subscriptionName" -> {
                run {
                    objectT.subscriptionName = jp.getValueAsString()
                    true
                }
            }

            else -> false
        }
    }

    /**
     * Writes every field in the same alphabetical order read() consumes them. Enums go through
     * writeEnum and nested objects through Serializer.write with their declared class, so the
     * reader can apply the matching decoder.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val objectT = `object` as AmountExceedNewInitData
        parcel.writeString(objectT.certificate)
        Serializer.writeEnum(parcel, objectT.certificateActivationType)
        parcel.writeLong(objectT.currentPsAccountId)
        Serializer.writeEnum(parcel, objectT.error)
        parcel.writeInt(objectT.errorCode)
        parcel.writeBoolean(objectT.hideNavigation)
        parcel.writeBoolean(objectT.isPopup)
        parcel.writeString(objectT.number)
        Serializer.write(parcel, objectT.paymentInitData, PaymentInitData::class.java)
        Serializer.writeEnum(parcel, objectT.paymentMethod)
        Serializer.writeEnum(parcel, objectT.paymentMethodType)
        Serializer.write(parcel, objectT.paymentOption, PaymentOption::class.java)
        Serializer.write(parcel, objectT.purchase, IviPurchase::class.java)
        Serializer.write(parcel, objectT.purchaseOption, PurchaseOption::class.java)
        Serializer.writeEnum(parcel, objectT.scenario)
        Serializer.write(parcel, objectT.stateForReplacement, CertificateActivationResultState::class.java)
        parcel.writeInt(objectT.subscriptionId)
        parcel.writeString(objectT.subscriptionName)
    }

    /**
     * Builds a new instance field by field. Strings, enums, booleans and errorCode are assigned
     * directly, which is enough because strings are immutable and enum constants are singletons.
     * Nested objects and the two id fields are passed through Copier.cloneObject with their class.
     */
    override fun clone(`object`: Any?): Any? {
        val objectT = `object` as AmountExceedNewInitData
        val cloneObject = AmountExceedNewInitData()
        cloneObject.certificate = objectT.certificate
        cloneObject.certificateActivationType = objectT.certificateActivationType
        // Long::class.javaObjectType is the boxed java.lang.Long class, not the primitive long.
        cloneObject.currentPsAccountId = Copier.cloneObject(Long::class.javaObjectType, objectT.currentPsAccountId) as Long?
        cloneObject.error = objectT.error
        cloneObject.errorCode = objectT.errorCode
        cloneObject.hideNavigation = objectT.hideNavigation
        cloneObject.isPopup = objectT.isPopup
        cloneObject.number = objectT.number
        cloneObject.paymentInitData = Copier.cloneObject(PaymentInitData::class.java, objectT.paymentInitData) as PaymentInitData?
        cloneObject.paymentMethod = objectT.paymentMethod
        cloneObject.paymentMethodType = objectT.paymentMethodType
        cloneObject.paymentOption = Copier.cloneObject(PaymentOption::class.java, objectT.paymentOption) as PaymentOption?
        cloneObject.purchase = Copier.cloneObject(IviPurchase::class.java, objectT.purchase) as IviPurchase?
        cloneObject.purchaseOption = Copier.cloneObject(PurchaseOption::class.java, objectT.purchaseOption) as PurchaseOption?
        cloneObject.scenario = objectT.scenario
        cloneObject.stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, objectT.stateForReplacement) as CertificateActivationResultState?
        cloneObject.subscriptionId = Copier.cloneObject(Int::class.javaObjectType, objectT.subscriptionId) as Int?
        cloneObject.subscriptionName = objectT.subscriptionName
        return cloneObject
    }

    override fun getCurrentVersion(): Int {
        return 820454191
    }

    /**
     * Returns an array of the given length filled with nulls; zero gives an empty array and a
     * negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AmountExceedNewInitData>(size)
    }

    /**
     * Compares all eighteen fields in declaration order and stops at the first difference.
     * Kotlin's != calls equals() on nested objects and treats two nulls as equal. Both arguments
     * are cast, so a null or foreign argument throws instead of returning false.
     */
    override fun equals(objectT: BaseValue?, object2: Any?): Boolean {
        val objectT = objectT as AmountExceedNewInitData
        val object2 = object2 as AmountExceedNewInitData
        if (objectT.certificate != object2.certificate) return false
        if (objectT.certificateActivationType != object2.certificateActivationType) return false
        if (objectT.currentPsAccountId != object2.currentPsAccountId) return false
        if (objectT.error != object2.error) return false
        if (objectT.errorCode != object2.errorCode) return false
        if (objectT.hideNavigation != object2.hideNavigation) return false
        if (objectT.isPopup != object2.isPopup) return false
        if (objectT.number != object2.number) return false
        if (objectT.paymentInitData != object2.paymentInitData) return false
        if (objectT.paymentMethod != object2.paymentMethod) return false
        if (objectT.paymentMethodType != object2.paymentMethodType) return false
        if (objectT.paymentOption != object2.paymentOption) return false
        if (objectT.purchase != object2.purchase) return false
        if (objectT.purchaseOption != object2.purchaseOption) return false
        if (objectT.scenario != object2.scenario) return false
        if (objectT.stateForReplacement != object2.stateForReplacement) return false
        if (objectT.subscriptionId != object2.subscriptionId) return false
        if (objectT.subscriptionName != object2.subscriptionName) return false
        return true
    }

    /**
     * Folds the same eighteen fields as equals() into one value by result = 31 * result +
     * fieldHash, starting from 1. It stays consistent with equals() as long as the nested types
     * keep their own equals/hashCode contract. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(objectT: BaseValue?): Int {
        var result = 1
        val objectT = objectT as AmountExceedNewInitData
        // Example: if certificate hashes to 5, result becomes 31 * 1 + 5 = 36, and the next field
        // starts from 36 * 31.
        result = 31 * result + objectT.certificate.hashCode()
        result = 31 * result + objectT.certificateActivationType.hashCode()
        result = 31 * result + objectT.currentPsAccountId.hashCode()
        result = 31 * result + objectT.error.hashCode()
        // errorCode is an Int, so it is added as its own hash value.
        result = 31 * result + objectT.errorCode
        // Booleans contribute 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + (if (objectT.hideNavigation) 1231 else 1237)
        result = 31 * result + if (objectT.isPopup) 1231 else 1237
        result = 31 * result + objectT.number.hashCode()
        result = 31 * result + objectT.paymentInitData.hashCode()
        result = 31 * result + objectT.paymentMethod.hashCode()
        result = 31 * result + objectT.paymentMethodType.hashCode()
        result = 31 * result + objectT.paymentOption.hashCode()
        result = 31 * result + objectT.purchase.hashCode()
        result = 31 * result + objectT.purchaseOption.hashCode()
        result = 31 * result + objectT.scenario.hashCode()
        result = 31 * result + objectT.stateForReplacement.hashCode()
        result = 31 * result + objectT.subscriptionId.hashCode()
        result = 31 * result + objectT.subscriptionName.hashCode()
        return result
    }
}
