/*
 * Maps BannerState, which holds only an imageUrl string, to and from a Parcel and a JSON stream,
 * and gives copying, equality and hashing on that single property. With one field there is no
 * order to keep between write and read, and getFieldsParameter returns null.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BannerState

@StabilityInferred(parameters = 0)
class BannerStateObjectMap : ObjectMap<BannerState> {
    override fun getCurrentVersion() = 366142910

    override fun read(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BannerState).let {
            it.imageUrl = parcel.readString()
        }
    }

    override fun write(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BannerState).let {
            parcel.writeString(it.imageUrl)
        }
    }

    /**
     * Only the imageUrl key is consumed; any other key returns false and the object is not
     * touched.
     */
    override fun read(
        field: String,
        o: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        (o as BannerState).let {
            when (field) {
                "imageUrl" -> it.imageUrl = jp.valueAsString
                else -> return false
            }
        }
        return true
    }

    @Suppress("NAME_SHADOWING")
    override fun clone(o: Any): BannerState =
        (o as BannerState).let { o ->
            BannerState().also {
                it.imageUrl = o.imageUrl
            }
        }

    override fun create() = BannerState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BannerState>(size)

    /**
     * Two objects are equal when their imageUrl values match by content or are both null. A null
     * argument fails at the cast.
     */
    override fun equals(
        lObject: BaseValue?,
        rObject: Any?,
    ) = (
        (lObject as BannerState).let { l ->
            (rObject as BannerState).let { r ->
                l.imageUrl == r.imageUrl
            }
        }
    )

    /**
     * A null imageUrl gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's hash,
     * wrapping on overflow.
     */
    override fun hashCode(lObject: BaseValue?) = (
        (lObject as BannerState).let {
            val result = 1
            31 * result + Objects.hashCode(it.imageUrl)
        }
    )

    override fun getFieldsParameter(): String? {
        return null
    }
}
