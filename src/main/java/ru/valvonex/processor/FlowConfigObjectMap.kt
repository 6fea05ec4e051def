/*
 * Maps a FlowConfig, which holds a segment name and two timeouts in seconds, to and from a Parcel
 * and snake_case JSON fields, and also copies, compares and hashes it. Both read and write use the
 * parcel order segment string, full-reload timeout, then per-item timeout. getFieldsParameter
 * returns the accepted JSON keys as a comma-separated list.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.FlowConfig

class FlowConfigObjectMap : ObjectMap<FlowConfig> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowConfig
        value.segmentToShowFlowOnStart = parcel.readString()
        value.timeoutForFullReloadSec = parcel.readInt()
        // Must mirror write: the string, then the full-reload timeout, then the per-item timeout.
        value.timeoutForOneFlowItemSec = parcel.readInt()
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as FlowConfig
        when (fieldName) {
            "segment_to_show_flow_on_start" -> {
                value.segmentToShowFlowOnStart = jp.valueAsString
                return true
            }
            "timeout_for_full_reload_sec" -> {
                value.timeoutForFullReloadSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "timeout_for_one_element_sec" -> {
                value.timeoutForOneFlowItemSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        val oldObject = `object` as FlowConfig
        val object1 = FlowConfig()
        object1.segmentToShowFlowOnStart = oldObject.segmentToShowFlowOnStart
        // The timeouts are nullable Ints, copied through Copier as boxed values, while the segment
        // string is shared as it is.
        object1.timeoutForFullReloadSec = Copier.cloneObject(Int::class.javaObjectType, oldObject.timeoutForFullReloadSec) as Int?
        object1.timeoutForOneFlowItemSec = Copier.cloneObject(Int::class.javaObjectType, oldObject.timeoutForOneFlowItemSec) as Int?
        return object1
    }

    override fun create(): Any {
        return FlowConfig()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowConfig>(size)
    }

    override fun getFieldsParameter(): String? {
        // Lists the same three keys that read(fieldName, ...) matches, so keep the two in step.
        return "segment_to_show_flow_on_start,timeout_for_full_reload_sec,timeout_for_one_element_sec"
    }

    override fun equals(`object`: BaseValue, obj: Any?): Boolean {
        val object1 = `object` as FlowConfig
        val object2 = obj as FlowConfig
        // All three fields must match, and a null equals only another null.
        return Objects.equals(object1.segmentToShowFlowOnStart, object2.segmentToShowFlowOnStart) && Objects.equals(object1.timeoutForFullReloadSec, object2.timeoutForFullReloadSec) && Objects.equals(object1.timeoutForOneFlowItemSec, object2.timeoutForOneFlowItemSec)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val object1 = `object` as FlowConfig
        var result = 1
        result = 31 * result + Objects.hashCode(object1.segmentToShowFlowOnStart)
        result = 31 * result + Objects.hashCode(object1.timeoutForFullReloadSec)
        // For a null segment and both timeouts at 10: 31 + 0 = 31, then 31 * 31 + 10 = 971, then
        // 971 * 31 + 10 = 30111.
        result = 31 * result + Objects.hashCode(object1.timeoutForOneFlowItemSec)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowConfig
        parcel.writeString(value.segmentToShowFlowOnStart)
        parcel.writeInt(value.timeoutForFullReloadSec)
        parcel.writeInt(value.timeoutForOneFlowItemSec)
    }

    override fun getCurrentVersion(): Int {
        return -1850739094
    }
}
