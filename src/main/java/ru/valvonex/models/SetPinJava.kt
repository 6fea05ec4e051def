/*
 * Carries a pin and a map from uids to a flag. Its write step puts that map into the writer's JSON
 * object through Jsoner.putMap, under the key held in UIDS_TO_SET_PIN_REQUIRED.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import org.json.JSONObject

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SetPinJava : BaseValue(), CustomJsonable {
    @Value
    @JvmField
    var pin: String? = null
    @Value
    @JvmField
    var uids_to_set_pin_required: Map<Long, Boolean>? = null

    /**
     * An instance constant whose text equals the map field's own name, used as the key on write.
     */
    @JvmField
    val UIDS_TO_SET_PIN_REQUIRED: String = "uids_to_set_pin_required"

    override fun read(reader: JsonableReader) { }

    override fun write(writer: JsonableWriter) {
        // The cast assumes the writer's mData is a JSONObject, and any other type throws
        // ClassCastException here.
        Jsoner.putMap(writer.mData as JSONObject, UIDS_TO_SET_PIN_REQUIRED, uids_to_set_pin_required)
    }

}
