/*
 * Maps VibeStartState for the mapping framework: hashing and equality over items, subTitle and
 * title, plus Parcel reading and writing, JSON field reading and copying. write emits items,
 * subTitle and title, and read consumes them in that same order, so the two must change together.
 * JSON reading handles one named field per call and reports whether it knew the name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibePopularItemState
import ru.valvonex.models.screen.state.vibesearch.VibeStartState

@StabilityInferred(parameters = 0)
class VibeStartStateObjectMap : ObjectMap<VibeStartState> {
    override fun hashCode(v: BaseValue): Int {
        val o = v as VibeStartState
        var result = 1
        val prime = 31
        // Each null contributes 0, so an instance whose items array and both strings are null
        // hashes to ((1*31+0)*31+0)*31+0 = 29791.
        result = result * prime + Arrays.hashCode(o.items)
        result = result * prime + (o.subTitle?.hashCode() ?: 0)
        result = result * prime + (o.title?.hashCode() ?: 0)
        return result
    }

    override fun equals(v: BaseValue, vv: Any): Boolean {
        val lhs = v as VibeStartState
        val rhs = vv as VibeStartState
        return lhs.items.contentEquals(rhs.items)
                && lhs.subTitle == rhs.subTitle
                && lhs.title == rhs.title
    }

    override fun read(o: Any, `in`: Parcel) {
        val obj = o as VibeStartState
        obj.items = Serializer.readArray(`in`, VibePopularItemState::class.java) as Array<VibePopularItemState>
        obj.subTitle = `in`.readString()
        obj.title = `in`.readString()
    }

    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val obj = o as VibeStartState
        var result = true
        // subTitle and title take jp.valueAsString directly, so a JSON null leaves the field null;
        // names not listed make the method return false.
        when (fieldName) {
            "subTitle" -> obj.subTitle = jp.valueAsString
            "items" -> obj.items =
                JacksonJsoner.readArray(jp, node, VibePopularItemState::class.java) as Array<VibePopularItemState>
            "title" -> obj.title = jp.valueAsString
            else -> result = false
        }
        return result
    }

    override fun write(o: Any, dest: Parcel) {
        val obj = o as VibeStartState
        Serializer.writeArray(dest, obj.items, VibePopularItemState::class.java)
        dest.writeString(obj.subTitle)
        dest.writeString(obj.title)
    }

    override fun clone(o: Any): Any {
        val obj = o as VibeStartState
        val copy = VibeStartState()
        // items gets its copy from Copier.cloneArray, while subTitle and title are shared because
        // strings are immutable.
        copy.items = Copier.cloneArray(obj.items, VibePopularItemState::class.java) as Array<VibePopularItemState>
        copy.subTitle = obj.subTitle
        copy.title = obj.title
        return copy
    }

    override fun create(): Any {
        return VibeStartState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeStartState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns a fixed number that differs from the numbers returned by the other maps here.
     */
    override fun getCurrentVersion(): Int {
        return 414650835
    }
}
