/*
 * Maps LanguageSwitcherVisibilityState, which holds only the isVisible flag, to and from Parcel
 * and JSON, and gives it copying, equality and hashing. The parcel form is that single boolean, so
 * read and write stay symmetric by handling it alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LanguageSwitcherVisibilityState

/**
 * Обслуживает операции сериализации, десериализации и клонирования
 */
class LanguageSwitcherVisibilityStateObjectMap : ObjectMap<LanguageSwitcherVisibilityState> {
    override fun create(): Any = LanguageSwitcherVisibilityState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<LanguageSwitcherVisibilityState>(size) as Array<Any?>

    override fun read(obj: Any, parcel: Parcel) {
        obj as LanguageSwitcherVisibilityState
        obj.isVisible = parcel.readBoolean()
    }

    /**
     * Only the camelCase key "isVisible" is recognized. Any other key returns false and leaves obj
     * untouched.
     */
    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as LanguageSwitcherVisibilityState
        return when (field) {
            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as LanguageSwitcherVisibilityState
        parcel.writeBoolean(obj.isVisible)
    }

    /**
     * A new instance with the flag copied is enough, since there is no nested state to clone.
     */
    override fun clone(obj: Any): Any {
        obj as LanguageSwitcherVisibilityState
        val copy = LanguageSwitcherVisibilityState()
        copy.isVisible = obj.isVisible
        return copy
    }

    override fun equals(obj: BaseValue, another: Any): Boolean {
        obj as LanguageSwitcherVisibilityState
        another as LanguageSwitcherVisibilityState
        return when {
            obj.isVisible == another.isVisible -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun getCurrentVersion(): Int = 411999259

    /**
     * No key list is supplied for this type, unlike maps that name their JSON keys.
     */
    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as LanguageSwitcherVisibilityState
        // With isVisible true this gives 31 + 1231 = 1262, and with false it gives 31 + 1237 =
        // 1268.
        var result = 31 + if (obj.isVisible) 1231 else 1237
        return result
    }
}
