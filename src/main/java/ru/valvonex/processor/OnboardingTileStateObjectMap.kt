/*
 * Maps OnboardingTileState, whose only data is the isVisible flag, for the ObjectMap framework. It
 * creates and copies instances, compares and hashes them by that flag, reads it from the JSON key
 * isVisible, and stores it in a Parcel as one boolean.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.OnboardingTileState

/**
 * Object map for [OnboardingTileState]
 */
@StabilityInferred(parameters = 0)
class OnboardingTileStateObjectMap : ObjectMap<OnboardingTileState> {
    override fun clone(`object`: Any): Any {
        val value = `object` as OnboardingTileState
        val cloned = OnboardingTileState()
        // Since equals compares only isVisible, copying this one flag is enough for the clone to
        // equal its source.
        cloned.isVisible = value.isVisible
        return cloned
    }

    override fun create(): Any {
        return OnboardingTileState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is OnboardingTileState; the cast only changes the
        // static type.
        return arrayOfNulls<OnboardingTileState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String? {
            return FIELDS_PARAMETER
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        val value = `object` as OnboardingTileState
        val anotherValue = another as OnboardingTileState
        return (value.isVisible == anotherValue.isVisible)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as OnboardingTileState
        // Equals 31 * 1 plus the Boolean hash, so visible gives 31 + 1231 = 1262 and hidden gives
        // 31 + 1237 = 1268.
        return 31 + (if (value.isVisible) 1231 else 1237)
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as OnboardingTileState
        // Only the key isVisible is consumed and yields true; any other name returns false and
        // leaves the state as it was.
        return when (jsonFieldName) {
            "isVisible" -> {
                typedData.isVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            else -> false
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as OnboardingTileState
        // One boolean makes up the whole Parcel payload, matching write.
        data.isVisible = parcel.readBoolean()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as OnboardingTileState
        parcel.writeBoolean(data.isVisible)
    }

    companion object {
        /**
         * Current version of object map
         */
        private const val CURRENT_VERSION: Int = 411999259

        /**
         * Fields parameter for [OnboardingTileState]
         */
        private val FIELDS_PARAMETER: String? = null
    }
}
