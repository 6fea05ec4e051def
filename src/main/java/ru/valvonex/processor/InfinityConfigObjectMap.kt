/*
 * Maps InfinityConfig's two timeout values to and from a Parcel and JSON, with equality, hashing
 * and copying over the same two fields. The Parcel write and read must keep the full-reload
 * timeout first and the per-item timeout second. If the two were swapped on only one side, the
 * values would silently exchange.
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
import ru.valvonex.models.InfinityConfig

class InfinityConfigObjectMap : ObjectMap<InfinityConfig> {
    override fun create(): InfinityConfig? {
        return InfinityConfig()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityConfig>(size)
    }

    override fun write(`object`: Any, to: Parcel) {
        val config = `object` as InfinityConfig
        to.writeInt(config.timeoutForFullReloadSec)
        to.writeInt(config.timeoutForOneFlowItemSec)
    }

    override fun read(`object`: Any, from: Parcel) {
        val config = `object` as InfinityConfig
        config.timeoutForFullReloadSec = from.readInt()
        config.timeoutForOneFlowItemSec = from.readInt()
    }

    /**
     * The JSON key timeout_for_one_element_sec fills timeoutForOneFlowItemSec, so the key and the
     * property name differ here. Both keys are matched exactly, and any other name returns false
     * with nothing changed.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val config = `object` as InfinityConfig
        var tokenResult = true
        when (fieldName) {
            "timeout_for_full_reload_sec" -> config.timeoutForFullReloadSec = JacksonJsoner.tryParseInteger(parser)
            "timeout_for_one_element_sec" -> config.timeoutForOneFlowItemSec = JacksonJsoner.tryParseInteger(parser)
            else -> tokenResult = false
        }
        return tokenResult
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val one = value as InfinityConfig
        val another = other as InfinityConfig
        return Objects.equals(one.timeoutForFullReloadSec, another.timeoutForFullReloadSec) && Objects.equals(one.timeoutForOneFlowItemSec, another.timeoutForOneFlowItemSec)
    }

    /**
     * With both timeouts at 10, the hash is (1*31+10)*31+10 = 1281.
     */
    override fun hashCode(value: BaseValue): Int {
        val config = value as InfinityConfig
        var hash = 1
        hash = hash * 31 + Objects.hashCode(config.timeoutForFullReloadSec)
        hash = hash * 31 + Objects.hashCode(config.timeoutForOneFlowItemSec)
        return hash
    }

    override fun clone(`object`: Any): Any {
        val source = `object` as InfinityConfig
        val result = InfinityConfig()
        // Both values go through Copier.cloneObject with the boxed Integer class rather than plain
        // assignment.
        result.timeoutForFullReloadSec = Copier.cloneObject(Int::class.javaObjectType, source.timeoutForFullReloadSec)
        result.timeoutForOneFlowItemSec = Copier.cloneObject(Int::class.javaObjectType, source.timeoutForOneFlowItemSec)
        return result
    }

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    /**
     * Lists exactly the two JSON keys matched by the JSON read above, separated by a comma.
     */
    override fun getFieldsParameter(): String {
        return "timeout_for_full_reload_sec,timeout_for_one_element_sec"
    }
}
