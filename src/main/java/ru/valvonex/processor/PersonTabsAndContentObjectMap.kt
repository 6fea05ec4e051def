/*
 * Maps PersonTabsAndContent, a page position, a loading flag and an array of PersonTabState, to
 * and from Parcel and JSON, and clones, compares and hashes it. For the tabs array, Serializer,
 * JacksonJsoner and Copier are given PersonTabState::class.java as the element class. The two
 * scalars are handled inline. The Parcel layout is currentPagePos, isLoading, tabsContent in both
 * directions.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PersonTabState
import ru.valvonex.models.screen.state.PersonTabsAndContent

@StabilityInferred(parameters = 0)
class PersonTabsAndContentObjectMap : ObjectMap<PersonTabsAndContent> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1241555164
    }

    /**
     * Order matches write(): an int, then a boolean, then the array.
     */
    override fun read(obj: Any, p: Parcel) {
        val value = obj as PersonTabsAndContent
        value.currentPagePos = p.readInt()
        value.isLoading = p.readBoolean()
        value.tabsContent =
            Serializer.readArray(p, PersonTabState::class.java) as Array<PersonTabState>?
    }

    /**
     * Returns true for the three known names: currentPagePos and isLoading go through
     * JacksonJsoner's tryParse helpers, and tabsContent goes through readArray with the JSON
     * context passed along.
     */
    override fun read(field: String, base: Any, r: JsonParser, context: JsonNode): Boolean {
        val value = base as PersonTabsAndContent
        when (field) {
            "currentPagePos" -> {
                value.currentPagePos = JacksonJsoner.tryParseInteger(r)
                return true
            }

            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(r)
                return true
            }

            "tabsContent" -> {
                value.tabsContent =
                    JacksonJsoner.readArray(
                        r,
                        context,
                        PersonTabState::class.java
                    ) as Array<PersonTabState>?
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return PersonTabsAndContent()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PersonTabsAndContent>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as PersonTabsAndContent
        parcel.writeInt(value.currentPagePos)
        parcel.writeBoolean(value.isLoading)
        Serializer.writeArray(parcel, value.tabsContent, PersonTabState::class.java)
    }

    /**
     * The two scalars are copied by value, while tabsContent goes through Copier instead of
     * reusing the source's array reference.
     */
    override fun clone(obj: Any): Any {
        val source = obj as PersonTabsAndContent
        val value = PersonTabsAndContent()
        value.currentPagePos = source.currentPagePos
        value.isLoading = source.isLoading
        value.tabsContent = Copier.cloneArray(
            source.tabsContent,
            PersonTabState::class.java
        ) as Array<PersonTabState?>?
        return value
    }

    /**
     * The cheap scalar checks run before the element-by-element tabsContent comparison, so states
     * on different pages return false without walking the tabs.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as PersonTabsAndContent
        val v2 = another as PersonTabsAndContent?

        if (value.currentPagePos != v2!!.currentPagePos) return false
        if (value.isLoading != v2.isLoading) return false
        if (!value.tabsContent.contentEquals(v2.tabsContent)) return false

        return true
    }

    /**
     * Worked example: currentPagePos 2, isLoading false and tabsContent null give 1*31+2 = 33,
     * then 33*31+1237 = 2260, then 2260*31+0 = 70060.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PersonTabsAndContent
        var code = 1
        code = code * 31 + v.currentPagePos
        code = code * 31 + (if (v.isLoading) 1231 else 1237)
        code = code * 31 + v.tabsContent.contentHashCode()

        return code
    }
}
