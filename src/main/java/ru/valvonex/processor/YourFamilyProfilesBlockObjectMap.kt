/*
 * Converts YourFamilyProfilesBlock, a landing block with two LandingImage backgrounds, a
 * BlockType, a visibility flag and a title, to and from a Parcel and JSON. It also gives the block
 * cloning, equality and hashing. write emits backgroundImage, backgroundImageNarrow, blockType,
 * isVisible and title in that order, and the parcel read consumes them in the same order. The
 * images go through Serializer's typed read and write, and the enum goes through readEnum and
 * writeEnum. clone passes both images through Copier.cloneObject and assigns the other fields
 * directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.unsubscription.recap.YourFamilyProfilesBlock

/**
 * Holds no state. Each method casts its argument to YourFamilyProfilesBlock and throws
 * ClassCastException for any other type.
 */
@StabilityInferred(parameters = 0)
class YourFamilyProfilesBlockObjectMap : ObjectMap<YourFamilyProfilesBlock> {
    /**
     * Fills an instance from create() in write's order: the two images first, then the enum, the
     * boolean and the title.
     */
    override fun read(o: Any, parcel: Parcel) {
        val yourFamilyProfilesBlock = o as YourFamilyProfilesBlock
        // Both images are decoded with the LandingImage class given explicitly, matching the two
        // Serializer.write calls in write.
        yourFamilyProfilesBlock.backgroundImage =
            Serializer.read<LandingImage>(parcel, LandingImage::class.java)
        yourFamilyProfilesBlock.backgroundImageNarrow =
            Serializer.read<LandingImage>(parcel, LandingImage::class.java)
        yourFamilyProfilesBlock.blockType =
            Serializer.readEnum(parcel, BlockType::class.java)
        yourFamilyProfilesBlock.isVisible = parcel.readBoolean()
        yourFamilyProfilesBlock.title = parcel.readString()
    }

    /**
     * Sets the field named by key s and returns true, or returns false for any unlisted key and
     * leaves the block unchanged. The image fields are built from the node, while the boolean,
     * title and enum come from the parser's current value.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val yourFamilyProfilesBlock = o as YourFamilyProfilesBlock
        when (s) {
            "backgroundImageNarrow" -> {
                yourFamilyProfilesBlock.backgroundImageNarrow =
                    JacksonJsoner.readObject(parser, node, LandingImage::class.java)
                return true
            }

            "isVisible" -> {
                yourFamilyProfilesBlock.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "title" -> {
                yourFamilyProfilesBlock.title = parser.valueAsString
                return true
            }

            "blockType" -> {
                // blockType is resolved from its string name against BlockType.
                yourFamilyProfilesBlock.blockType = JacksonJsoner.readEnum(
                    BlockType::class.java,
                    parser.valueAsString
                )
                return true
            }

            "backgroundImage" -> {
                yourFamilyProfilesBlock.backgroundImage =
                    JacksonJsoner.readObject(parser, node, LandingImage::class.java)
                return true
            }

            else -> {}
        }
        return false
    }

    /**
     * Builds a new block and copies every field from the source. The two LandingImage values go
     * through Copier.cloneObject and are cast back to the nullable type. The enum, boolean and
     * String are assigned directly.
     */
    override fun clone(o: Any): Any {
        val yourFamilyProfilesBlock = o as YourFamilyProfilesBlock
        val yourFamilyProfilesBlock1 = YourFamilyProfilesBlock()
        yourFamilyProfilesBlock1.backgroundImage = Copier.cloneObject(
            LandingImage::class.java,
            yourFamilyProfilesBlock.backgroundImage
        ) as LandingImage?
        yourFamilyProfilesBlock1.backgroundImageNarrow = Copier.cloneObject(
            LandingImage::class.java,
            yourFamilyProfilesBlock.backgroundImageNarrow
        ) as LandingImage?
        yourFamilyProfilesBlock1.blockType = yourFamilyProfilesBlock.blockType
        yourFamilyProfilesBlock1.isVisible = yourFamilyProfilesBlock.isVisible
        yourFamilyProfilesBlock1.title = yourFamilyProfilesBlock.title
        return yourFamilyProfilesBlock1
    }

    override fun create(): Any {
        return YourFamilyProfilesBlock()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<YourFamilyProfilesBlock>(i) as Array<Any?>
    }

    /**
     * Compares the fields in write's order and stops at the first difference. References use
     * Objects.equals, so nulls on both sides match, and isVisible uses ==.
     */
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val yourFamilyProfilesBlock = baseValue as YourFamilyProfilesBlock
        val yourFamilyProfilesBlock1 = o as YourFamilyProfilesBlock
        return Objects.equals(
            yourFamilyProfilesBlock.backgroundImage,
            yourFamilyProfilesBlock1.backgroundImage
        ) && Objects.equals(
            yourFamilyProfilesBlock.backgroundImageNarrow,
            yourFamilyProfilesBlock1.backgroundImageNarrow
        ) && Objects.equals(
            yourFamilyProfilesBlock.blockType,
            yourFamilyProfilesBlock1.blockType
        ) && yourFamilyProfilesBlock.isVisible == yourFamilyProfilesBlock1.isVisible && Objects.equals(
            yourFamilyProfilesBlock.title,
            yourFamilyProfilesBlock1.title
        )
    }

    override fun getCurrentVersion(): Int {
        return -1315133026
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Starts at 31 and, for each field, multiplies by 31 and adds its hash, with null references
     * adding 0 and isVisible adding 1231 for true or 1237 for false. A block with all references
     * null and isVisible false hashes to ((31·31·31)·31 + 1237)·31 = 28667498.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val yourFamilyProfilesBlock = baseValue as YourFamilyProfilesBlock
        return ((((31 + Objects.hashCode(
            yourFamilyProfilesBlock.backgroundImage
        )) * 31 + Objects.hashCode(
            yourFamilyProfilesBlock.backgroundImageNarrow
        )) * 31 + Objects.hashCode(
            yourFamilyProfilesBlock.blockType
        )) * 31 + if (yourFamilyProfilesBlock.isVisible) 1231 else 1237) * 31 + Objects.hashCode(
            yourFamilyProfilesBlock.title
        )
    }

    /**
     * Writes the fields in the order read(o, parcel) consumes them. The two images are encoded by
     * Serializer with their class, and each has its own slot even when both are the same value.
     */
    override fun write(o: Any, parcel: Parcel) {
        val yourFamilyProfilesBlock = o as YourFamilyProfilesBlock
        Serializer.write<LandingImage>(
            parcel,
            yourFamilyProfilesBlock.backgroundImage,
            LandingImage::class.java
        )
        Serializer.write<LandingImage>(
            parcel,
            yourFamilyProfilesBlock.backgroundImageNarrow,
            LandingImage::class.java
        )
        // The enum goes between the images and the primitives. Moving it here means moving the
        // readEnum call in read(o, parcel) to match.
        Serializer.writeEnum(
            parcel,
            yourFamilyProfilesBlock.blockType
        )
        // The boolean and the title come last, after all the Serializer-encoded values.
        parcel.writeBoolean(yourFamilyProfilesBlock.isVisible)
        parcel.writeString(yourFamilyProfilesBlock.title)
    }
}
