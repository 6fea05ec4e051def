/*
 * Carries a TvPlayerModeState's one boolean, isFullscreen, through JSON, a Parcel, equality, hash
 * and copy. Write puts exactly one boolean into the Parcel and read takes exactly one back, so the
 * two must stay paired if a field is ever added.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TvPlayerModeState

/**
 * Maps the single isFullscreen flag between JSON, Parcel, equality, hash and copy.
 */
class TvPlayerModeStateObjectMap : ObjectMap<TvPlayerModeState> {
    override fun create() = TvPlayerModeState()
    override fun createArray(size: Int): Array<out Any?> = Array(size) { null }

    @Throws(IOException::class)
    override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        // Only the key "isFullscreen" is taken; any other key returns false and leaves the object
        // unchanged.
        when (key) {
            "isFullscreen" -> (`object` as TvPlayerModeState).isFullscreen = parser.valueAsBoolean
            else -> return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun write(from: Any, parcel: Parcel) {
        parcel.writeBoolean((from as TvPlayerModeState).isFullscreen)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        (`object` as TvPlayerModeState).isFullscreen = parcel.readBoolean()
    }

    override fun equals(`object`: BaseValue, b: Any): Boolean =
        (`object` as TvPlayerModeState).isFullscreen == (b as TvPlayerModeState).isFullscreen

    /**
     * Same values as java.lang.Boolean.hashCode: true gives 1231, false gives 1237.
     */
    override fun hashCode(`object`: BaseValue): Int = if ((`object` as TvPlayerModeState).isFullscreen) 1231 else 1237

    /**
     * The copy is built through the one-argument constructor instead of create() and a setter.
     */
    override fun clone(a: Any): Any = TvPlayerModeState((a as TvPlayerModeState).isFullscreen)

    override fun getCurrentVersion(): Int = 0

    override fun getFieldsParameter(): String? = null
}
