/*
 * Serves as the ObjectMap for LinkSbpQrCodeState, which carries a single qrCodeUrl string. The map
 * can create instances and arrays, make a copy by field, compare and hash by that field, and move
 * it through a Parcel or a JSON parser. Its getCurrentVersion returns the same constant as the
 * SberPay QR map. Because the parcel holds just one string, read and write stay in step trivially.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.payment.LinkSbpQrCodeState

@StabilityInferred(parameters = 0)
class LinkSbpQrCodeStateObjectMap : ObjectMap<LinkSbpQrCodeState> {
    
    override fun getCurrentVersion(): Int = 366142910
    
    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = LinkSbpQrCodeState()
    
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LinkSbpQrCodeState>(size) as Array<Any?>
    
    override fun clone(_obj: Any?): Any {
        val obj = _obj as LinkSbpQrCodeState
        val copy = LinkSbpQrCodeState()
        copy.qrCodeUrl = obj.qrCodeUrl
        return copy
    }
    
    override fun equals(value: BaseValue?, _obj: Any?): Boolean {
        val value = value as LinkSbpQrCodeState
        val obj = _obj as LinkSbpQrCodeState
        return java.util.Objects.equals(value.qrCodeUrl, obj.qrCodeUrl)
    }
    
    override fun read(obj: Any?, parcel: Parcel) {
        val obj = obj as LinkSbpQrCodeState
        obj.qrCodeUrl = parcel.readString()
    }
    
    override fun write(obj: Any?, parcel: Parcel) {
        val obj = obj as LinkSbpQrCodeState
        parcel.writeString(obj.qrCodeUrl)
    }
    
    override fun hashCode(value: BaseValue?): Int {
        val value = value as LinkSbpQrCodeState
        var hash = 1
        // When qrCodeUrl is null, Objects.hashCode gives 0, so the result is 31. Otherwise the
        // result is 31 plus the string's own hash.
        hash = 31 * hash + java.util.Objects.hashCode(value.qrCodeUrl)
        return hash
    }
    
    /**
     * Only the key qrCodeUrl is consumed. Every other key, and a null key, returns false, and obj
     * is not changed.
     */
    override fun read(key: String?, _obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        val obj = _obj as LinkSbpQrCodeState
        when (key) {
            "qrCodeUrl" -> {
                obj.qrCodeUrl = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
}
