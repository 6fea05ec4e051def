/*
 * Converts ContextMenuScreenState between JSON and a positional Parcel format, and gives it
 * cloning, hashing and equality through the ObjectMap interface. JSON arrives one key at a time
 * through the keyed read. The Parcel carries no field names, so write and the Parcel read must
 * walk the six fields in the same fixed order. Clone, hashCode and equals each touch all six
 * fields, so a field added to the model needs a line in every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.models.screen.state.ContextMenuScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.UnfinishedItemState

@StabilityInferred(parameters = 0)
class ContextMenuScreenStateObjectMap : ObjectMap<ContextMenuScreenState> {
    override fun create(): Any {
        return ContextMenuScreenState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ContextMenuScreenState>(i)
    }

    override fun getCurrentVersion(): Int {
        return -824587621
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Stores the current JSON value for key s in the matching field and returns true. For any key
     * not listed, the object is left as it was and false is returned, so the caller can tell the
     * key was not taken. The array and the nested objects go through JacksonJsoner with the parser
     * and node, and the two flags go through tryParseBoolean.
     */
    override fun read(s: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val o = `object` as ContextMenuScreenState
        when (s) {
            "itemState" -> o.itemState = JacksonJsoner.readObject(parser, jsonNode, SectionItemScreenState::class.java)
            "interactionSources" -> o.interactionSources = JacksonJsoner.readArray(parser, jsonNode, ContextMenuInteractionSourceState::class.java)
            "unfinishedItemState" -> o.unfinishedItemState = JacksonJsoner.readObject(parser, jsonNode, UnfinishedItemState::class.java)
            "isLoading" -> o.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isNewUi" -> o.isNewUi = JacksonJsoner.tryParseBoolean(parser)
            "viewProperties" -> o.viewProperties = JacksonJsoner.readObject(parser, jsonNode, ViewProperties::class.java)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as ContextMenuScreenState
        // Fields go out in name order: interactionSources, isLoading, isNewUi, itemState,
        // unfinishedItemState, viewProperties. The Parcel read below depends on exactly this
        // order.
        Serializer.writeArray(parcel, o.interactionSources, ContextMenuInteractionSourceState::class.java)
        parcel.writeBoolean(o.isLoading)
        parcel.writeBoolean(o.isNewUi)
        Serializer.write(parcel, o.itemState, SectionItemScreenState::class.java)
        Serializer.write(parcel, o.unfinishedItemState, UnfinishedItemState::class.java)
        Serializer.write(parcel, o.viewProperties, ViewProperties::class.java)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as ContextMenuScreenState
        // Mirrors write step for step; reordering either side puts each value into the wrong
        // field.
        o.interactionSources = Serializer.readArray(parcel, ContextMenuInteractionSourceState::class.java)
        o.isLoading = parcel.readBoolean()
        o.isNewUi = parcel.readBoolean()
        o.itemState = Serializer.read(parcel, SectionItemScreenState::class.java)
        o.unfinishedItemState = Serializer.read(parcel, UnfinishedItemState::class.java)
        o.viewProperties = Serializer.read(parcel, ViewProperties::class.java)
    }

    override fun clone(`object`: Any): Any {
        val src = `object` as ContextMenuScreenState
        val dest = ContextMenuScreenState()
        // The array and the three nested objects are handed to Copier, while the two booleans are
        // assigned as plain values.
        dest.interactionSources = Copier.cloneArray(src.interactionSources, ContextMenuInteractionSourceState::class.java)
        dest.isLoading = src.isLoading
        dest.isNewUi = src.isNewUi
        dest.itemState = Copier.cloneObject(SectionItemScreenState::class.java, src.itemState)
        dest.unfinishedItemState = Copier.cloneObject(UnfinishedItemState::class.java, src.unfinishedItemState)
        dest.viewProperties = Copier.cloneObject(ViewProperties::class.java, src.viewProperties)
        return dest
    }

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as ContextMenuScreenState
        // Starts at 1 and folds each field as 31 * result + fieldHash. A boolean adds 1231 for
        // true and 1237 for false, and a null array or object adds 0. Example with no array, both
        // flags false and all nested objects null: 31, 2198, 69375, 2150625, 66669375, 2066750625.
        var result = 1
        result = 31 * result + Arrays.hashCode(o.interactionSources)
        result = 31 * result + (if (o.isLoading) 1231 else 1237)
        result = 31 * result + (if (o.isNewUi) 1231 else 1237)
        result = 31 * result + Objects.hashCode(o.itemState)
        result = 31 * result + Objects.hashCode(o.unfinishedItemState)
        result = 31 * result + Objects.hashCode(o.viewProperties)
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val o0 = value as ContextMenuScreenState
        val o1 = other as ContextMenuScreenState
        // Arrays.equals compares the arrays item by item, so two distinct arrays holding equal
        // items match. The nested objects use !=, which calls their equals. The first differing
        // field returns false.
        if (!Arrays.equals(o0.interactionSources, o1.interactionSources)) {
            return false
        }
        if (o0.isLoading != o1.isLoading) {
            return false
        }
        if (o0.isNewUi != o1.isNewUi) {
            return false
        }
        if (o0.itemState != o1.itemState) {
            return false
        }
        if (o0.unfinishedItemState != o1.unfinishedItemState) {
            return false
        }
        return if (o0.viewProperties != o1.viewProperties) {
            false
        } else true
    }
}
