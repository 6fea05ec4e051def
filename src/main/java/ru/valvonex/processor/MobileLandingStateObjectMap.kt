/*
 * Carries nine MobileLandingState properties through cloning, equality, hashing, Parcel and JSON:
 * four strings (authLinkTitle, buttonInfo, buttonTitle, certLinkTitle), the blocks array, the
 * buttonAction enum, the buttonActionParams object and two show flags. Nested values take helper
 * paths. blocks goes through the array helpers of Copier, Serializer and JacksonJsoner with
 * SegmentedLandingBlockState as element class. buttonActionParams goes through their single-object
 * helpers with ActionParams, and buttonAction through the enum helpers with Action. clone, equals,
 * hashCode, write and both reads all visit the nine in the same alphabetical sequence, so a new
 * property must be added at the matching place in each.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.landing.MobileLandingState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState

/**
 * Maps MobileLandingState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class MobileLandingStateObjectMap : ObjectMap<MobileLandingState> {
    override fun create(): Any = MobileLandingState()

    override fun createArray(size: Int): Array<MobileLandingState?> = arrayOfNulls(size)

    /**
     * Strings, the enum and the flags are assigned directly. blocks and buttonActionParams are
     * instead handed to Copier with their element or object class rather than having their
     * references copied.
     */
    override fun clone(obj: Any): Any {
        val o = obj as MobileLandingState
        val c = MobileLandingState()
        c.authLinkTitle = o.authLinkTitle
        c.blocks = Copier.cloneArray(o.blocks, SegmentedLandingBlockState::class.java)
        c.buttonAction = o.buttonAction
        c.buttonActionParams = Copier.cloneObject(o.buttonActionParams, ActionParams::class.java)
        c.buttonInfo = o.buttonInfo
        c.buttonTitle = o.buttonTitle
        c.certLinkTitle = o.certLinkTitle
        c.showAuthLink = o.showAuthLink
        c.showCertLink = o.showCertLink
        return c
    }

    /**
     * blocks needs Arrays.equals because == on arrays compares references; Arrays.equals treats
     * two null arrays as equal and otherwise compares lengths and each pair of elements by their
     * equals. The other properties use Kotlin ==, which is null-safe, so two nulls count as equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as MobileLandingState
        val other = obj as MobileLandingState
        return o.authLinkTitle == other.authLinkTitle
                && Arrays.equals(o.blocks, other.blocks)
                && o.buttonAction == other.buttonAction
                && o.buttonActionParams == other.buttonActionParams
                && o.buttonInfo == other.buttonInfo
                && o.buttonTitle == other.buttonTitle
                && o.certLinkTitle == other.certLinkTitle
                && o.showAuthLink == other.showAuthLink
                && o.showCertLink == other.showCertLink
    }

    /**
     * Mixes the nine properties in equals order, multiplying by 31 before each addition. A null
     * string, enum or params contributes 0 through Objects.hashCode, and a null blocks array
     * contributes 0 through Arrays.hashCode, so unset values still hash consistently with equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as MobileLandingState
        var result = 1
        result = result * 31 + Objects.hashCode(o.authLinkTitle)
        result = result * 31 + Arrays.hashCode(o.blocks)
        result = result * 31 + Objects.hashCode(o.buttonAction)
        result = result * 31 + Objects.hashCode(o.buttonActionParams)
        result = result * 31 + Objects.hashCode(o.buttonInfo)
        result = result * 31 + Objects.hashCode(o.buttonTitle)
        result = result * 31 + Objects.hashCode(o.certLinkTitle)
        result = result * 31 + o.showAuthLink.hashCode()
        result = result * 31 + o.showCertLink.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as MobileLandingState
        parcel.writeString(o.authLinkTitle)
        Serializer.writeArray(parcel, o.blocks, SegmentedLandingBlockState::class.java)
        // writeEnum is given no enum class here, so read has to supply Action::class.java to
        // rebuild the value.
        Serializer.writeEnum(parcel, o.buttonAction)
        Serializer.write(parcel, o.buttonActionParams, ActionParams::class.java)
        parcel.writeString(o.buttonInfo)
        parcel.writeString(o.buttonTitle)
        parcel.writeString(o.certLinkTitle)
        parcel.writeBoolean(o.showAuthLink)
        parcel.writeBoolean(o.showCertLink)
    }

    /**
     * Must follow the exact sequence write produced. A missing or reordered line would shift every
     * later value and hand the next property's data to the wrong reader.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as MobileLandingState
        o.authLinkTitle = parcel.readString()
        o.blocks = Serializer.readArray(parcel, SegmentedLandingBlockState::class.java)
        o.buttonAction = Serializer.readEnum(parcel, Action::class.java)
        o.buttonActionParams = Serializer.read(parcel, ActionParams::class.java)
        o.buttonInfo = parcel.readString()
        o.buttonTitle = parcel.readString()
        o.certLinkTitle = parcel.readString()
        o.showAuthLink = parcel.readBoolean()
        o.showCertLink = parcel.readBoolean()
    }

    /**
     * Matches one JSON key at a time. String properties take parser.valueAsString, buttonAction is
     * looked up in Action by that string, and nested values are read from parser and node. An
     * unknown key returns false without touching obj.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as MobileLandingState
        when (name) {
            "authLinkTitle" -> o.authLinkTitle = parser.valueAsString
            "blocks" -> o.blocks = JacksonJsoner.readArray(parser, node, SegmentedLandingBlockState::class.java)
            "buttonAction" -> o.buttonAction = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
            "buttonActionParams" -> o.buttonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
            "buttonInfo" -> o.buttonInfo = parser.valueAsString
            "buttonTitle" -> o.buttonTitle = parser.valueAsString
            "certLinkTitle" -> o.certLinkTitle = parser.valueAsString
            "showAuthLink" -> o.showAuthLink = JacksonJsoner.tryParseBoolean(parser)
            "showCertLink" -> o.showCertLink = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Comma-separated names in the same order the methods above use; keep it in step when a
     * property is added or removed.
     */
    override fun getFieldsParameter(): String? = "authLinkTitle,blocks,buttonAction,buttonActionParams,buttonInfo,buttonTitle,certLinkTitle,showAuthLink,showCertLink"

    override fun getCurrentVersion(): Int = 1939318895
}
