/*
 * Converts PullBottomCaption objects to and from a Parcel and JSON, and gives them copying,
 * equality and hashing over four fields: a nested PullBadge, the caption and url strings, and a
 * CaptionBlockTypeEnum type. The badge is not read field by field here. It is handed to the
 * generic Serializer, JacksonJsoner and Copier object helpers together with the PullBadge class.
 * Parcel read and write share the order badge, caption, type, url. Any change to one method's
 * order must be matched in the other, or the values will land in the wrong fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.CaptionBlockTypeEnum
import ru.valvonex.models.puller.PullBadge
import ru.valvonex.models.puller.PullBottomCaption

class PullBottomCaptionObjectMap : ObjectMap<PullBottomCaption> {

    override fun getCurrentVersion(): Int {
        return 1874136456
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PullBottomCaption
        // The badge comes first in the parcel, ahead of the three flat fields, which matches
        // write.
        obj.badge = Serializer.read(parcel, PullBadge::class.java) as PullBadge?
        obj.caption = parcel.readString()
        obj.type = Serializer.readEnum(parcel, CaptionBlockTypeEnum::class.java)
        obj.url = parcel.readString()
    }

    /**
     * badge reads a whole nested object from the parser and node; the other keys take the current
     * value as a string, and for type that string is then mapped to the enum.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode) = when (key) {
        "badge" -> {
            (obj as PullBottomCaption).badge = JacksonJsoner.readObject(parser, node, PullBadge::class.java) as PullBadge?
            true
        }
        "caption" -> {
            (obj as PullBottomCaption).caption = parser.valueAsString
            true
        }
        "type" -> {
            (obj as PullBottomCaption).type = JacksonJsoner.readEnum(CaptionBlockTypeEnum::class.java, parser.valueAsString)
            true
        }
        "url" -> {
            (obj as PullBottomCaption).url = parser.valueAsString
            true
        }
        else -> false
    }

    override fun clone(obj: Any): Any {
        obj as PullBottomCaption
        return PullBottomCaption().also {
            // The badge is passed through Copier.cloneObject instead of being assigned directly,
            // while caption, type and url are copied by reference.
            it.badge = Copier.cloneObject(PullBadge::class.java, obj.badge) as PullBadge?
            it.caption = obj.caption
            it.type = obj.type
            it.url = obj.url
        }
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PullBottomCaption>(size)
    }

    override fun create(): PullBottomCaption {
        return PullBottomCaption()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as PullBottomCaption
        other as PullBottomCaption
        // The badge is compared through Objects.equals, which calls PullBadge's own equals and is
        // true when both badges are null.
        return Objects.equals(value.badge, other.badge)
                && Objects.equals(value.caption, other.caption)
                && Objects.equals(value.type, other.type)
                && Objects.equals(value.url, other.url)
    }

    override fun hashCode(value: BaseValue): Int {
        value as PullBottomCaption
        var hash = 1
        // The fields are folded in the same order equals checks them; a null badge contributes 0
        // at this step.
        hash = 31 * hash + Objects.hashCode(value.badge)
        hash = 31 * hash + Objects.hashCode(value.caption)
        hash = 31 * hash + Objects.hashCode(value.type)
        hash = 31 * hash + Objects.hashCode(value.url)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PullBottomCaption
        Serializer.write(parcel, obj.badge, PullBadge::class.java)
        parcel.writeString(obj.caption)
        Serializer.writeEnum(parcel, obj.type)
        parcel.writeString(obj.url)
    }
}
