/*
 * Serves as the ObjectMap for LinkSbpInitData, which has five fields: certificate, the
 * hideNavigation and isPopup flags, a nested CertificateActivationResultState and a
 * LinkSbpInitData.Type enum. clone, equals and hashCode each cover those same five fields, so a
 * copy compares equal to its source and hashes alike. The nested state is handled with its class
 * through Copier, Serializer and JacksonJsoner, and the enum through the enum helpers of
 * Serializer and JacksonJsoner. The order of steps in write fixes the parcel layout, and read must
 * follow that order step for step.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class LinkSbpInitDataObjectMap : ObjectMap<LinkSbpInitData> {
    
    override fun getCurrentVersion(): Int = 171615642
    
    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = LinkSbpInitData()
    
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LinkSbpInitData>(size) as Array<Any?>
    
    override fun clone(_obj: Any?): Any {
        val obj = _obj as LinkSbpInitData
        val copy = LinkSbpInitData()
        copy.certificate = obj.certificate
        copy.hideNavigation = obj.hideNavigation
        copy.isPopup = obj.isPopup
        // Unlike the plain fields around it, the nested state is passed to Copier.cloneObject
        // together with its class rather than assigned directly.
        copy.stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, obj.stateForReplacement)
        copy.type = obj.type
        return copy
    }
    
    override fun equals(value: BaseValue?, _obj: Any?): Boolean {
        val value = value as LinkSbpInitData
        val obj = _obj as LinkSbpInitData
        return java.util.Objects.equals(value.certificate, obj.certificate)
            && value.hideNavigation == obj.hideNavigation
            && value.isPopup == obj.isPopup
            && java.util.Objects.equals(value.stateForReplacement, obj.stateForReplacement)
            && java.util.Objects.equals(value.type, obj.type)
    }
    
    /**
     * The fields are read in the same sequence that write emits them: string, boolean, boolean,
     * nested state, enum. Swapping any two of these steps would assign the parcel data to the
     * wrong fields.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val obj = obj as LinkSbpInitData
        obj.certificate = parcel.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java)
        obj.type = Serializer.readEnum(parcel, LinkSbpInitData.Type::class.java)
    }
    
    override fun write(obj: Any?, parcel: Parcel) {
        val obj = obj as LinkSbpInitData
        parcel.writeString(obj.certificate)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.write(parcel, obj.stateForReplacement, CertificateActivationResultState::class.java)
        Serializer.writeEnum(parcel, obj.type)
    }
    
    override fun hashCode(value: BaseValue?): Int {
        val value = value as LinkSbpInitData
        var hash = 1
        hash = 31 * hash + java.util.Objects.hashCode(value.certificate)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        // Suppose every reference field is null and both flags are false. The hash then goes 1 →
        // 31 → 2198 → 69375 → 2150625 → 66669375.
        hash = 31 * hash + (if (value.hideNavigation) 1231 else 1237)
        hash = 31 * hash + (if (value.isPopup) 1231 else 1237)
        hash = 31 * hash + java.util.Objects.hashCode(value.stateForReplacement)
        hash = 31 * hash + java.util.Objects.hashCode(value.type)
        return hash
    }
    
    override fun read(key: String?, _obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        val obj = _obj as LinkSbpInitData
        when (key) {
            "certificate" -> {
                obj.certificate = jp!!.valueAsString
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            }
            "stateForReplacement" -> {
                // The nullable cast lets a null result from readObject be stored as null in
                // stateForReplacement.
                obj.stateForReplacement = JacksonJsoner.readObject(jp, root, CertificateActivationResultState::class.java) as CertificateActivationResultState?
            }
            "type" -> {
                // The parser's text is resolved as a LinkSbpInitData.Type constant. If readEnum
                // yields null, the !! throws NullPointerException instead of storing null.
                obj.type = (JacksonJsoner.readEnum(LinkSbpInitData.Type::class.java, jp!!.valueAsString) as LinkSbpInitData.Type?)!!
            }
            else -> {
                return false
            }
        }
        return true
    }
}
