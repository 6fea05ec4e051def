/*
 * Serves as the ObjectMap for LinkSberPayQrCodeState, whose one handled field is qrCodeUrl. It
 * creates instances and typed arrays, copies, compares and hashes them, and moves qrCodeUrl
 * through a Parcel or a JSON parser. The map keeps no state of its own, so one instance can serve
 * any number of objects. The parcel layout is a single string, and read must consume exactly what
 * write emits.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.payment.LinkSberPayQrCodeState

@StabilityInferred(parameters = 0)
class LinkSberPayQrCodeStateObjectMap : ObjectMap<LinkSberPayQrCodeState> {
    
    override fun getCurrentVersion(): Int = 366142910
    
    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = LinkSberPayQrCodeState()
    
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LinkSberPayQrCodeState>(size) as Array<Any?>
    
    override fun clone(_obj: Any?): Any {
        val obj = _obj as LinkSberPayQrCodeState
        val copy = LinkSberPayQrCodeState()
        copy.qrCodeUrl = obj.qrCodeUrl
        return copy
    }
    
    override fun equals(value: BaseValue?, _obj: Any?): Boolean {
        val value = value as LinkSberPayQrCodeState
        val obj = _obj as LinkSberPayQrCodeState
        return java.util.Objects.equals(value.qrCodeUrl, obj.qrCodeUrl)
    }
    
    override fun read(obj: Any?, parcel: Parcel) {
        val obj = obj as LinkSberPayQrCodeState
        obj.qrCodeUrl = parcel.readString()
    }
    
    override fun write(obj: Any?, parcel: Parcel) {
        val obj = obj as LinkSberPayQrCodeState
        parcel.writeString(obj.qrCodeUrl)
    }
    
    override fun hashCode(value: BaseValue?): Int {
        val value = value as LinkSberPayQrCodeState
        var hash = 1
        // Starting from 1, a null qrCodeUrl gives 31 * 1 + 0 = 31. Two states that are equal under
        // equals always hash alike.
        hash = 31 * hash + java.util.Objects.hashCode(value.qrCodeUrl)
        return hash
    }
    
    /**
     * A null key or any key other than qrCodeUrl falls to else and returns false, leaving obj
     * untouched.
     */
    override fun read(key: String?, _obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        val obj = _obj as LinkSberPayQrCodeState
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
