/*
 * Maps BankInfo objects, whose seven properties are all strings, to and from a Parcel and a JSON
 * stream, and supplies copying, equality and hashing over those same seven properties. The Parcel
 * path writes and then reads the fields in one fixed alphabetical sequence, so write and read have
 * to stay in step. The JSON path matches each key by name, in any order. getFieldsParameter
 * returns the same seven names joined by commas.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.BankInfo

class BankInfoObjectMap : ObjectMap<BankInfo> {
    override fun getCurrentVersion() = 793046142

    /**
     * Fills an instance that already exists, such as one from create(), instead of building a new
     * one. No read call passes a field name, so each value lands on whichever property reads next,
     * and the order here must match write exactly, from backside through type_logo.
     */
    override fun read(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BankInfo).let {
            it.backside = parcel.readString()
            it.grad_end = parcel.readString()
            it.grad_start = parcel.readString()
            it.ink_color = parcel.readString()
            it.logo_url = parcel.readString()
            it.title = parcel.readString()
            it.type_logo = parcel.readString()
        }
    }

    /**
     * Emits the seven strings in the same order that read consumes them, so a new property has to
     * go at the same position in both methods.
     */
    override fun write(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BankInfo).let {
            parcel.writeString(it.backside)
            parcel.writeString(it.grad_end)
            parcel.writeString(it.grad_start)
            parcel.writeString(it.ink_color)
            parcel.writeString(it.logo_url)
            parcel.writeString(it.title)
            parcel.writeString(it.type_logo)
        }
    }

    /**
     * Handles one JSON key per call, taking the value from the current token of jp; the context
     * node is not used here.
     */
    override fun read(
        field: String,
        o: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        (o as BankInfo).let {
            // A key that is not listed returns false and leaves the object untouched, so the
            // caller can tell consumed keys from foreign ones; every matched key falls through to
            // return true.
            when (field) {
                "backside" -> it.backside = jp.valueAsString
                "grad_end" -> it.grad_end = jp.valueAsString
                "grad_start" -> it.grad_start = jp.valueAsString
                "ink_color" -> it.ink_color = jp.valueAsString
                "logo_url" -> it.logo_url = jp.valueAsString
                "title" -> it.title = jp.valueAsString
                "type_logo" -> it.type_logo = jp.valueAsString
                else -> return false
            }
        }
        return true
    }

    /**
     * Builds a fresh instance and copies each property reference. The string objects are shared,
     * and because strings are immutable, assigning a property on the copy does not change the
     * original.
     */
    @Suppress("NAME_SHADOWING")
    override fun clone(o: Any): BankInfo =
        (o as BankInfo).let { o ->
            BankInfo().also {
                it.backside = o.backside
                it.grad_end = o.grad_end
                it.grad_start = o.grad_start
                it.ink_color = o.ink_color
                it.logo_url = o.logo_url
                it.title = o.title
                it.type_logo = o.type_logo
            }
        }

    override fun create() = BankInfo()

    /**
     * Returns an array of the requested length with every slot null; a negative size throws from
     * arrayOfNulls.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BankInfo>(size)

    /**
     * Compares property by property with ==, which compares strings by content and treats two
     * nulls as equal. Both arguments must be BankInfo instances, because a null or another type
     * fails at the cast instead of returning false.
     */
    override fun equals(
        lObject: BaseValue?,
        rObject: Any?,
    ) = (
        (lObject as BankInfo).let { l ->
            (rObject as BankInfo).let { r ->
                l.backside == r.backside &&
                    l.grad_end == r.grad_end &&
                    l.grad_start == r.grad_start &&
                    l.ink_color == r.ink_color &&
                    l.logo_url == r.logo_url &&
                    l.title == r.title &&
                    l.type_logo == r.type_logo
            }
        }
    )

    /**
     * Folds the properties in the same order as equals, multiplying the running value by 31 before
     * each addition; Objects.hashCode gives 0 for null. With every property null the result is
     * 31^7, which is past Int range and wraps as Int arithmetic does.
     */
    override fun hashCode(lObject: BaseValue?) = (
        (lObject as BankInfo).let {
            var result = 1
            result = 31 * result + Objects.hashCode(it.backside)
            result = 31 * result + Objects.hashCode(it.grad_end)
            result = 31 * result + Objects.hashCode(it.grad_start)
            result = 31 * result + Objects.hashCode(it.ink_color)
            result = 31 * result + Objects.hashCode(it.logo_url)
            result = 31 * result + Objects.hashCode(it.title)
            31 * result + Objects.hashCode(it.type_logo)
        }
    )

    @Suppress("StringLiteralDuplication")
    override fun getFieldsParameter(): String {
        val stringBuilder = StringBuilder()
        // Builds "backside,grad_end,grad_start,ink_color,logo_url,title,type_logo" with no spaces,
        // using the same names and order as the JSON keys accepted above.
        stringBuilder.append("backside")
            .append(',').append("grad_end")
            .append(',').append("grad_start")
            .append(',').append("ink_color")
            .append(',').append("logo_url")
            .append(',').append("title")
            .append(',').append("type_logo")
        return stringBuilder.toString()
    }
}
