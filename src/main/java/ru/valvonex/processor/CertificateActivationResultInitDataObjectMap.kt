/*
 * Converts CertificateActivationResultInitData between a Parcel, JSON fields and copies, and
 * defines equality and hashing over its eleven fields. The Parcel path visits fields
 * alphabetically from activationResult to type, and read must follow write exactly. The nested
 * objects activationResult, errorControls, purchase and stateForReplacement use the object helpers
 * of Serializer, Copier and JacksonJsoner with their classes, and the two enums use the enum
 * helpers. certificateActivationType and type are held non-null: both JSON branches and the Parcel
 * read of certificateActivationType force the value with !!, while the Parcel read of type falls
 * back to the value the instance already had.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Controls
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class CertificateActivationResultInitDataObjectMap : ObjectMap<CertificateActivationResultInitData> {
    /**
     * Reads in write's order and accepts null for the nested objects. If the parcel yields null
     * for type, the elvis keeps obj.type unchanged.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as CertificateActivationResultInitData
        obj.activationResult = Serializer.read(parcel, IviCertificate::class.java) as IviCertificate?
        obj.certificate = parcel.readString()
        // Forces readEnum's result non-null with !!. A null here throws NullPointerException
        // partway through, leaving the earlier fields already set.
        obj.certificateActivationType = (Serializer.readEnum(parcel, CertificateActivationType::class.java) as CertificateActivationType?)!!
        // errorCode is written with writeInt, so it is read back with readInt at exactly this
        // position.
        obj.errorCode = parcel.readInt()
        obj.errorControls = Serializer.read(parcel, Controls::class.java) as Controls?
        obj.errorDescription = parcel.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.purchase = Serializer.read(parcel, IviPurchase::class.java) as IviPurchase?
        obj.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java) as CertificateActivationResultState?
        obj.type = Serializer.readEnum(parcel, ResultType::class.java) as ResultType? ?: obj.type
    }

    /**
     * Returns true for the eleven known names and false for any other, with no change to the
     * object.
     */
    override fun read(field: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as CertificateActivationResultInitData
        when (field) {
            "errorControls" -> {
                obj.errorControls = JacksonJsoner.readObject(parser, node, Controls::class.java) as Controls?
                return true
            }

            "stateForReplacement" -> {
                obj.stateForReplacement = JacksonJsoner.readObject(parser, node, CertificateActivationResultState::class.java) as CertificateActivationResultState?
                return true
            }

            "type" -> {
                // If JacksonJsoner.readEnum returns null, !! throws NullPointerException. The
                // Parcel path differs here, since it keeps the old type on null.
                obj.type = (JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString) as ResultType?)!!
                return true
            }

            "certificateActivationType" -> {
                // Follows the same non-null rule as type: a null enum result throws instead of
                // being stored.
                obj.certificateActivationType = (JacksonJsoner.readEnum(CertificateActivationType::class.java, parser.valueAsString) as CertificateActivationType?)!!
                return true
            }

            "errorCode" -> {
                obj.errorCode = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "activationResult" -> {
                obj.activationResult = JacksonJsoner.readObject(parser, node, IviCertificate::class.java) as IviCertificate?
                return true
            }

            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "purchase" -> {
                obj.purchase = JacksonJsoner.readObject(parser, node, IviPurchase::class.java) as IviPurchase?
                return true
            }

            "errorDescription" -> {
                // Takes the token's text for errorDescription; a JSON null stores null.
                obj.errorDescription = parser.valueAsString
                return true
            }

            "certificate" -> {
                obj.certificate = parser.valueAsString
                return true
            }

            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Copies the nested objects through Copier.cloneObject, while the enums, strings and booleans
     * are assigned directly.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as CertificateActivationResultInitData
        val clonedObject = CertificateActivationResultInitData()
        clonedObject.activationResult = Copier.cloneObject(IviCertificate::class.java, obj.activationResult) as IviCertificate?
        clonedObject.certificate = obj.certificate
        clonedObject.certificateActivationType = obj.certificateActivationType
        // Passes errorCode through Copier.cloneObject with java.lang.Integer, which
        // Int::class.javaObjectType names, rather than assigning it plainly.
        clonedObject.errorCode = Copier.cloneObject(Int::class.javaObjectType, obj.errorCode) as Int?
        clonedObject.errorControls = Copier.cloneObject(Controls::class.java, obj.errorControls) as Controls?
        clonedObject.errorDescription = obj.errorDescription
        clonedObject.hideNavigation = obj.hideNavigation
        clonedObject.isPopup = obj.isPopup
        clonedObject.purchase = Copier.cloneObject(IviPurchase::class.java, obj.purchase) as IviPurchase?
        clonedObject.stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, obj.stateForReplacement) as CertificateActivationResultState?
        clonedObject.type = obj.type
        return clonedObject
    }

    override fun create(): Any {
        return CertificateActivationResultInitData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CertificateActivationResultInitData>(size)
    }

    /**
     * Compares every field except the two booleans through Objects.equals, including errorCode,
     * which is boxed for the call. Nested objects compare with their own equals.
     */
    override fun equals(`object`: BaseValue, value: Any): Boolean {
        val obj = `object` as CertificateActivationResultInitData
        val another = value as CertificateActivationResultInitData
        return (Objects.equals(obj.activationResult, another.activationResult)) && (Objects.equals(obj.certificate, another.certificate)) && (Objects.equals(obj.certificateActivationType, another.certificateActivationType)) && (Objects.equals(obj.errorCode, another.errorCode)) && (Objects.equals(obj.errorControls, another.errorControls)) && (Objects.equals(obj.errorDescription, another.errorDescription)) && (obj.hideNavigation == another.hideNavigation) && (obj.isPopup == another.isPopup) && (Objects.equals(obj.purchase, another.purchase)) && (Objects.equals(obj.stateForReplacement, another.stateForReplacement)) && (Objects.equals(obj.type, another.type))
    }

    override fun getCurrentVersion(): Int = -1816753185

    override fun getFieldsParameter(): String? = null

    /**
     * Hashes fields in the same order as equals. A boxed Int hashes to its own value, so errorCode
     * = 404 contributes 404 at its step, and null objects contribute 0. Example start: a null
     * activationResult gives 31, then a null certificate gives 31 * 31 + 0 = 961.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CertificateActivationResultInitData
        var result = 31 + Objects.hashCode(obj.activationResult)
        result = 31 * result + Objects.hashCode(obj.certificate)
        result = 31 * result + Objects.hashCode(obj.certificateActivationType)
        result = 31 * result + Objects.hashCode(obj.errorCode)
        result = 31 * result + Objects.hashCode(obj.errorControls)
        result = 31 * result + Objects.hashCode(obj.errorDescription)
        result = 31 * result + (if (obj.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (obj.isPopup) 1231 else 1237)
        result = 31 * result + Objects.hashCode(obj.purchase)
        result = 31 * result + Objects.hashCode(obj.stateForReplacement)
        result = 31 * result + Objects.hashCode(obj.type)
        return result
    }

    /**
     * Fixes the Parcel layout that read consumes. certificateActivationType goes through writeEnum
     * here, and read turns a null at that position into a NullPointerException via !!.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as CertificateActivationResultInitData
        Serializer.write(parcel, obj.activationResult, IviCertificate::class.java)
        parcel.writeString(obj.certificate)
        Serializer.writeEnum(parcel, obj.certificateActivationType)
        parcel.writeInt(obj.errorCode)
        Serializer.write(parcel, obj.errorControls, Controls::class.java)
        parcel.writeString(obj.errorDescription)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.write(parcel, obj.purchase, IviPurchase::class.java)
        Serializer.write(parcel, obj.stateForReplacement, CertificateActivationResultState::class.java)
        Serializer.writeEnum(parcel, obj.type)
    }
}
