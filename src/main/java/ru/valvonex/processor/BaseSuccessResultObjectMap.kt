/*
 * Maps BaseSuccessResult, which holds a single success flag, to and from a Parcel and a JSON
 * stream, and gives copying, equality and hashing on that flag.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.BaseSuccessResult

class BaseSuccessResultObjectMap : ObjectMap<BaseSuccessResult> {
    override fun getCurrentVersion() = 411999259

    override fun read(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BaseSuccessResult).let {
            it.success = parcel.readBoolean()
        }
    }

    override fun write(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BaseSuccessResult).let {
            parcel.writeBoolean(it.success)
        }
    }

    /**
     * Only the success key is consumed, parsed through JacksonJsoner.tryParseBoolean; other keys
     * return false.
     */
    override fun read(
        field: String,
        o: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        (o as BaseSuccessResult).let {
            when (field) {
                "success" -> it.success = JacksonJsoner.tryParseBoolean(jp)
                else -> return false
            }
        }
        return true
    }

    @Suppress("NAME_SHADOWING")
    override fun clone(o: Any): BaseSuccessResult =
        (o as BaseSuccessResult).let { o ->
            BaseSuccessResult().also {
                it.success = o.success
            }
        }

    override fun create() = BaseSuccessResult()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseSuccessResult>(size)

    override fun equals(
        lObject: BaseValue?,
        rObject: Any?,
    ) = (
        (lObject as BaseSuccessResult).let { l ->
            (rObject as BaseSuccessResult).let { r ->
                l.success == r.success
            }
        }
    )

    /**
     * Gives 31 + 1231 = 1262 when success is true and 31 + 1237 = 1268 when it is false, so the
     * two states never share a hash.
     */
    override fun hashCode(lObject: BaseValue?) = (
        (lObject as BaseSuccessResult).let {
            val result = 1
            31 * result + (if (it.success) 1231 else 1237)
        }
    )

    /**
     * Returns the single JSON key name, where the BannerBlockState, BannerState and BaseReport
     * maps return null.
     */
    override fun getFieldsParameter(): String = "success"
}
