/*
 * Holds one FAQ entry, a header and a description read from matching JSON keys, with equality,
 * hashing and text all built from both fields.
 */
package ru.valvonex.models.faq

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FaqInfoDetail(
    @JvmField
    @Value(jsonKey = "header")
    var header: String? = null,
    @JvmField
    @Value(jsonKey = "description")
    var description: String? = null
) :
    BaseValue() {
    /**
     * Equal only to another FaqInfoDetail whose header and description both match, where null
     * matches null.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is FaqInfoDetail) return false

        if (this.header != `object`.header) return false
        if (this.description != `object`.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a detail with both fields null hashes to 0.
        var result = header?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FaqInfoDetail(header=$header, description=$description)"

    companion object
}
