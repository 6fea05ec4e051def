/*
 * Maps OnlyStereoSoundState, which holds the single onlyStereoSound flag, for the ObjectMap
 * framework. Creation, copying, equality, hashing, JSON reading under the key onlyStereoSound, and
 * the one-boolean Parcel form all revolve around that flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.OnlyStereoSoundState

/**
 * Object map for [OnlyStereoSoundState]
 */
@StabilityInferred(parameters = 0)
class OnlyStereoSoundStateObjectMap : ObjectMap<OnlyStereoSoundState> {
    override fun clone(`object`: Any): Any {
        val value = `object` as OnlyStereoSoundState
        val cloned = OnlyStereoSoundState()
        cloned.onlyStereoSound = value.onlyStereoSound
        return cloned
    }

    override fun create(): Any {
        return OnlyStereoSoundState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<OnlyStereoSoundState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String? {
            // Null is returned directly, since the companion object defines no FIELDS_PARAMETER.
            return null
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        val value = `object` as OnlyStereoSoundState
        val anotherValue = another as OnlyStereoSoundState
        return (value.onlyStereoSound == anotherValue.onlyStereoSound)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as OnlyStereoSoundState
        // Uses the Boolean hash convention: true gives 31 + 1231 = 1262 and false gives 31 + 1237
        // = 1268, consistent with equals comparing only this flag.
        return 31 + (if (value.onlyStereoSound) 1231 else 1237)
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as OnlyStereoSoundState
        // Returns true only after storing the parsed boolean for onlyStereoSound; any other name
        // returns false and leaves the state untouched.
        return when (jsonFieldName) {
            "onlyStereoSound" -> {
                typedData.onlyStereoSound = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            else -> false
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as OnlyStereoSoundState
        // Reads back the one boolean that write stores, so both methods must change together if
        // fields are added.
        data.onlyStereoSound = parcel.readBoolean()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as OnlyStereoSoundState
        parcel.writeBoolean(data.onlyStereoSound)
    }

    /**
     * CURRENT_VERSION is the value getCurrentVersion reports for this map.
     */
    companion object {
        /**
         * Current version of object map
         */
        private const val CURRENT_VERSION: Int = 411999259
    }
}
