/*
 * Maps CreateCodeRequest, a device string plus a device_id number, between Parcel bytes and JSON,
 * and gives it clone, equals and hashCode. device_id is handled as a nullable boxed Long: hashCode
 * null-checks it, and clone routes it through Copier with the boxed Long class. The Parcel order
 * is device, then device_id, in both read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CreateCodeRequest

class CreateCodeRequestObjectMap : ObjectMap<CreateCodeRequest> {

    override fun getFieldsParameter(): String? = null

    override fun create(): CreateCodeRequest = CreateCodeRequest()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CreateCodeRequest>(size)

    override fun getCurrentVersion(): Int = 106855543

    override fun read(o: Any?, dest: Parcel) {
        val createCodeRequest = o as CreateCodeRequest
        createCodeRequest.device = dest.readString()
        createCodeRequest.device_id = dest.readLong()
    }

    override fun write(o: Any?, dest: Parcel) {
        val createCodeRequest = o as CreateCodeRequest
        dest.writeString(createCodeRequest.device)
        dest.writeLong(createCodeRequest.device_id)
    }

    override fun clone(o: Any?): CreateCodeRequest {
        val original = o as CreateCodeRequest
        return CreateCodeRequest().apply {
            device = original.device
            // Long::class.javaObjectType is java.lang.Long rather than the primitive long, which
            // matches a boxed value that may be null.
            device_id = Copier.cloneObject(Long::class.javaObjectType, original.device_id)
        }
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val model1 = value as CreateCodeRequest
        val model2 = o as CreateCodeRequest
        return (model1.device == model2.device
        && model1.device_id == model2.device_id)
    }

    override fun hashCode(value: BaseValue?): Int {
        val model = value as CreateCodeRequest
        var result = 1
        result = result * 31 +
                if (model.device != null) model.device.hashCode() else 0
        // A null device_id adds 0. Otherwise the Long's hashCode folds its high and low 32 bits
        // together with xor.
        result = result * 31 +
                if (model.device_id != null) model.device_id.hashCode() else 0
        return result
    }

    override fun read(fieldName: String, o: Any?, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val `object` = o as CreateCodeRequest

        // device_id is parsed with tryParseLong, and device takes the token's string value.
        // Unknown keys return false.
        when (fieldName) {
            "device" -> `object`.device = jp.valueAsString
            "device_id" -> `object`.device_id = JacksonJsoner.tryParseLong(jp)
            else -> return false
        }
        return true
    }
}
