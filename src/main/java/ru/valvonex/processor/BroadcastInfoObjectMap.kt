/*
 * Converts a BroadcastInfo between object, Parcel and JSON forms and gives it value semantics
 * through clone, equals and hashCode. Nested model objects and arrays go through Copier,
 * Serializer and JacksonJsoner with an explicit class token, while strings, numbers, booleans and
 * enums are handled inline. write and read walk the same fields in the same order, so read can
 * find each value in the untagged Parcel. clone and hashCode use a different order, and for them
 * the order does not matter. The JSON read matches one key per call, and getFieldsParameter lists
 * those keys.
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
import ru.valvonex.models.Control
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.Place
import ru.valvonex.models.broadcast.Sport
import ru.valvonex.models.broadcast.Stage
import ru.valvonex.models.broadcast.Tournament
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.promo.PromoImage

/**
 * Maps BroadcastInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class BroadcastInfoObjectMap : ObjectMap<BroadcastInfo> {
    override fun create(): Any = BroadcastInfo()

    /**
     * This one declares Array<out Any?>, but the array is still created as BroadcastInfo?, so
     * anything stored into it must be a BroadcastInfo or null.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastInfo>(size)

    override fun clone(obj: Any): Any {
        val o = obj as BroadcastInfo
        val c = BroadcastInfo()
        // Nested objects and arrays are handed to Copier with their class instead of being
        // assigned. Strings, ids, the status enum and videostream_status are assigned as they are.
        c.additional_data = Copier.cloneArray(o.additional_data, AdditionalDataInfo::class.java)
        c.available_until = o.available_until
        c.broadcast_start_time = o.broadcast_start_time
        c.compilation = Copier.cloneObject(o.compilation, Compilation::class.java)
        c.compilation_id = o.compilation_id
        c.content_id = o.content_id
        c.description = o.description
        c.episodes_description = o.episodes_description
        c.game_start_time = o.game_start_time
        c.id = o.id
        c.main_action = Copier.cloneObject(o.main_action, Control::class.java)
        c.name = o.name
        // paid_types holds enum constants, so a plain array clone is enough: the clone gets a new
        // array with the same constants, and replacing an element in one array does not affect the
        // other.
        c.paid_types = o.paid_types?.clone()
        c.place = Copier.cloneObject(o.place, Place::class.java)
        c.product_options = Copier.cloneObject(o.product_options, ProductOptions::class.java)
        c.referee = Copier.cloneObject(o.referee, Person::class.java)
        c.share_link = o.share_link
        c.sport = Copier.cloneObject(o.sport, Sport::class.java)
        c.watermark = Copier.cloneObject(o.watermark, Watermark::class.java)
        c.stage = Copier.cloneObject(o.stage, Stage::class.java)
        c.status = o.status
        c.subscription_names = Copier.cloneArray(o.subscription_names, SubscriptionName::class.java)
        c.teams_logo_images = Copier.cloneArray(o.teams_logo_images, PromoImage::class.java)
        c.thumb_images = Copier.cloneArray(o.thumb_images, PromoImage::class.java)
        c.tournament = Copier.cloneObject(o.tournament, Tournament::class.java)
        c.translator = o.translator
        c.videostream_status = o.videostream_status
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as BroadcastInfo
        val other = obj as BroadcastInfo
        // Arrays are compared with Arrays.equals because == on a Kotlin Array compares references.
        // Arrays.equals checks length and then each element with equals, and treats two null
        // arrays as equal. The other fields use ==, which handles null and calls equals on the
        // nested models.
        return Arrays.equals(o.additional_data, other.additional_data)
                && o.available_until == other.available_until
                && o.broadcast_start_time == other.broadcast_start_time
                && o.compilation == other.compilation
                && o.compilation_id == other.compilation_id
                && o.content_id == other.content_id
                && o.description == other.description
                && o.episodes_description == other.episodes_description
                && o.game_start_time == other.game_start_time
                && o.id == other.id
                && o.main_action == other.main_action
                && o.name == other.name
                && Arrays.equals(o.paid_types, other.paid_types)
                && o.place == other.place
                && o.product_options == other.product_options
                && o.referee == other.referee
                && o.share_link == other.share_link
                && o.sport == other.sport
                && o.stage == other.stage
                && o.status == other.status
                && Arrays.equals(o.subscription_names, other.subscription_names)
                && Arrays.equals(o.teams_logo_images, other.teams_logo_images)
                && Arrays.equals(o.thumb_images, other.thumb_images)
                && o.tournament == other.tournament
                && o.translator == other.translator
                && o.videostream_status == other.videostream_status
                && o.watermark == other.watermark
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as BroadcastInfo
        var result = 1
        // Every field that equals compares is hashed here, with arrays hashed by content through
        // Arrays.hashCode, so equal objects get equal hashes. The order of terms differs from
        // equals (watermark follows sport), and only the agreement between the two methods
        // matters.
        result = result * 31 + Arrays.hashCode(o.additional_data)
        result = result * 31 + Objects.hashCode(o.available_until)
        result = result * 31 + Objects.hashCode(o.broadcast_start_time)
        result = result * 31 + Objects.hashCode(o.compilation)
        result = result * 31 + Objects.hashCode(o.compilation_id)
        result = result * 31 + Objects.hashCode(o.content_id)
        result = result * 31 + Objects.hashCode(o.description)
        result = result * 31 + Objects.hashCode(o.episodes_description)
        result = result * 31 + Objects.hashCode(o.game_start_time)
        // id and videostream_status are hashed directly, not through Objects.hashCode, just as
        // write stores them with the plain writeInt and writeBoolean.
        result = result * 31 + o.id.hashCode()
        result = result * 31 + Objects.hashCode(o.main_action)
        result = result * 31 + Objects.hashCode(o.name)
        result = result * 31 + Arrays.hashCode(o.paid_types)
        result = result * 31 + Objects.hashCode(o.place)
        result = result * 31 + Objects.hashCode(o.product_options)
        result = result * 31 + Objects.hashCode(o.referee)
        result = result * 31 + Objects.hashCode(o.share_link)
        result = result * 31 + Objects.hashCode(o.sport)
        result = result * 31 + Objects.hashCode(o.watermark)
        result = result * 31 + Objects.hashCode(o.stage)
        result = result * 31 + Objects.hashCode(o.status)
        result = result * 31 + Arrays.hashCode(o.subscription_names)
        result = result * 31 + Arrays.hashCode(o.teams_logo_images)
        result = result * 31 + Arrays.hashCode(o.thumb_images)
        result = result * 31 + Objects.hashCode(o.tournament)
        result = result * 31 + Objects.hashCode(o.translator)
        result = result * 31 + o.videostream_status.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as BroadcastInfo
        // The order from here down to watermark is the Parcel layout. read must make calls of the
        // same kinds in exactly this order, so inserting, removing or reordering a field here
        // needs the same change in read, or every later field is read from the wrong place.
        Serializer.writeArray(parcel, o.additional_data, AdditionalDataInfo::class.java)
        parcel.writeString(o.available_until)
        parcel.writeString(o.broadcast_start_time)
        Serializer.write(parcel, o.compilation, Compilation::class.java)
        // compilation_id and content_id are written through Serializer with the boxed Integer
        // class, whereas id uses writeInt. read mirrors each choice, so changing only one side
        // breaks the layout.
        Serializer.write(parcel, o.compilation_id, Int::class.javaObjectType)
        Serializer.write(parcel, o.content_id, Int::class.javaObjectType)
        parcel.writeString(o.description)
        parcel.writeString(o.episodes_description)
        parcel.writeString(o.game_start_time)
        parcel.writeInt(o.id)
        Serializer.write(parcel, o.main_action, Control::class.java)
        parcel.writeString(o.name)
        // paid_types is written by writeEnumArray without a class token, and read passes
        // ContentPaidType to readEnumArray to rebuild it.
        Serializer.writeEnumArray(parcel, o.paid_types)
        Serializer.write(parcel, o.place, Place::class.java)
        Serializer.write(parcel, o.product_options, ProductOptions::class.java)
        Serializer.write(parcel, o.referee, Person::class.java)
        parcel.writeString(o.share_link)
        Serializer.write(parcel, o.sport, Sport::class.java)
        Serializer.write(parcel, o.stage, Stage::class.java)
        Serializer.writeEnum(parcel, o.status)
        Serializer.writeArray(parcel, o.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, o.teams_logo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, o.thumb_images, PromoImage::class.java)
        Serializer.write(parcel, o.tournament, Tournament::class.java)
        parcel.writeString(o.translator)
        parcel.writeBoolean(o.videostream_status)
        // watermark is written last here, although it sits between sport and stage in clone and
        // hashCode, so read must also take it last.
        Serializer.write(parcel, o.watermark, Watermark::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as BroadcastInfo
        // Reads back in the order write uses, and each read call must pair with the write call at
        // the same position. For example, readInt for id comes right after the three strings
        // description, episodes_description and game_start_time.
        o.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java)
        o.available_until = parcel.readString()
        o.broadcast_start_time = parcel.readString()
        o.compilation = Serializer.read(parcel, Compilation::class.java)
        o.compilation_id = Serializer.read(parcel, Int::class.javaObjectType)
        o.content_id = Serializer.read(parcel, Int::class.javaObjectType)
        o.description = parcel.readString()
        o.episodes_description = parcel.readString()
        o.game_start_time = parcel.readString()
        o.id = parcel.readInt()
        o.main_action = Serializer.read(parcel, Control::class.java)
        o.name = parcel.readString()
        o.paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        o.place = Serializer.read(parcel, Place::class.java)
        o.product_options = Serializer.read(parcel, ProductOptions::class.java)
        o.referee = Serializer.read(parcel, Person::class.java)
        o.share_link = parcel.readString()
        o.sport = Serializer.read(parcel, Sport::class.java)
        o.stage = Serializer.read(parcel, Stage::class.java)
        // readEnum with BroadcastStatus is the counterpart of the writeEnum in write.
        o.status = Serializer.readEnum(parcel, BroadcastStatus::class.java)
        o.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        o.teams_logo_images = Serializer.readArray(parcel, PromoImage::class.java)
        o.thumb_images = Serializer.readArray(parcel, PromoImage::class.java)
        o.tournament = Serializer.read(parcel, Tournament::class.java)
        o.translator = parcel.readString()
        o.videostream_status = parcel.readBoolean()
        o.watermark = Serializer.read(parcel, Watermark::class.java)
    }

    /**
     * Each branch takes the current JSON value for one key and assigns it, and an unknown key
     * returns false with the object unchanged. String fields come from parser.valueAsString, so a
     * JSON number under name becomes its text. Nested objects and arrays are built by
     * JacksonJsoner from the node and class token. The key episode_description fills the field
     * episodes_description.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as BroadcastInfo
        when (name) {
            "additional_data" -> o.additional_data = JacksonJsoner.readArray(parser, node, AdditionalDataInfo::class.java)
            "available_until" -> o.available_until = parser.valueAsString
            "broadcast_start_time" -> o.broadcast_start_time = parser.valueAsString
            "compilation" -> o.compilation = JacksonJsoner.readObject(parser, node, Compilation::class.java)
            "compilation_id" -> o.compilation_id = JacksonJsoner.tryParseInteger(parser)
            "content_id" -> o.content_id = JacksonJsoner.tryParseInteger(parser)
            "description" -> o.description = parser.valueAsString
            "episode_description" -> o.episodes_description = parser.valueAsString
            "game_start_time" -> o.game_start_time = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "main_action" -> o.main_action = JacksonJsoner.readObject(parser, node, Control::class.java)
            "name" -> o.name = parser.valueAsString
            "paid_types" -> o.paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "place" -> o.place = JacksonJsoner.readObject(parser, node, Place::class.java)
            "product_options" -> o.product_options = JacksonJsoner.readObject(parser, node, ProductOptions::class.java)
            "referee" -> o.referee = JacksonJsoner.readObject(parser, node, Person::class.java)
            "share_link" -> o.share_link = parser.valueAsString
            "sport" -> o.sport = JacksonJsoner.readObject(parser, node, Sport::class.java)
            "stage" -> o.stage = JacksonJsoner.readObject(parser, node, Stage::class.java)
            "status" -> o.status = JacksonJsoner.readEnum(BroadcastStatus::class.java, parser.valueAsString)
            "subscription_names" -> o.subscription_names = JacksonJsoner.readArray(parser, node, SubscriptionName::class.java)
            "teams_logo_images" -> o.teams_logo_images = JacksonJsoner.readArray(parser, node, PromoImage::class.java)
            "thumb_images" -> o.thumb_images = JacksonJsoner.readArray(parser, node, PromoImage::class.java)
            "tournament" -> o.tournament = JacksonJsoner.readObject(parser, node, Tournament::class.java)
            "translator" -> o.translator = parser.valueAsString
            "videostream_status" -> o.videostream_status = JacksonJsoner.tryParseBoolean(parser)
            "watermark" -> o.watermark = JacksonJsoner.readObject(parser, node, Watermark::class.java)
            else -> return false
        }
        // Reached only when one of the branches matched.
        return true
    }

    /**
     * Comma-separated list of the JSON keys that read handles, in the same order as its branches.
     * It uses the key spelling episode_description.
     */
    override fun getFieldsParameter(): String? = "additional_data,available_until,broadcast_start_time,compilation,compilation_id,content_id,description,episode_description,game_start_time,id,main_action,name,paid_types,place,product_options,referee,share_link,sport,stage,status,subscription_names,teams_logo_images,thumb_images,tournament,translator,videostream_status,watermark"

    override fun getCurrentVersion(): Int = 2116320398
}
