/*
 * Converts a PullNotificationItem between three forms: a binary Parcel, JSON read through Jackson,
 * and an independent in-memory copy. It also supplies equality and hashing by field. The parcel
 * read and write handle the thirteen fields in one shared alphabetical order, so a change to one
 * must be mirrored in the other. The JSON read dispatches on each key and can meet the fields in
 * any order. Nested blocks (background image, badge, caption, button) go to Serializer,
 * JacksonJsoner or Copier by class. equals and hashCode use the same thirteen fields, so equal
 * items hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.PullBackgroundImage
import ru.valvonex.models.puller.PullBadge
import ru.valvonex.models.puller.PullBottomCaption
import ru.valvonex.models.puller.PullButton
import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.puller.ReadTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum

class PullNotificationItemObjectMap : ObjectMap<PullNotificationItem> {
    /**
     * Fields are consumed in exactly the order write emits them; reading out of step would give
     * one field's bytes to another. Passing anything that is not a PullNotificationItem fails at
     * the cast with ClassCastException.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as PullNotificationItem
        obj.action = parcel.readString()
        obj.action_params = Serializer.readStringMap(parcel)
        obj.background_icon = parcel.readString()
        // Nested objects are cast to their nullable types, so a null result from Serializer is
        // stored as is rather than failing at the cast.
        obj.background_img = Serializer.read(parcel, PullBackgroundImage::class.java) as PullBackgroundImage?
        obj.badge_top = Serializer.read(parcel, PullBadge::class.java) as PullBadge?
        obj.bottom_caption_block = Serializer.read(parcel, PullBottomCaption::class.java) as PullBottomCaption?
        obj.button = Serializer.read(parcel, PullButton::class.java) as PullButton?
        obj.id = parcel.readInt()
        obj.read = parcel.readBoolean()
        obj.read_mark_send = Serializer.readEnum(parcel, ReadTypeEnum::class.java) as ReadTypeEnum?
        obj.text = parcel.readString()
        obj.title = parcel.readString()
        obj.view_type = Serializer.readEnum(parcel, SuperPullNotificationTypeEnum::class.java) as SuperPullNotificationTypeEnum?
    }

    /**
     * s is the JSON key. A known key sets its field and returns true. Any other key returns false,
     * telling the caller this map did not consume the value.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = o as PullNotificationItem
        when (s) {
            "bottom_caption_block" -> obj.bottom_caption_block = JacksonJsoner.readObject(parser, node, PullBottomCaption::class.java) as PullBottomCaption?
            "view_type" -> obj.view_type = JacksonJsoner.readEnum(SuperPullNotificationTypeEnum::class.java, parser.valueAsString) as SuperPullNotificationTypeEnum?
            "action" -> obj.action = parser.valueAsString
            "button" -> obj.button = JacksonJsoner.readObject(parser, node, PullButton::class.java) as PullButton?
            "id" -> obj.id = JacksonJsoner.tryParseInteger(parser)
            "read" -> obj.read = JacksonJsoner.tryParseBoolean(parser)
            "text" -> obj.text = parser.valueAsString
            "title" -> obj.title = parser.valueAsString
            "read_mark_send" -> obj.read_mark_send = JacksonJsoner.readEnum(ReadTypeEnum::class.java, parser.valueAsString) as ReadTypeEnum?
            "background_icon" -> obj.background_icon = parser.valueAsString
            "background_img" -> obj.background_img = JacksonJsoner.readObject(parser, node, PullBackgroundImage::class.java) as PullBackgroundImage?
            "action_params" -> obj.action_params = JacksonJsoner.readStringMap(parser)
            "badge_top" -> obj.badge_top = JacksonJsoner.readObject(parser, node, PullBadge::class.java) as PullBadge?
            else -> return false
        }
        return true
    }

    /**
     * Strings and enums are assigned directly, since they are immutable. action_params gets a new
     * HashMap with the same entries, a shallow copy whose keys and values are shared; a null map
     * stays null through the safe call. The four nested objects are copied by class through
     * Copier.
     */
    override fun clone(o: Any?): Any {
        val obj = o as PullNotificationItem
        val c = PullNotificationItem()
        c.action = obj.action
        c.action_params = obj.action_params?.let { HashMap(it) }
        c.background_icon = obj.background_icon
        c.background_img = Copier.cloneObject(PullBackgroundImage::class.java, obj.background_img) as PullBackgroundImage?
        c.badge_top = Copier.cloneObject(PullBadge::class.java, obj.badge_top) as PullBadge?
        c.bottom_caption_block = Copier.cloneObject(PullBottomCaption::class.java, obj.bottom_caption_block) as PullBottomCaption?
        c.button = Copier.cloneObject(PullButton::class.java, obj.button) as PullButton?
        c.id = Copier.cloneObject(Int::class.javaObjectType, obj.id) as Int
        c.read = Copier.cloneObject(Boolean::class.javaObjectType, obj.read) as Boolean?
        c.read_mark_send = obj.read_mark_send
        c.text = obj.text
        c.title = obj.title
        c.view_type = obj.view_type
        return c
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return PullNotificationItem()
    }

    /**
     * arrayOfNulls creates an array whose runtime element type is PullNotificationItem. The
     * unchecked cast changes only the static type, so storing another type in it still throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PullNotificationItem>(i) as Array<Any?>
    }

    /**
     * Both arguments are force-unwrapped, so a null on either side throws NullPointerException
     * instead of returning false. The == comparison checks action_params by map contents and calls
     * each nested object's own equals.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val t1 = value1 as PullNotificationItem?
        val t2 = value2 as PullNotificationItem?
        return t1!!.action == t2!!.action && t1.action_params == t2.action_params && t1.background_icon == t2.background_icon && t1.background_img == t2.background_img && t1.badge_top == t2.badge_top && t1.bottom_caption_block == t2.bottom_caption_block && t1.button == t2.button && t1.id == t2.id && t1.read == t2.read && t1.read_mark_send == t2.read_mark_send && t1.text == t2.text && t1.title == t2.title && t1.view_type == t2.view_type
    }

    override fun getCurrentVersion(): Int {
        return -792545671
    }

    /**
     * Starts at 31 plus the hash of action, then for each later field multiplies by 31 and adds
     * that field's hash. A null field counts as 0, and Int overflow wraps. For example, action "a"
     * has hash 97, so the start value is 128.
     */
    override fun hashCode(value: BaseValue?): Int {
        val t = value as PullNotificationItem?
        var result = 31 + if (t!!.action == null) 0 else t.action.hashCode()
        result = 31 * result + if (t.action_params == null) 0 else t.action_params.hashCode()
        result = 31 * result + if (t.background_icon == null) 0 else t.background_icon.hashCode()
        result = 31 * result + if (t.background_img == null) 0 else t.background_img.hashCode()
        result = 31 * result + if (t.badge_top == null) 0 else t.badge_top.hashCode()
        result = 31 * result + if (t.bottom_caption_block == null) 0 else t.bottom_caption_block.hashCode()
        result = 31 * result + if (t.button == null) 0 else t.button.hashCode()
        result = 31 * result + (t.id ?: 0)
        // A non-null read adds 1231 for true and 1237 for false, the same values as
        // java.lang.Boolean.hashCode.
        result = 31 * result + if (t.read == null) 0 else if (t.read == true) 1231 else 1237
        result = 31 * result + if (t.read_mark_send == null) 0 else t.read_mark_send.hashCode()
        result = 31 * result + if (t.text == null) 0 else t.text.hashCode()
        result = 31 * result + if (t.title == null) 0 else t.title.hashCode()
        result = 31 * result + if (t.view_type == null) 0 else t.view_type.hashCode()
        return result
    }

    /**
     * Adding, removing or reordering a field here must be mirrored in read(o, parcel), which
     * relies on this exact sequence.
     */
    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as PullNotificationItem
        parcel.writeString(obj.action)
        Serializer.writeStringMap(parcel, obj.action_params)
        parcel.writeString(obj.background_icon)
        Serializer.write(parcel, obj.background_img, PullBackgroundImage::class.java)
        Serializer.write(parcel, obj.badge_top, PullBadge::class.java)
        Serializer.write(parcel, obj.bottom_caption_block, PullBottomCaption::class.java)
        Serializer.write(parcel, obj.button, PullButton::class.java)
        parcel.writeInt(obj.id)
        parcel.writeBoolean(obj.read)
        Serializer.writeEnum(parcel, obj.read_mark_send)
        parcel.writeString(obj.text)
        parcel.writeString(obj.title)
        Serializer.writeEnum(parcel, obj.view_type)
    }
}
