package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.link.LinkLoaderState

@StabilityInferred(parameters = 0)
class LinkLoaderStateObjectMap : ObjectMap<LinkLoaderState> {
    override fun create() = LinkLoaderState()

    /**
     * Must mirror write(). A single boolean is the whole parcel payload for this state.
     */
    override fun read(`object`: LinkLoaderState, parcel: Parcel) {
        `object`.isLoading = parcel.readBoolean()
    }

    /**
     * Any name other than "isLoading" returns false and leaves the object unchanged.
     */
    override fun read(field: String, `object`: LinkLoaderState, parser: JsonParser, ctx: JsonNode): Boolean {
        return when (field) {
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun write(`object`: LinkLoaderState, parcel: Parcel) {
        parcel.writeBoolean(`object`.isLoading)
    }

    override fun getCurrentVersion() = 411999259

    override fun getFieldsParameter(): String? = null

    override fun clone(src: LinkLoaderState): LinkLoaderState {
        val dst = LinkLoaderState()
        dst.isLoading = src.isLoading
        return dst
    }

    override fun equals(lhs: LinkLoaderState, rhs: LinkLoaderState): Boolean =
            lhs.isLoading == rhs.isLoading

    /**
     * isLoading false gives 31 + 1237 = 1268, and true gives 31 + 1231 = 1262.
     */
    override fun hashCode(`object`: LinkLoaderState): Int {
        var result = 1
        result = result * 31 + `object`.isLoading.hashCode()
        return result
    }

    override fun createArray(size: Int): Array<LinkLoaderState?> = arrayOfNulls<LinkLoaderState>(size)
}
