/*
 * Maps ConfirmCodeRequest between JSON, a Parcel byte stream and in-memory copies, and gives it
 * value equality and hashing over its three fields: code, device and device_id. JSON is read one
 * label at a time through read(label, ...). The Parcel pair write/read must visit the fields in
 * the same order, code then device then device_id, because nothing in the stream names them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ConfirmCodeRequest

class ConfirmCodeRequestObjectMap : ObjectMap<ConfirmCodeRequest> {
    override fun getCurrentVersion(): Int {
        return -1141713495
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return ConfirmCodeRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ConfirmCodeRequest>(size)
    }

    /**
     * Sets at most one field per call, chosen by the JSON key. It returns true when the key is
     * code, device or device_id, and false for any other key, leaving parent unchanged.
     */
    override fun read(label: String, parent: Any, jp: JsonParser, node: JsonNode): Boolean {
        run {
            when (label) {
                "code" -> {
                    (parent as ConfirmCodeRequest).code = jp.valueAsString
                    return true
                }

                "device" -> {
                    (parent as ConfirmCodeRequest).device = jp.valueAsString
                    return true
                }

                "device_id" -> {
                    (parent as ConfirmCodeRequest).device_id = JacksonJsoner.tryParseLong(jp)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Any change to the order or types written here must be made in read(objToLoad, parcel) below
     * as well, or later fields are read from the wrong bytes.
     */
    override fun write(objToStore: Any, parcel: Parcel) {
        parcel.writeString((objToStore as ConfirmCodeRequest).code)
        parcel.writeString(objToStore.device)
        parcel.writeLong((objToStore).device_id)
    }

    override fun read(objToLoad: Any, parcel: Parcel) {
        (objToLoad as ConfirmCodeRequest).code = parcel.readString()
        objToLoad.device = parcel.readString()
        objToLoad.device_id = parcel.readLong()
    }

    override fun clone(value: Any): Any {
        val clone: ConfirmCodeRequest = ConfirmCodeRequest()
        clone.code = (value as ConfirmCodeRequest).code
        clone.device = value.device
        clone.device_id = Copier.cloneObject(Long::class.javaObjectType, value.device_id) as Long
        return clone
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        return java.util.Objects.equals((lhs as ConfirmCodeRequest).code, (rhs as ConfirmCodeRequest).code) &&
                java.util.Objects.equals(lhs.device, rhs.device) &&
                java.util.Objects.equals(lhs.device_id, rhs.device_id)
    }

    /**
     * Folds the same three fields that equals compares, using the 31-multiplier pattern. Example
     * with code and device null and device_id 5: 1, then 31, then 961, then 31 * 961 + 5 = 29796.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + java.util.Objects.hashCode((value as ConfirmCodeRequest).code)
        result = 31 * result + java.util.Objects.hashCode(value.device)
        result = 31 * result + java.util.Objects.hashCode(value.device_id)
        return result
    }
}
