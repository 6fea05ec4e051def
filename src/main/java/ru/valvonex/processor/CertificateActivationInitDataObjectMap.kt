/*
 * Converts CertificateActivationInitData between a Parcel, JSON fields and a copy, and gives
 * equality and hashing over its nine fields. Parcel read and write walk the fields in the same
 * alphabetical order: certificate, five booleans, openedFrom, stateForReplacement, then type, and
 * the two must stay in step. The enums openedFrom and type use Serializer.readEnum and writeEnum
 * on the Parcel, and JacksonJsoner.readEnum on the JSON string value. The nested
 * stateForReplacement goes through the object helpers of Serializer, Copier and JacksonJsoner with
 * CertificateActivationResultState as its class.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class CertificateActivationInitDataObjectMap : ObjectMap<CertificateActivationInitData> {
    /**
     * Reads the string and booleans straight from the parcel. The enum and nested-object reads are
     * cast to nullable types, so a null from them is stored as is.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as CertificateActivationInitData
        obj.certificate = parcel.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isAutoActivate = parcel.readBoolean()
        obj.isHidden = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.needToShowPopupIfNoConnection = parcel.readBoolean()
        obj.openedFrom = Serializer.readEnum(parcel, NavigationContext::class.java) as NavigationContext?
        obj.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java) as CertificateActivationResultState?
        obj.type = Serializer.readEnum(parcel, CertificateActivationType::class.java) as CertificateActivationType?
    }

    /**
     * Dispatches on the JSON field name. True means the value was consumed; false means the name
     * is not one of the nine fields and nothing was set.
     */
    override fun read(field: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as CertificateActivationInitData
        when (field) {
            "stateForReplacement" -> {
                // Builds the nested state with JacksonJsoner.readObject from the parser and node,
                // passing its class explicitly.
                obj.stateForReplacement = JacksonJsoner.readObject(parser, node, CertificateActivationResultState::class.java) as CertificateActivationResultState?
                return true
            }

            "isHidden" -> {
                obj.isHidden = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "type" -> {
                // Looks up the enum from the token's string value and stores the result as
                // nullable, so whatever JacksonJsoner.readEnum returns for an unmatched name lands
                // in type.
                obj.type = JacksonJsoner.readEnum(CertificateActivationType::class.java, parser.valueAsString) as CertificateActivationType?
                return true
            }

            "openedFrom" -> {
                obj.openedFrom = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString) as NavigationContext?
                return true
            }

            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isAutoActivate" -> {
                obj.isAutoActivate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "needToShowPopupIfNoConnection" -> {
                obj.needToShowPopupIfNoConnection = JacksonJsoner.tryParseBoolean(parser)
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
     * Copies only stateForReplacement through Copier.cloneObject. Enum constants are single
     * instances and the string is immutable, so those and the booleans are assigned directly.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as CertificateActivationInitData
        val clonedObject = CertificateActivationInitData()
        clonedObject.certificate = obj.certificate
        clonedObject.hideNavigation = obj.hideNavigation
        clonedObject.isAutoActivate = obj.isAutoActivate
        clonedObject.isHidden = obj.isHidden
        clonedObject.isPopup = obj.isPopup
        clonedObject.needToShowPopupIfNoConnection = obj.needToShowPopupIfNoConnection
        clonedObject.openedFrom = obj.openedFrom
        clonedObject.stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, obj.stateForReplacement) as CertificateActivationResultState?
        clonedObject.type = obj.type
        return clonedObject
    }

    override fun create(): Any {
        return CertificateActivationInitData()
    }

    /**
     * Returns a CertificateActivationInitData array of the requested size with every slot null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CertificateActivationInitData>(size)
    }

    /**
     * Compares nullable fields with Objects.equals, which is true when both sides are null;
     * stateForReplacement relies on its own equals.
     */
    override fun equals(`object`: BaseValue, value: Any): Boolean {
        val obj = `object` as CertificateActivationInitData
        val another = value as CertificateActivationInitData
        return (Objects.equals(obj.certificate, another.certificate)) && (obj.hideNavigation == another.hideNavigation) && (obj.isAutoActivate == another.isAutoActivate) && (obj.isHidden == another.isHidden) && (obj.isPopup == another.isPopup) && (obj.needToShowPopupIfNoConnection == another.needToShowPopupIfNoConnection) && (Objects.equals(obj.openedFrom, another.openedFrom)) && (Objects.equals(obj.stateForReplacement, another.stateForReplacement)) && (Objects.equals(obj.type, another.type))
    }

    override fun getCurrentVersion(): Int = 580872773

    override fun getFieldsParameter(): String? = null

    /**
     * Hashes the same fields in the same order as equals, so equal objects hash equally.
     * Objects.hashCode returns 0 for null. Example: a null certificate starts the result at 31,
     * and hideNavigation = false then gives 31 * 31 + 1237 = 2198.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CertificateActivationInitData
        var result = 31 + Objects.hashCode(obj.certificate)
        result = 31 * result + (if (obj.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (obj.isAutoActivate) 1231 else 1237)
        result = 31 * result + (if (obj.isHidden) 1231 else 1237)
        result = 31 * result + (if (obj.isPopup) 1231 else 1237)
        result = 31 * result + (if (obj.needToShowPopupIfNoConnection) 1231 else 1237)
        result = 31 * result + Objects.hashCode(obj.openedFrom)
        result = 31 * result + Objects.hashCode(obj.stateForReplacement)
        result = 31 * result + Objects.hashCode(obj.type)
        return result
    }

    /**
     * Defines the Parcel layout that read expects. Each enum goes through writeEnum, so read must
     * call readEnum at the same position.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as CertificateActivationInitData
        parcel.writeString(obj.certificate)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isAutoActivate)
        parcel.writeBoolean(obj.isHidden)
        parcel.writeBoolean(obj.isPopup)
        parcel.writeBoolean(obj.needToShowPopupIfNoConnection)
        Serializer.writeEnum(parcel, obj.openedFrom)
        Serializer.write(parcel, obj.stateForReplacement, CertificateActivationResultState::class.java)
        Serializer.writeEnum(parcel, obj.type)
    }
}
