/*
 * Maps OnboardingContext, which carries a single OnboardingSourceAction enum value, for the
 * ObjectMap framework. Copying, equality and hashing look only at onboardingSourceAction. JSON
 * reading converts the key's string value to the enum through JacksonJsoner.readEnum. The Parcel
 * form is that single enum, written and read through Serializer's enum helpers.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.OnboardingSourceAction
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.OnboardingContext

@StabilityInferred(parameters = 0)
class OnboardingContextObjectMap : ObjectMap<OnboardingContext> {
    override fun clone(`object`: Any): Any {
        val value = `object` as OnboardingContext
        val cloned = OnboardingContext()
        cloned.onboardingSourceAction = value.onboardingSourceAction
        return cloned
    }

    override fun create(): Any {
        return OnboardingContext()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<OnboardingContext>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String? {
            return FIELDS_PARAMETER
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        // Objects.equals lets two contexts that both have a null action compare as equal without
        // throwing.
        return (Objects.equals(
            (`object` as OnboardingContext).onboardingSourceAction,
            (another as OnboardingContext).onboardingSourceAction
        ))
    }

    override fun hashCode(`object`: BaseValue): Int {
        // Equals 31 * 1 plus the hash of the action; a null action gives Objects.hashCode(null) =
        // 0, so the result is 31.
        return Objects.hashCode((`object` as OnboardingContext).onboardingSourceAction) + 31
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as OnboardingContext
        return when (jsonFieldName) {
            "onboardingSourceAction" -> {
                // The raw string of the current token is passed along with the enum class, so the
                // mapping from string to enum constant is done inside JacksonJsoner.readEnum
                // rather than here.
                typedData.onboardingSourceAction = JacksonJsoner.readEnum(
                    OnboardingSourceAction::class.java, parser.getValueAsString()
                )

                true
            }

            else -> false
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as OnboardingContext
        // The single enum value is the whole Parcel payload, read with the same enum class that
        // write's Serializer.writeEnum call stores.
        data.onboardingSourceAction = Serializer.readEnum(
            parcel, OnboardingSourceAction::class.java
        )
    }

    override fun write(`object`: Any, parcel: Parcel) {
        Serializer.writeEnum(parcel, (`object` as OnboardingContext).onboardingSourceAction)
    }

    companion object {
        /**
         * Current version of object map
         */
        private const val CURRENT_VERSION: Int = 1375490856

        /**
         * Fields parameter for [OnboardingContext]
         */
        private val FIELDS_PARAMETER: String? = null
    }
}
