/*
 * Maps TabularLandingAdvantageState objects for the mapping framework. It creates instances and
 * null-filled arrays, copies instances field by field, and provides equality, hashing and a text
 * form. It also moves the eight fields through a Parcel and JSON. There is no nested object here,
 * so every field is a string, an Int or a Boolean, and clone copies them all by plain assignment.
 * The Parcel write and read must list the fields in the same order. The JSON read handles one
 * named field per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.TabularLandingAdvantageState
import java.io.IOException
import java.util.Objects

class TabularLandingAdvantageStateObjectMap : ObjectMap<TabularLandingAdvantageState> {
    override fun getCurrentVersion(): Int {
        return -47468827
    }

    override fun create(): TabularLandingAdvantageState {
        return TabularLandingAdvantageState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<TabularLandingAdvantageState>(count)
    }

    /**
     * A source of any other type makes the cast throw ClassCastException. The copy shares the
     * source's String references rather than duplicating them.
     */
    override fun clone(source: Any): TabularLandingAdvantageState {
        source as TabularLandingAdvantageState
        val state = create()

        state.icon = source.icon
        state.iconColor = source.iconColor
        state.id = source.id
        state.isTabularLanding = source.isTabularLanding
        state.subtitle = source.subtitle
        state.title = source.title
        state.withSubscription = source.withSubscription
        state.withoutSubscription = source.withoutSubscription

        return state
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A non-matching argument type throws ClassCastException. Nullable fields use Objects.equals,
     * where two nulls are equal, while id and isTabularLanding use ==.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as TabularLandingAdvantageState
        obj2 as TabularLandingAdvantageState
        return Objects.equals(obj1.icon, obj2.icon)
                && Objects.equals(obj1.iconColor, obj2.iconColor)
                && obj1.id == obj2.id
                && obj1.isTabularLanding == obj2.isTabularLanding
                && Objects.equals(obj1.subtitle, obj2.subtitle)
                && Objects.equals(obj1.title, obj2.title)
                && Objects.equals(obj1.withSubscription, obj2.withSubscription)
                && Objects.equals(obj1.withoutSubscription, obj2.withoutSubscription)
    }

    /**
     * Covers the same eight fields as equals. Example: with every string null, id 0 and
     * isTabularLanding false, the running value goes 31, 961, 29791, 924758, 28667498 and
     * 888692438. The next two multiplications overflow Int and wrap, giving 1779661802 and then
     * -665058986.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as TabularLandingAdvantageState
        var result = 1
        result = result * 31 + Objects.hashCode(obj.icon)
        result = result * 31 + Objects.hashCode(obj.iconColor)
        result = result * 31 + obj.id
        result = result * 31 + (if (obj.isTabularLanding) 1231 else 1237)
        result = result * 31 + Objects.hashCode(obj.subtitle)
        result = result * 31 + Objects.hashCode(obj.title)
        result = result * 31 + Objects.hashCode(obj.withSubscription)
        result = result * 31 + Objects.hashCode(obj.withoutSubscription)
        return result
    }

    /**
     * Uses the same layout as the other mapper: the class name, then the fields in alphabetical
     * order, with null strings shown as the text null.
     */
    override fun toString(obj: TabularLandingAdvantageState): String {
        val builder = StringBuilder(
            "{ _class_=ru.valvonex.models.screen.state.TabularLandingAdvantageState, icon="
        )

        builder.append(obj.icon)
        builder.append(", iconColor=")
        builder.append(obj.iconColor)
        builder.append(", id=")
        builder.append(obj.id)
        builder.append(", isTabularLanding=")
        builder.append(obj.isTabularLanding)
        builder.append(", subtitle=")
        builder.append(obj.subtitle)
        builder.append(", title=")
        builder.append(obj.title)
        builder.append(", withSubscription=")
        builder.append(obj.withSubscription)
        builder.append(", withoutSubscription=")
        builder.append(obj.withoutSubscription)
        builder.append(" }")
        return builder.toString()
    }

    /**
     * The sequence string, string, int, boolean, then four strings is the whole layout. read(obj,
     * parcel) relies on it position by position.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as TabularLandingAdvantageState
        parcel.writeString(obj.icon)
        parcel.writeString(obj.iconColor)
        parcel.writeInt(obj.id)
        Serializer.writeBoolean(parcel, obj.isTabularLanding)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
        parcel.writeString(obj.withSubscription)
        parcel.writeString(obj.withoutSubscription)
    }

    /**
     * Returns false for any name outside the eight fields and leaves obj unchanged. String values
     * are interned, and a JSON null leaves the field null.
     */
    @Throws(IOException::class)
    override fun read(
        fieldName: String, obj: Any,
        json: JsonParser, source: JsonNode?
    ): Boolean {
        obj as TabularLandingAdvantageState
        when (fieldName) {
            "subtitle" -> obj.subtitle = json.valueAsString?.intern()
            "iconColor" -> obj.iconColor = json.valueAsString?.intern()
            "withoutSubscription" -> obj.withoutSubscription = json.valueAsString?.intern()
            "id" -> obj.id = JacksonJsoner.tryParseInteger(json)
            "icon" -> obj.icon = json.valueAsString?.intern()
            "title" -> obj.title = json.valueAsString?.intern()
            "withSubscription" -> obj.withSubscription = json.valueAsString?.intern()
            "isTabularLanding" -> obj.isTabularLanding = JacksonJsoner.tryParseBoolean(json)
            else -> return false
        }

        // Reached only after one of the named cases has set its field.
        return true
    }

    /**
     * Reads the fields back in write's order. Because nothing in the stream names the fields,
     * swapping two string reads would silently put values into the wrong fields.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as TabularLandingAdvantageState
        obj.icon = parcel.readString()?.intern()
        obj.iconColor = parcel.readString()?.intern()
        obj.id = parcel.readInt()
        obj.isTabularLanding = Serializer.readBoolean(parcel)
        obj.subtitle = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
        obj.withSubscription = parcel.readString()?.intern()
        obj.withoutSubscription = parcel.readString()?.intern()
    }
}
