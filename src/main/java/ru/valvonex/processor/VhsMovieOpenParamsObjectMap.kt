/*
 * Converts VhsMovieOpenParams, an int id and two boolean flags, to and from a Parcel stream and
 * JSON, and supplies copy, equality and hashing. Every field is a primitive, so clone is a plain
 * field copy and needs no Copier or Serializer helper. The Parcel write and read both go id, play,
 * purchase_options and must keep that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsMovieOpenParams

class VhsMovieOpenParamsObjectMap : ObjectMap<VhsMovieOpenParams> {
    override fun clone(objIn: Any?): VhsMovieOpenParams {
        val src = objIn as VhsMovieOpenParams
        return VhsMovieOpenParams().apply {
            id = src.id
            play = src.play
            purchase_options = src.purchase_options
        }
    }

    override fun equals(objIn: BaseValue?, other: Any?): Boolean {
        val src = objIn as VhsMovieOpenParams
        val dst = other as VhsMovieOpenParams
        return src.id == dst.id &&
            src.play == dst.play &&
            src.purchase_options == dst.purchase_options
    }

    override fun getCurrentVersion(): Int = -1803698048

    override fun getFieldsParameter(): String? = null

    /**
     * Each boolean adds 1231 for true or 1237 for false, the constants java.lang.Boolean.hashCode
     * uses. For id 5, play true and purchase_options false, the steps give 36, 2347 and 73994.
     */
    override fun hashCode(objIn: BaseValue?): Int {
        val src = objIn as VhsMovieOpenParams
        var hash = 1
        hash = 31 * hash + src.id
        hash = 31 * hash + if (src.play) 1231 else 1237
        hash = 31 * hash + if (src.purchase_options) 1231 else 1237
        return hash
    }

    override fun read(objIn: Any?, src: Parcel) {
        val dst = objIn as VhsMovieOpenParams

        dst.id = src.readInt()
        dst.play = src.readBoolean()
        dst.purchase_options = src.readBoolean()
    }

    /**
     * Known keys are parsed from the parser's current value by JacksonJsoner. Unknown keys return
     * false and leave obj untouched.
     */
    override fun read(name: String?, objIn: Any?, dst: JsonParser?, src: JsonNode?): Boolean {
        val obj = objIn as VhsMovieOpenParams
        when (name) {
            "id" -> obj.id = JacksonJsoner.tryParseInteger(dst)
            "play" -> obj.play = JacksonJsoner.tryParseBoolean(dst)
            "purchase_options" -> obj.purchase_options = JacksonJsoner.tryParseBoolean(dst)
            else -> return false
        }
        return true
    }

    override fun write(objIn: Any?, dst: Parcel) {
        val src = objIn as VhsMovieOpenParams

        dst.writeInt(src.id)
        dst.writeBoolean(src.play)
        dst.writeBoolean(src.purchase_options)
    }

    override fun create(): VhsMovieOpenParams = VhsMovieOpenParams()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<VhsMovieOpenParams>(length)
}
