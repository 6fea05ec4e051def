/*
 * Maps DownloadBlock, made of a LandingImage background and two strings, to and from a Parcel
 * stream and JSON keys, and gives it clone, hash and equality. The Parcel read and write walk
 * backgroundImage, buttonCaption and title in one fixed order, the image through Serializer and
 * the strings directly on the Parcel.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.unsubscription.discover.DownloadBlock

@StabilityInferred(parameters = 0)
class DownloadBlockObjectMap : ObjectMap<DownloadBlock> {
    override fun create(): DownloadBlock = DownloadBlock()
    /**
     * Must stay in step with write. Adding a field to one method and not the other shifts every
     * later read.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as DownloadBlock
        `object`.backgroundImage = Serializer.read(`in`, LandingImage::class.java)
        `object`.buttonCaption = `in`.readString()
        `object`.title = `in`.readString()
    }

    override fun write(`object`: Any, out: Parcel) {
        `object` as DownloadBlock
        Serializer.write(out, `object`.backgroundImage, LandingImage::class.java)
        out.writeString(`object`.buttonCaption)
        out.writeString(`object`.title)
    }

    override fun getFieldsParameter(): String? = null
    /**
     * The string keys take jp.valueAsString, which Jackson returns as null for a JSON null.
     * backgroundImage is parsed as a whole object by JacksonJsoner. An unknown key returns false
     * and does not touch the object.
     */
    override fun read(
        key: String,
        `object`: Any,
        jp: JsonParser,
        ctx: JsonNode
    ): Boolean {
        `object` as DownloadBlock
        when (key) {
            "backgroundImage" -> {
                `object`.backgroundImage = JacksonJsoner.readObject(jp, ctx, LandingImage::class.java)
            }
            "buttonCaption" -> {
                `object`.buttonCaption = jp.valueAsString
            }
            "title" -> {
                `object`.title = jp.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int = 1936331426
    /**
     * Only the image goes through Copier. The two strings are assigned directly, which is fine
     * because Kotlin strings cannot change.
     */
    override fun clone(`object`: Any): DownloadBlock {
        `object` as DownloadBlock
        val cloned = DownloadBlock()
        cloned.backgroundImage =
            Copier.cloneObject(LandingImage::class.java, `object`.backgroundImage)
        cloned.buttonCaption = `object`.buttonCaption
        cloned.title = `object`.title
        return cloned
    }

    /**
     * Objects.hashCode maps null to 0, so a block with all three fields null hashes to
     * ((1*31+0)*31+0)*31+0 = 29791.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as DownloadBlock
        var hash = 1
        hash = hash * 31 + Objects.hashCode(`object`.backgroundImage)
        hash = hash * 31 + Objects.hashCode(`object`.buttonCaption)
        hash = hash * 31 + Objects.hashCode(`object`.title)
        return hash
    }

    /**
     * Objects.equals counts two nulls as equal, which matches the null-to-0 rule in hashCode. o
     * must also be a DownloadBlock, or the cast throws.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as DownloadBlock
        val other = o as DownloadBlock
        return (Objects.equals(
            `object`.backgroundImage,
            other.backgroundImage
        ) && Objects.equals(`object`.buttonCaption, other.buttonCaption) && Objects.equals(
            `object`.title,
            other.title
        ))
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadBlock>(size)
}
