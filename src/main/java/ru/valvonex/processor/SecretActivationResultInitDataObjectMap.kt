/*
 * Maps a SecretActivationResultInitData to and from JSON and a Parcel, and gives it equality,
 * hashing and copying through the ObjectMap contract. The data holds a result type, an error code
 * and description, nested certificate and purchase objects, a certificate string and two boolean
 * flags. JSON input is applied one field name at a time, while the Parcel path writes and reads
 * all eight properties in one alphabetical order. errorCode and the two flags are non-null values:
 * they go through writeInt and writeBoolean, and they are compared and hashed without null checks.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData

@StabilityInferred(parameters = 0)
class SecretActivationResultInitDataObjectMap : ObjectMap<SecretActivationResultInitData> {
    /**
     * Sets the property named by fieldName and returns true, or returns false for any other name.
     * The number and flags use the tryParse helpers on the parser, nested objects use readObject,
     * and type uses readEnum on the value's text.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, tree: JsonNode): Boolean {
        value as SecretActivationResultInitData
        when (fieldName) {
            "type" -> {
                value.type = JacksonJsoner.readEnum<ResultType?>(
                    ResultType::class.java,
                    jp.valueAsString
                )
                return true
            }

            "errorCode" -> {
                value.errorCode = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "activationResult" -> {
                value.activationResult = JacksonJsoner.readObject<IviCertificate?>(jp, tree, IviCertificate::class.java)
                return true
            }

            "hideNavigation" -> {
                value.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "purchase" -> {
                value.purchase = JacksonJsoner.readObject<IviPurchase?>(jp, tree, IviPurchase::class.java)
                return true
            }

            "errorDescription" -> {
                value.errorDescription = jp.valueAsString
                return true
            }

            "certificate" -> {
                value.certificate = jp.valueAsString
                return true
            }

            "isPopup" -> {
                value.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    /**
     * Reads the eight properties in the order write stored them. errorCode and the flags come back
     * as a raw int and booleans, so reordering either side would shift every later value.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as SecretActivationResultInitData
        value.activationResult = Serializer.read<IviCertificate?>(parcel, IviCertificate::class.java)
        value.certificate = parcel.readString()
        value.errorCode = parcel.readInt()
        value.errorDescription = parcel.readString()
        value.hideNavigation = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.purchase = Serializer.read<IviPurchase?>(parcel, IviPurchase::class.java)
        value.type = Serializer.readEnum<ResultType?>(parcel, ResultType::class.java)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Uses the 31-based accumulation from 1 over the fields in alphabetical order.
     * Objects.hashCode boxes errorCode and yields the int itself, so an errorCode of 404
     * contributes 404.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SecretActivationResultInitData
        val prime = 31
        var result = 1
        var hash: Int
        hash = Objects.hashCode(value.activationResult)
        result = prime * result + hash
        hash = Objects.hashCode(value.certificate)
        result = prime * result + hash
        hash = Objects.hashCode(value.errorCode)
        result = prime * result + hash
        hash = Objects.hashCode(value.errorDescription)
        result = prime * result + hash
        // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, so a true flag turns a running result r into 31 * r + 1231.
        hash = (if (value.hideNavigation) 1231 else 1237)
        result = prime * result + hash
        hash = (if (value.isPopup) 1231 else 1237)
        result = prime * result + hash
        hash = Objects.hashCode(value.purchase)
        result = prime * result + hash
        hash = Objects.hashCode(value.type)
        result = prime * result + hash
        return result
    }

    /**
     * All eight properties must match, and the || chain stops at the first mismatch. For nullable
     * properties two nulls count as equal. type is an enum and is compared by identity, errorCode
     * goes through Objects.equals, and the flags use plain !=. object_ must be a
     * SecretActivationResultInitData, or the cast throws.
     */
    override fun equals(value: BaseValue, object_: Any): Boolean {
        value as SecretActivationResultInitData
        val other = object_ as SecretActivationResultInitData
        if ((if (value.activationResult != null) value.activationResult != other.activationResult else other.activationResult != null) || (if (value.certificate != null) value.certificate != other.certificate else other.certificate != null) || !Objects.equals(value.errorCode, other.errorCode) || (if (value.errorDescription != null) value.errorDescription != other.errorDescription else other.errorDescription != null) || value.hideNavigation != other.hideNavigation || value.isPopup != other.isPopup || (if (value.purchase != null) value.purchase != other.purchase else other.purchase != null) || (if (value.type != null) value.type !== other.type else other.type != null)
        ) {
            return false
        }
        return true
    }

    /**
     * Writes in alphabetical order by property name, which is the order read(value, parcel)
     * expects.
     */
    override fun write(value: Any, parcel: Parcel) {
        value as SecretActivationResultInitData
        Serializer.write<IviCertificate?>(parcel, value.activationResult, IviCertificate::class.java)
        parcel.writeString(value.certificate)
        parcel.writeInt(value.errorCode)
        parcel.writeString(value.errorDescription)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        Serializer.write<IviPurchase?>(parcel, value.purchase, IviPurchase::class.java)
        Serializer.writeEnum(parcel, value.type)
    }

    override fun clone(input: Any): Any {
        input as SecretActivationResultInitData
        val result = SecretActivationResultInitData()
        result.activationResult = Copier.cloneObject<IviCertificate?>(IviCertificate::class.java, input.activationResult)
        result.certificate = input.certificate
        // errorCode is passed to Copier.cloneObject as a boxed Integer, named by
        // Int::class.javaObjectType. The certificate string, errorDescription, both flags and the
        // enum type are assigned directly.
        result.errorCode = Copier.cloneObject<Int>(Int::class.javaObjectType, input.errorCode)
        result.errorDescription = input.errorDescription
        result.hideNavigation = input.hideNavigation
        result.isPopup = input.isPopup
        result.purchase = Copier.cloneObject<IviPurchase?>(IviPurchase::class.java, input.purchase)
        result.type = input.type
        return result
    }

    override fun create(): Any {
        return SecretActivationResultInitData()
    }

    override fun getCurrentVersion(): Int {
        return -1238321811
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SecretActivationResultInitData>(size)
    }
}
