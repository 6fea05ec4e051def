/*
 * Maps AdvCampaign objects between three forms: a binary Parcel stream, JSON read one field at a
 * time through a Jackson parser, and in-memory copies, and also gives them value equality, hashing
 * and a text form. write and read(obj, ins) walk the same ten fields in the same alphabetical
 * order, so the stream carries no field names and reordering one side alone would shift every
 * later value. read(fieldName, ...) handles one JSON field per call on an object from create(),
 * and getFieldsParameter names exactly the fields it accepts. equals and hashCode cover the same
 * fields and compare the three string arrays by content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.ScreenSizeUrls
import ru.valvonex.models.adv.AdvCampaign

class AdvCampaignObjectMap: ObjectMap<AdvCampaign> {
    override fun write(obj: Any, out: Parcel) {
        obj as AdvCampaign
        // Nested banners go through Serializer with their class token, and read(obj, ins) reads
        // them back first with the same class.
        Serializer.write(out, obj.banners, ScreenSizeUrls::class.java)
        out.writeString(obj.cert_key)
        out.writeString(obj.cert_key_no_card)
        Serializer.writeStringArray(out, obj.click_audit)
        out.writeInt(obj.hours_between_shows)
        out.writeInt(obj.id)
        Serializer.writeStringArray(out, obj.models)
        Serializer.writeStringArray(out, obj.px_audit)
        out.writeInt(obj.shows_count)
        out.writeString(obj.vendor)
    }

    /**
     * Comma-joined names of the ten fields, in the same order as the when branches in
     * read(fieldName, ...).
     */
    override fun getFieldsParameter(): String? = "banners,cert_key,cert_key_no_card,click_audit,hours_between_shows,id,models,px_audit,shows_count,vendor"

    override fun getCurrentVersion() = 268535137

    /**
     * Sets only the field named by fieldName from the parser's current value and returns true; any
     * other name falls to else and returns false, leaving obj untouched.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as AdvCampaign
        when (fieldName) {
            "banners" -> {
                obj.banners = JacksonJsoner.readObject(jp, parentNode, ScreenSizeUrls::class.java)
            }
            "cert_key" -> {
                // valueAsString gives null when the token has no string form, and ?. keeps that
                // null; otherwise interning lets equal keys share one String instance.
                obj.cert_key = jp.valueAsString?.intern()
            }
            "cert_key_no_card" -> {
                obj.cert_key_no_card = jp.valueAsString?.intern()
            }
            "click_audit" -> {
                obj.click_audit = JacksonJsoner.readArray(jp, parentNode, String::class.java)
            }
            "hours_between_shows" -> {
                obj.hours_between_shows = JacksonJsoner.tryParseInteger(jp)
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp)
            }
            "models" -> {
                obj.models = JacksonJsoner.readArray(jp, parentNode, String::class.java)
            }
            "px_audit" -> {
                obj.px_audit = JacksonJsoner.readArray(jp, parentNode, String::class.java)
            }
            "shows_count" -> {
                obj.shows_count = JacksonJsoner.tryParseInteger(jp)
            }
            "vendor" -> {
                obj.vendor = jp.valueAsString?.intern()
            }
            else -> return false
        }

        return true
    }

    override fun create() = AdvCampaign()

    /**
     * Must read in write's exact order and with the matching reader for each field: an Int read
     * where a String was written would misalign everything after it.
     */
    override fun read(obj: Any, ins: Parcel) {
        obj as AdvCampaign
        obj.banners = Serializer.read(ins, ScreenSizeUrls::class.java)
        obj.cert_key = ins.readString()?.intern()
        obj.cert_key_no_card = ins.readString()?.intern()
        obj.click_audit = Serializer.readStringArray(ins)
        obj.hours_between_shows = ins.readInt()
        obj.id = ins.readInt()
        obj.models = Serializer.readStringArray(ins)
        obj.px_audit = Serializer.readStringArray(ins)
        obj.shows_count = ins.readInt()
        obj.vendor = ins.readString()?.intern()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AdvCampaign>(size)

    override fun clone(`object`: Any): Any {
        `object` as AdvCampaign
        return create().also {
        // Banners and the three arrays go through Copier, while strings and ints are assigned
        // directly, as neither a String nor an Int can be changed in place.
        it.banners = Copier.cloneObject(`object`.banners, ScreenSizeUrls::class.java)
        it.cert_key = `object`.cert_key
        it.cert_key_no_card = `object`.cert_key_no_card
        it.click_audit = Copier.cloneArray(`object`.click_audit, String::class.java)
        it.hours_between_shows = `object`.hours_between_shows
        it.id = `object`.id
        it.models = Copier.cloneArray(`object`.models, String::class.java)
        it.px_audit = Copier.cloneArray(`object`.px_audit, String::class.java)
        it.shows_count = `object`.shows_count
        it.vendor = `object`.vendor
    }
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        first as AdvCampaign
        second as AdvCampaign
        // Arrays use Arrays.equals to compare element by element, since == on arrays compares
        // references; banners relies on the equals of ScreenSizeUrls.
        return first.banners == second.banners &&
            first.cert_key == second.cert_key &&
            first.cert_key_no_card == second.cert_key_no_card &&
            Arrays.equals(first.click_audit, second.click_audit) &&
            first.hours_between_shows == second.hours_between_shows &&
            first.id == second.id &&
            Arrays.equals(first.models, second.models) &&
            Arrays.equals(first.px_audit, second.px_audit) &&
            first.shows_count == second.shows_count &&
            first.vendor == second.vendor
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as AdvCampaign
        var result = 1
        // Uses the usual 31-multiplier accumulation over the same fields that equals compares, so
        // equal objects hash equally, and Int overflow simply wraps.
        result = result * 31 + Objects.hashCode(`object`.banners)
        result = result * 31 + Objects.hashCode(`object`.cert_key)
        result = result * 31 + Objects.hashCode(`object`.cert_key_no_card)
        result = result * 31 + Arrays.hashCode(`object`.click_audit)
        result = result * 31 + `object`.hours_between_shows
        result = result * 31 + `object`.id
        result = result * 31 + Arrays.hashCode(`object`.models)
        result = result * 31 + Arrays.hashCode(`object`.px_audit)
        result = result * 31 + `object`.shows_count
        result = result * 31 + Objects.hashCode(`object`.vendor)
        return result
    }

    override fun toString(`object`: AdvCampaign) = "{" +
            " _class_=ru.valvonex.models.adv.AdvCampaign" +
            ", banners=" + `object`.banners +
            ", cert_key=" + `object`.cert_key +
            ", cert_key_no_card=" + `object`.cert_key_no_card +
            ", click_audit=" + `object`.click_audit.contentToString() +
            ", hours_between_shows=" + `object`.hours_between_shows +
            ", id=" + `object`.id +
            ", models=" + `object`.models.contentToString() +
            ", px_audit=" + `object`.px_audit.contentToString() +
            ", shows_count=" + `object`.shows_count +
            ", vendor=" + `object`.vendor +
            " }"
}
