/*
 * Maps AudioConfig's single timeout between JSON and Parcel, and copies, compares and hashes it.
 * The JSON key timeout_for_one_element_sec differs from the property name timeoutForOneItemSec,
 * and it is the same string that getFieldsParameter returns.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.AudioConfig

class AudioConfigObjectMap : ObjectMap<AudioConfig> {
    override fun create(): AudioConfig {
        return AudioConfig()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioConfig>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val objectIn = obj as AudioConfig
        parcel.writeInt(objectIn.timeoutForOneItemSec)
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, container: JsonNode): Boolean {
        val objectIn = obj as AudioConfig
        // Returns the when result directly: true after the timeout is parsed with
        // JacksonJsoner.tryParseInteger, and false for any other key.
        return when (fieldName) {
            "timeout_for_one_element_sec" -> {
                objectIn.timeoutForOneItemSec = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> false
        }
    }

    override fun read(obj: Any, parcel: Parcel) {
        val objectOut = obj as AudioConfig
        // Reads back the single int that write puts in the Parcel.
        objectOut.timeoutForOneItemSec = parcel.readInt()
    }

    override fun clone(obj: Any): AudioConfig {
        val objectIn = obj as AudioConfig
        val objectOut = AudioConfig()
        objectOut.timeoutForOneItemSec = objectIn.timeoutForOneItemSec
        return objectOut
    }

    override fun equals(objectValue: BaseValue, objectForCompare: Any): Boolean {
        return (objectValue as AudioConfig).timeoutForOneItemSec == (objectForCompare as AudioConfig).timeoutForOneItemSec
    }

    /**
     * Computes 31 * 1 + timeout, the same fold the larger maps use, applied to one field. The
     * elvis turns a null timeout into 0, so a timeout of 10 hashes to 41 and null hashes to 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val hash = 31
        return hash + (value as AudioConfig).timeoutForOneItemSec.run { this ?: 0 }
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String {
        return "timeout_for_one_element_sec"
    }

}
