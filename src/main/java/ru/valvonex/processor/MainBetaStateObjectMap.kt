/*
 * Maps MainBetaState to and from a Parcel and JSON, and clones, compares and hashes it by its two
 * fields, description and isVisible. The Parcel keeps them in a fixed order with no names, so
 * write and read must list them identically.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.MainBetaState

/**
 * Маппинг в поток и обратно; чтение/запись JSON; сравнение и хеширование для MainBetaState
 */
class MainBetaStateObjectMap : ObjectMap<MainBetaState> {
    override fun create(): MainBetaState? {
        return MainBetaState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MainBetaState>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as MainBetaState
        parcel.writeString(`object`.description)
        parcel.writeBoolean(`object`.isVisible)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as MainBetaState
        `object`.description = parcel.readString()
        `object`.isVisible = parcel.readBoolean()
    }

    /**
     * Returns true for description and isVisible and false for any other name, which leaves the
     * object untouched. isVisible goes through JacksonJsoner.tryParseBoolean rather than being
     * taken as a string.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, modelsMap: JsonNode): Boolean {
        `object` as MainBetaState
        when (fieldName) {
            "description" -> {
                `object`.description = parser.valueAsString
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }

        return false
    }

    /**
     * Both fields are a string and a flag, so the copy assigns them directly.
     */
    override fun clone(`object`: Any): MainBetaState? {
        `object` as MainBetaState
        val clone = MainBetaState()
        clone.description = `object`.description
        clone.isVisible = `object`.isVisible
        return clone
    }

    /**
     * description is compared with java.util.Objects.equals, where two nulls match, and isVisible
     * is compared with !=.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as MainBetaState
        object2 as MainBetaState
        if (!java.util.Objects.equals(object1.description, object2.description))
            return false
        if (object1.isVisible != object2.isVisible)
            return false

        return true
    }

    /**
     * Folds from 1 with multiplier 31, and Boolean hashes are 1231 for true and 1237 for false. A
     * null description with isVisible true gives 31 * 1 + 0 = 31, then 31 * 31 + 1231 = 2192.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as MainBetaState
        var result = 1
        result = 31 * result + (`object`.description?.hashCode() ?: 0)
        result = 31 * result + (`object`.isVisible?.let { java.lang.Boolean.valueOf(it).hashCode() } ?: 0)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 478785613
    }

}
