/*
 * Converts TutorialItemState between a positional Parcel stream and JSON fields matched by name,
 * and clones, compares and hashes it property by property. It covers five properties: four Strings
 * and the Int id. The Parcel read and write methods share one order: description, grootIdentifier,
 * id, image, title. The JSON reader accepts the same five names in any order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TutorialItemState

@StabilityInferred(parameters = 0)
public class TutorialItemStateObjectMap : ObjectMap<TutorialItemState> {
    /**
     * Must read in the same order that write below emits.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as TutorialItemState
        `object`.description = parcel.readString()
        `object`.grootIdentifier = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.image = parcel.readString()
        `object`.title = parcel.readString()
    }

    /**
     * Returns true for the five known keys and false for any other name, without touching the
     * object. Only id is parsed as a number, through tryParseInteger; the Strings use the parser's
     * current value, and node is not used.
     */
    override fun read(
        field: String,
        `object`: Any,
        jParser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = `object` as TutorialItemState
        when (field) {
            "description" -> {
                `object`.description = jParser.getValueAsString()
                return true
            }

            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jParser)
                return true
            }

            "image" -> {
                `object`.image = jParser.getValueAsString()
                return true
            }

            "title" -> {
                `object`.title = jParser.getValueAsString()
                return true
            }

            "grootIdentifier" -> {
                `object`.grootIdentifier = jParser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * All properties are Strings or an Int, so the clone assigns them directly.
     */
    override fun clone(`object`: Any): Any {
        val `object` = `object` as TutorialItemState
        val newVersion = TutorialItemState()
        newVersion.description = `object`.description
        newVersion.grootIdentifier = `object`.grootIdentifier
        newVersion.id = `object`.id
        newVersion.image = `object`.image
        newVersion.title = `object`.title
        return newVersion
    }

    override fun create(): Any {
        return TutorialItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TutorialItemState>(size)
    }

    /**
     * The Int id is compared with ==, and the Strings with the null-safe Objects.equals.
     */
    override fun equals(thisObject: BaseValue, thatObject: Any): Boolean {
        val thisObject = thisObject as TutorialItemState
        val thatObject = thatObject as TutorialItemState
        return Objects.equals(thisObject.description, thatObject.description) &&
                Objects.equals(thisObject.grootIdentifier, thatObject.grootIdentifier) &&
                thisObject.id == thatObject.id &&
                Objects.equals(thisObject.image, thatObject.image) &&
                Objects.equals(thisObject.title, thatObject.title)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -252683678
    }

    /**
     * With description, grootIdentifier, image and title all null and id equal to 5, the steps are
     * 31, then 961, then 961 * 31 + 5 = 29796, then 923676, then 28633956.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val `object` = `object` as TutorialItemState
        var result = 31 + Objects.hashCode(`object`.description)
        result = result * 31 + Objects.hashCode(`object`.grootIdentifier)
        result = result * 31 + `object`.id
        result = result * 31 + Objects.hashCode(`object`.image)
        result = result * 31 + Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Writes the same five values in the order read(Object, Parcel) consumes them.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val `object` = `object` as TutorialItemState
        parcel.writeString(`object`.description)
        parcel.writeString(`object`.grootIdentifier)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.image)
        parcel.writeString(`object`.title)
    }

}
