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

    /**
     * The runtime array type is MainAudioBlockState[], so storing another type through this view
     * throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<Any?> {
        return arrayOfNulls<MainAudioBlockState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 374223669
    }

    /**
     * Nine fields are read by position, in write's order, and the nested shield comes first
     * through Serializer.read with its class. Adding, removing or moving a field means changing
     * read and write together.
     */
    override fun read(o: Any, `in`: Parcel) {
        val value = o as MainAudioBlockState
        value.setBeerkaShield(Serializer.read(`in`, BeerkaShieldState::class.java) as BeerkaShieldState?)
        value.setDominantColor(`in`.readString())
        value.setDuration(`in`.readString())
        value.setIndex(`in`.readInt())
        value.setLoading(`in`.readBoolean())
        value.setVisible(`in`.readBoolean())
        value.setPosterUrl(`in`.readString())
        value.setTitle(`in`.readString())
        value.setTones(Serializer.readStringArray(`in`))
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as MainAudioBlockState
        // JSON is matched by key, so the order of these branches does not matter. "isLoading" and
        // "isVisible" feed setLoading and setVisible, and unknown keys return false.
        when (field) {
            "duration" -> value.setDuration(parser.valueAsString)
            "dominantColor" -> value.setDominantColor(parser.valueAsString)
            "isLoading" -> value.setLoading(JacksonJsoner.tryParseBoolean(parser))
            "isVisible" -> value.setVisible(JacksonJsoner.tryParseBoolean(parser))
            "index" -> value.setIndex(JacksonJsoner.tryParseInteger(parser))
            "title" -> value.setTitle(parser.valueAsString)
            "tones" -> value.setTones(JacksonJsoner.readArray(parser, ctx, String::class.java) as Array<String>?)
            "beerkaShield" -> value.setBeerkaShield(
                JacksonJsoner.readObject(
                    parser,
                    ctx,
                    BeerkaShieldState::class.java
                ) as BeerkaShieldState?
            )

            "posterUrl" -> value.setPosterUrl(parser.valueAsString)
            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as MainAudioBlockState
        Serializer.write(out, value.getBeerkaShield(), BeerkaShieldState::class.java)
        out.writeString(value.getDominantColor())
        out.writeString(value.getDuration())
        out.writeInt(value.getIndex())
        out.writeBoolean(value.isLoading())
        out.writeBoolean(value.isVisible())
        out.writeString(value.getPosterUrl())
        out.writeString(value.getTitle())
        Serializer.writeStringArray(out, value.getTones())
    }

    override fun clone(o: Any): Any {
        val original = o as MainAudioBlockState
        val value = MainAudioBlockState()
        // The nested shield and the tones array go through Copier. The String fields are immutable
        // and are assigned directly.
        value.setBeerkaShield(
            Copier.cloneObject(BeerkaShieldState::class.java, original.getBeerkaShield()) as BeerkaShieldState?
        )
        value.setDominantColor(original.getDominantColor())
        value.setDuration(original.getDuration())
        value.setIndex(original.getIndex())
        value.setLoading(original.isLoading())
        value.setVisible(original.isVisible())
        value.setPosterUrl(original.getPosterUrl())
        value.setTitle(original.getTitle())
        value.setTones(Copier.cloneArray(original.getTones(), String::class.java) as Array<String>?)
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as MainAudioBlockState
        val m2 = value2 as MainAudioBlockState
        // Tones are compared by content with Arrays.equals. The shield relies on its own equals
        // through Objects.equals, which treats two nulls as equal.
        return Objects.equals(m1.getBeerkaShield(), m2.getBeerkaShield()) &&
                Objects.equals(m1.getDominantColor(), m2.getDominantColor()) &&
                Objects.equals(m1.getDuration(), m2.getDuration()) &&
                m1.getIndex() == m2.getIndex() &&
                m1.isLoading() == m2.isLoading() &&
                m1.isVisible() == m2.isVisible() &&
                Objects.equals(m1.getPosterUrl(), m2.getPosterUrl()) &&
                Objects.equals(m1.getTitle(), m2.getTitle()) &&
                Arrays.equals(m1.getTones(), m2.getTones())
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as MainAudioBlockState
        // Every field compared in equals contributes here in the same order. Booleans use
        // 1231/1237 as Boolean.hashCode does, and null objects and arrays contribute 0.
        var result = 31 + Objects.hashCode(m.getBeerkaShield())
        result = 31 * result + Objects.hashCode(m.getDominantColor())
        result = 31 * result + Objects.hashCode(m.getDuration())
        result = 31 * result + m.getIndex()
        result = 31 * result + if (m.isLoading()) 1231 else 1237
        result = 31 * result + if (m.isVisible()) 1231 else 1237
        result = 31 * result + Objects.hashCode(m.getPosterUrl())
        result = 31 * result + Objects.hashCode(m.getTitle())
        result = 31 * result + Arrays.hashCode(m.getTones())
        return result
    }
}
