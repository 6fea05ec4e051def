/*
 * Converts LinkLoaderState, whose only field is the isLoading flag, to and from a sequential
 * Parcel and JSON, and gives it copy, equality and hashing. create() yields the blank instance
 * that either read() fills in place, and write() emits the single boolean that read(Object,
 * Parcel) consumes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.link.LinkLoaderState

@StabilityInferred(parameters = 0)
class LinkLoaderStateObjectMap : ObjectMap<LinkLoaderState> {
    override fun create() = LinkLoaderState()

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LinkLoaderState
        `object`.isLoading = parcel.readBoolean()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        `object` as LinkLoaderState
        // Only the key isLoading is recognised; any other key returns false and changes nothing.
        return when (field) {
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LinkLoaderState
        parcel.writeBoolean(`object`.isLoading)
    }

    override fun getCurrentVersion() = 411999259

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): LinkLoaderState {
        src as LinkLoaderState
        val dst = LinkLoaderState()
        dst.isLoading = src.isLoading
        return dst
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as LinkLoaderState
        rhs as LinkLoaderState
        return lhs.isLoading == rhs.isLoading
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as LinkLoaderState
        var result = 1
        // Only two hashes are possible: true gives 31 + 1231 = 1262 and false gives 31 + 1237 =
        // 1268.
        result = result * 31 + `object`.isLoading.hashCode()
        return result
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LinkLoaderState>(size)
}
