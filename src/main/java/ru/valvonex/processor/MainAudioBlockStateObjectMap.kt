/*
 * Maps MainAudioBlockState between a Parcel, JSON and cloned copies, and defines equality and
 * hashing over all nine of its fields. These include a nested BeerkaShieldState and a string array
 * of tones. write and the Parcel read use one fixed order, from beerkaShield through tones, while
 * the JSON read matches by field name and so does not depend on order. The nested shield is handed
 * with its class token to Serializer, JacksonJsoner and Copier, so that type's own mapping deals
 * with its contents.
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
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState

@StabilityInferred(parameters = 0)
class MainAudioBlockStateObjectMap : ObjectMap<MainAudioBlockState> {

    override fun create(): Any {
        return MainAudioBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MainAudioBlockState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 374223669
    }

    override fun read(o: Any, `in`: Parcel) {
        val value = o as MainAudioBlockState
        // The shield is read first because write puts it first. Serializer gets the class so it
        // can rebuild that type, and the result may be null.
        value.beerkaShield = Serializer.read(`in`, BeerkaShieldState::class.java) as BeerkaShieldState?
        value.dominantColor = `in`.readString()
        value.duration = `in`.readString()
        value.index = `in`.readInt()
        value.isLoading = `in`.readBoolean()
        value.isVisible = `in`.readBoolean()
        value.posterUrl = `in`.readString()
        value.title = `in`.readString()
        // tones comes last in the stream, after title, to match the final call in write.
        value.tones = Serializer.readStringArray(`in`)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as MainAudioBlockState
        // Each known field is set from the current JSON token, and any other name returns false. A
        // null tones array becomes an empty array, so a JSON read never leaves tones null.
        when (field) {
            "duration" -> value.duration = parser.valueAsString
            "dominantColor" -> value.dominantColor = parser.valueAsString
            "isLoading" -> value.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> value.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "index" -> value.index = JacksonJsoner.tryParseInteger(parser)
            "title" -> value.title = parser.valueAsString
            "tones" -> value.tones = (JacksonJsoner.readArray(parser, ctx, String::class.java) as Array<String>?) ?: arrayOf()
            "beerkaShield" -> value.beerkaShield = JacksonJsoner.readObject(
                    parser,
                    ctx,
                    BeerkaShieldState::class.java
                ) as BeerkaShieldState?

            "posterUrl" -> value.posterUrl = parser.valueAsString
            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as MainAudioBlockState
        // These calls must keep exactly the order of the Parcel read above. A field added here
        // needs the same position there.
        Serializer.write(out, value.beerkaShield, BeerkaShieldState::class.java)
        out.writeString(value.dominantColor)
        out.writeString(value.duration)
        out.writeInt(value.index)
        out.writeBoolean(value.isLoading)
        out.writeBoolean(value.isVisible)
        out.writeString(value.posterUrl)
        out.writeString(value.title)
        Serializer.writeStringArray(out, value.tones)
    }

    override fun clone(o: Any): Any {
        val original = o as MainAudioBlockState
        val value = MainAudioBlockState()
        // Only the shield and tones go through Copier. The strings and primitives below are
        // assigned directly.
        value.beerkaShield = Copier.cloneObject(BeerkaShieldState::class.java, original.beerkaShield) as BeerkaShieldState?
        value.dominantColor = original.dominantColor
        value.duration = original.duration
        value.index = original.index
        value.isLoading = original.isLoading
        value.isVisible = original.isVisible
        value.posterUrl = original.posterUrl
        value.title = original.title
        value.tones = Copier.cloneArray(original.tones, String::class.java) as Array<String>
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as MainAudioBlockState
        val m2 = value2 as MainAudioBlockState
        // Objects.equals counts two nulls as equal and otherwise defers to each value's own
        // equals. tones is compared by content through Arrays.equals.
        return Objects.equals(m1.beerkaShield, m2.beerkaShield) &&
                Objects.equals(m1.dominantColor, m2.dominantColor) &&
                Objects.equals(m1.duration, m2.duration) &&
                m1.index == m2.index &&
                m1.isLoading == m2.isLoading &&
                m1.isVisible == m2.isVisible &&
                Objects.equals(m1.posterUrl, m2.posterUrl) &&
                Objects.equals(m1.title, m2.title) &&
                Arrays.equals(m1.tones, m2.tones)
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as MainAudioBlockState
        // Each step multiplies the running result by 31 and adds the next field's hash, wrapping
        // on Int overflow. The booleans add 1231 for true and 1237 for false. Because it uses the
        // same nine fields as equals, equal states hash alike.
        var result = 31 + Objects.hashCode(m.beerkaShield)
        result = 31 * result + Objects.hashCode(m.dominantColor)
        result = 31 * result + Objects.hashCode(m.duration)
        result = 31 * result + m.index
        result = 31 * result + if (m.isLoading) 1231 else 1237
        result = 31 * result + if (m.isVisible) 1231 else 1237
        result = 31 * result + Objects.hashCode(m.posterUrl)
        result = 31 * result + Objects.hashCode(m.title)
        result = 31 * result + Arrays.hashCode(m.tones)
        return result
    }
}
