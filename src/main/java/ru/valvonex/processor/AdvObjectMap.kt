/*
 * Handles Adv, a model with 54 fields. Every one of them appears in clone, equals, hashCode, the
 * Parcel write and read, the JSON read and getFieldsParameter, always in the same name order, so a
 * field added to Adv needs a matching line in all seven places. The field's type decides which
 * helper is used: plain parcel calls for Int, Boolean and String; Serializer string-array calls
 * for the many String arrays; and typed Serializer, Copier or JacksonJsoner calls for the
 * MediaFile array, the nested RpcAdvContext and isClickable.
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
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.rpc.RpcAdvContext

/**
 * Maps Adv to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AdvObjectMap : ObjectMap<Adv> {
    /**
     * Returns a blank Adv. Both read methods fill an object they are handed instead of creating
     * one, and the JSON read sets only the fields whose names it meets, so every other field keeps
     * the value this constructor gives it.
     */
    override fun create(): Any = Adv()

    /**
     * Every slot of the returned array is null. The array is created as an Adv array even though
     * the declared return type is Array<out Any?>.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Adv>(size)

    /**
     * Copies field by field in name order. Int, Boolean and String values are assigned, String
     * arrays are copied with clone(), and files and rpcAdvContext go through Copier, so no String
     * array is shared between the copy and the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as Adv
        val c = Adv()
        c.adId = o.adId
        c.addClick = o.addClick
        c.adv_network_logo_url = o.adv_network_logo_url
        c.adv_network_title = o.adv_network_title
        c.campaign_id = o.campaign_id
        c.can_skip = o.can_skip
        // ?.clone() keeps a null array null and otherwise makes a new array holding the same
        // String references. Strings cannot change, so replacing an element in either array leaves
        // the other as it was.
        c.clickTracking = o.clickTracking?.clone()
        c.clicked = o.clicked
        c.close_px_audit = o.close_px_audit
        c.content_type = o.content_type
        c.duration = o.duration
        c.errorPixels = o.errorPixels?.clone()
        // files is an array of MediaFile objects rather than Strings, so it is handed to
        // Copier.cloneArray with its element class. A plain clone() would leave both arrays
        // holding the same MediaFile instances.
        c.files = Copier.cloneArray(o.files, MediaFile::class.java)
        c.id = o.id
        c.isClickable = o.isClickable
        c.isGpmd = o.isGpmd
        c.isSkipped = o.isSkipped
        c.isVpaid = o.isVpaid
        c.link = o.link
        c.mraidUrl = o.mraidUrl
        c.needShowControls = o.needShowControls
        c.order_id = o.order_id
        c.percent_to_mark = o.percent_to_mark
        c.phone = o.phone
        // The pxVastAudit* fields are String arrays, so each one is cloned the same way as
        // clickTracking, and a null stays null.
        c.pxVastAudit = o.pxVastAudit?.clone()
        c.pxVastAuditAcceptInvitationLinear = o.pxVastAuditAcceptInvitationLinear?.clone()
        c.pxVastAuditCloseLinear = o.pxVastAuditCloseLinear?.clone()
        c.pxVastAuditMute = o.pxVastAuditMute?.clone()
        c.pxVastAuditPause = o.pxVastAuditPause?.clone()
        c.pxVastAuditResume = o.pxVastAuditResume?.clone()
        c.pxVastAuditSkip = o.pxVastAuditSkip?.clone()
        c.pxVastAuditUnmute = o.pxVastAuditUnmute?.clone()
        c.px_audit = o.px_audit?.clone()
        // The single-string px_audit_* fields are simply assigned, while their px_audits_* array
        // counterparts further down are cloned.
        c.px_audit_100 = o.px_audit_100
        c.px_audit_25 = o.px_audit_25
        c.px_audit_50 = o.px_audit_50
        c.px_audit_75 = o.px_audit_75
        c.px_audit_click = o.px_audit_click
        c.px_audits_100 = o.px_audits_100?.clone()
        c.px_audits_25 = o.px_audits_25?.clone()
        c.px_audits_50 = o.px_audits_50?.clone()
        c.px_audits_75 = o.px_audits_75?.clone()
        // rpcAdvContext is a nested object and goes through Copier.cloneObject with its class, the
        // same helper the AccountManagementInitData map uses for account.
        c.rpcAdvContext = Copier.cloneObject(o.rpcAdvContext, RpcAdvContext::class.java)
        c.save_show = o.save_show
        c.sec_to_mark = o.sec_to_mark
        c.show_move_adv_site = o.show_move_adv_site
        c.skipAdv = o.skipAdv
        c.skipOffset = o.skipOffset
        c.skipTime = o.skipTime
        c.skipTime2 = o.skipTime2
        c.third_party_adv_xml_link = o.third_party_adv_xml_link
        c.title = o.title
        c.type = o.type
        c.vastString = o.vastString
        return c
    }

    /**
     * Compares all 54 fields in name order and stops at the first mismatch because of &&. Kotlin
     * == compares Int and Boolean values directly, and for Strings and objects it calls equals,
     * with null matching only null. The String arrays and files use Arrays.equals, because == on
     * arrays compares identity only, so two clones would never match.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as Adv
        val other = obj as Adv
        // Arrays.equals treats two null arrays as equal but a null array and an empty one as
        // different. It compares files element by element with MediaFile's equals.
        return o.adId == other.adId
                && o.addClick == other.addClick
                && o.adv_network_logo_url == other.adv_network_logo_url
                && o.adv_network_title == other.adv_network_title
                && o.campaign_id == other.campaign_id
                && o.can_skip == other.can_skip
                && Arrays.equals(o.clickTracking, other.clickTracking)
                && o.clicked == other.clicked
                && o.close_px_audit == other.close_px_audit
                && o.content_type == other.content_type
                && o.duration == other.duration
                && Arrays.equals(o.errorPixels, other.errorPixels)
                && Arrays.equals(o.files, other.files)
                && o.id == other.id
                && o.isClickable == other.isClickable
                && o.isGpmd == other.isGpmd
                && o.isSkipped == other.isSkipped
                && o.isVpaid == other.isVpaid
                && o.link == other.link
                && o.mraidUrl == other.mraidUrl
                && o.needShowControls == other.needShowControls
                && o.order_id == other.order_id
                && o.percent_to_mark == other.percent_to_mark
                && o.phone == other.phone
                && Arrays.equals(o.pxVastAudit, other.pxVastAudit)
                && Arrays.equals(o.pxVastAuditAcceptInvitationLinear, other.pxVastAuditAcceptInvitationLinear)
                && Arrays.equals(o.pxVastAuditCloseLinear, other.pxVastAuditCloseLinear)
                && Arrays.equals(o.pxVastAuditMute, other.pxVastAuditMute)
                && Arrays.equals(o.pxVastAuditPause, other.pxVastAuditPause)
                && Arrays.equals(o.pxVastAuditResume, other.pxVastAuditResume)
                && Arrays.equals(o.pxVastAuditSkip, other.pxVastAuditSkip)
                && Arrays.equals(o.pxVastAuditUnmute, other.pxVastAuditUnmute)
                && Arrays.equals(o.px_audit, other.px_audit)
                && o.px_audit_100 == other.px_audit_100
                && o.px_audit_25 == other.px_audit_25
                && o.px_audit_50 == other.px_audit_50
                && o.px_audit_75 == other.px_audit_75
                && o.px_audit_click == other.px_audit_click
                && Arrays.equals(o.px_audits_100, other.px_audits_100)
                && Arrays.equals(o.px_audits_25, other.px_audits_25)
                && Arrays.equals(o.px_audits_50, other.px_audits_50)
                && Arrays.equals(o.px_audits_75, other.px_audits_75)
                && o.rpcAdvContext == other.rpcAdvContext
                && o.save_show == other.save_show
                && o.sec_to_mark == other.sec_to_mark
                && o.show_move_adv_site == other.show_move_adv_site
                && o.skipAdv == other.skipAdv
                && o.skipOffset == other.skipOffset
                && o.skipTime == other.skipTime
                && o.skipTime2 == other.skipTime2
                && o.third_party_adv_xml_link == other.third_party_adv_xml_link
                && o.title == other.title
                && o.type == other.type
                && o.vastString == other.vastString
    }

    /**
     * Starts at 1 and applies result*31 + fieldHash for each field, in the same order and with the
     * same comparison style as equals, so equal objects hash alike. The Int arithmetic wraps on
     * overflow, and the result stays the same for the same field values.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as Adv
        var result = 1
        // Objects.hashCode gives 0 for a null String, so adId=null makes the result 1*31+0=31, and
        // a null addClick then makes it 31*31+0=961.
        result = result * 31 + Objects.hashCode(o.adId)
        result = result * 31 + Objects.hashCode(o.addClick)
        result = result * 31 + Objects.hashCode(o.adv_network_logo_url)
        result = result * 31 + Objects.hashCode(o.adv_network_title)
        // An Int hashes to its own value. With the four Strings before it all null, result is
        // 923521 at this point, and campaign_id=7 makes it 923521*31+7=28629158.
        result = result * 31 + o.campaign_id.hashCode()
        result = result * 31 + o.can_skip.hashCode()
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, which matches
        // Arrays.equals also telling the two apart.
        result = result * 31 + Arrays.hashCode(o.clickTracking)
        result = result * 31 + o.clicked.hashCode()
        result = result * 31 + Objects.hashCode(o.close_px_audit)
        result = result * 31 + Objects.hashCode(o.content_type)
        result = result * 31 + o.duration.hashCode()
        result = result * 31 + Arrays.hashCode(o.errorPixels)
        // files hashes each MediaFile element with its own hashCode, in array order, in keeping
        // with the element-wise Arrays.equals used for it.
        result = result * 31 + Arrays.hashCode(o.files)
        result = result * 31 + o.id.hashCode()
        // isClickable goes through Objects.hashCode like the object fields do, which gives 0 if it
        // is null and Boolean's own hash otherwise.
        result = result * 31 + Objects.hashCode(o.isClickable)
        result = result * 31 + o.isGpmd.hashCode()
        result = result * 31 + o.isSkipped.hashCode()
        result = result * 31 + o.isVpaid.hashCode()
        result = result * 31 + Objects.hashCode(o.link)
        result = result * 31 + Objects.hashCode(o.mraidUrl)
        result = result * 31 + o.needShowControls.hashCode()
        result = result * 31 + o.order_id.hashCode()
        result = result * 31 + o.percent_to_mark.hashCode()
        result = result * 31 + Objects.hashCode(o.phone)
        result = result * 31 + Arrays.hashCode(o.pxVastAudit)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditAcceptInvitationLinear)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditCloseLinear)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditMute)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditPause)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditResume)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditSkip)
        result = result * 31 + Arrays.hashCode(o.pxVastAuditUnmute)
        // px_audit is a String array like the pxVastAudit* fields above it, so it takes
        // Arrays.hashCode rather than the Objects.hashCode used for the px_audit_* Strings that
        // follow.
        result = result * 31 + Arrays.hashCode(o.px_audit)
        result = result * 31 + Objects.hashCode(o.px_audit_100)
        result = result * 31 + Objects.hashCode(o.px_audit_25)
        result = result * 31 + Objects.hashCode(o.px_audit_50)
        result = result * 31 + Objects.hashCode(o.px_audit_75)
        result = result * 31 + Objects.hashCode(o.px_audit_click)
        result = result * 31 + Arrays.hashCode(o.px_audits_100)
        result = result * 31 + Arrays.hashCode(o.px_audits_25)
        result = result * 31 + Arrays.hashCode(o.px_audits_50)
        result = result * 31 + Arrays.hashCode(o.px_audits_75)
        // rpcAdvContext adds its own hashCode, or 0 when null, consistent with the == used for it
        // in equals.
        result = result * 31 + Objects.hashCode(o.rpcAdvContext)
        result = result * 31 + o.save_show.hashCode()
        result = result * 31 + o.sec_to_mark.hashCode()
        result = result * 31 + o.show_move_adv_site.hashCode()
        result = result * 31 + Objects.hashCode(o.skipAdv)
        result = result * 31 + o.skipOffset.hashCode()
        result = result * 31 + o.skipTime.hashCode()
        result = result * 31 + o.skipTime2.hashCode()
        result = result * 31 + Objects.hashCode(o.third_party_adv_xml_link)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + Objects.hashCode(o.type)
        result = result * 31 + Objects.hashCode(o.vastString)
        // The result carries all 54 steps, so changing the order of these lines changes the hash
        // without changing equals.
        return result
    }

    /**
     * Writes the 54 fields in name order, choosing each call by the field's type. The Parcel keeps
     * no names, so read must make the matching calls in this exact order, or every later field
     * comes back misplaced.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Adv
        parcel.writeString(o.adId)
        parcel.writeString(o.addClick)
        parcel.writeString(o.adv_network_logo_url)
        parcel.writeString(o.adv_network_title)
        parcel.writeInt(o.campaign_id)
        parcel.writeBoolean(o.can_skip)
        // String arrays use Serializer.writeStringArray here, and Serializer.readStringArray takes
        // them back at the same position.
        Serializer.writeStringArray(parcel, o.clickTracking)
        parcel.writeBoolean(o.clicked)
        parcel.writeString(o.close_px_audit)
        parcel.writeString(o.content_type)
        parcel.writeInt(o.duration)
        Serializer.writeStringArray(parcel, o.errorPixels)
        // files is written with its element class, MediaFile, and read back with the same class
        // through Serializer.readArray.
        Serializer.writeArray(parcel, o.files, MediaFile::class.java)
        parcel.writeInt(o.id)
        // isClickable is the one flag written through Serializer.write with the boxed Boolean
        // class instead of writeBoolean; read uses Serializer.read with the same class at this
        // same position.
        Serializer.write(parcel, o.isClickable, Boolean::class.javaObjectType)
        parcel.writeBoolean(o.isGpmd)
        parcel.writeBoolean(o.isSkipped)
        parcel.writeBoolean(o.isVpaid)
        parcel.writeString(o.link)
        parcel.writeString(o.mraidUrl)
        parcel.writeBoolean(o.needShowControls)
        parcel.writeInt(o.order_id)
        parcel.writeInt(o.percent_to_mark)
        parcel.writeString(o.phone)
        Serializer.writeStringArray(parcel, o.pxVastAudit)
        Serializer.writeStringArray(parcel, o.pxVastAuditAcceptInvitationLinear)
        Serializer.writeStringArray(parcel, o.pxVastAuditCloseLinear)
        Serializer.writeStringArray(parcel, o.pxVastAuditMute)
        Serializer.writeStringArray(parcel, o.pxVastAuditPause)
        Serializer.writeStringArray(parcel, o.pxVastAuditResume)
        Serializer.writeStringArray(parcel, o.pxVastAuditSkip)
        Serializer.writeStringArray(parcel, o.pxVastAuditUnmute)
        Serializer.writeStringArray(parcel, o.px_audit)
        parcel.writeString(o.px_audit_100)
        parcel.writeString(o.px_audit_25)
        parcel.writeString(o.px_audit_50)
        parcel.writeString(o.px_audit_75)
        parcel.writeString(o.px_audit_click)
        Serializer.writeStringArray(parcel, o.px_audits_100)
        Serializer.writeStringArray(parcel, o.px_audits_25)
        Serializer.writeStringArray(parcel, o.px_audits_50)
        Serializer.writeStringArray(parcel, o.px_audits_75)
        // rpcAdvContext is written through Serializer.write with its class and comes back through
        // Serializer.read with the same class.
        Serializer.write(parcel, o.rpcAdvContext, RpcAdvContext::class.java)
        parcel.writeBoolean(o.save_show)
        parcel.writeInt(o.sec_to_mark)
        parcel.writeBoolean(o.show_move_adv_site)
        parcel.writeString(o.skipAdv)
        parcel.writeInt(o.skipOffset)
        parcel.writeInt(o.skipTime)
        parcel.writeInt(o.skipTime2)
        parcel.writeString(o.third_party_adv_xml_link)
        parcel.writeString(o.title)
        parcel.writeString(o.type)
        parcel.writeString(o.vastString)
    }

    /**
     * Reads values in the exact sequence write produced and assigns each one to obj. Reading a
     * different kind of value at any position, such as an Int where a String was written,
     * misplaces every value after it.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Adv
        o.adId = parcel.readString()
        o.addClick = parcel.readString()
        o.adv_network_logo_url = parcel.readString()
        o.adv_network_title = parcel.readString()
        o.campaign_id = parcel.readInt()
        o.can_skip = parcel.readBoolean()
        // readStringArray returns whatever array sits at this position; only its place in the
        // sequence makes it clickTracking.
        o.clickTracking = Serializer.readStringArray(parcel)
        o.clicked = parcel.readBoolean()
        o.close_px_audit = parcel.readString()
        o.content_type = parcel.readString()
        o.duration = parcel.readInt()
        o.errorPixels = Serializer.readStringArray(parcel)
        o.files = Serializer.readArray(parcel, MediaFile::class.java)
        o.id = parcel.readInt()
        // This must stay Serializer.read with the boxed Boolean class, to mirror the
        // Serializer.write used for isClickable.
        o.isClickable = Serializer.read(parcel, Boolean::class.javaObjectType)
        o.isGpmd = parcel.readBoolean()
        o.isSkipped = parcel.readBoolean()
        o.isVpaid = parcel.readBoolean()
        o.link = parcel.readString()
        o.mraidUrl = parcel.readString()
        o.needShowControls = parcel.readBoolean()
        o.order_id = parcel.readInt()
        o.percent_to_mark = parcel.readInt()
        o.phone = parcel.readString()
        o.pxVastAudit = Serializer.readStringArray(parcel)
        o.pxVastAuditAcceptInvitationLinear = Serializer.readStringArray(parcel)
        o.pxVastAuditCloseLinear = Serializer.readStringArray(parcel)
        o.pxVastAuditMute = Serializer.readStringArray(parcel)
        o.pxVastAuditPause = Serializer.readStringArray(parcel)
        o.pxVastAuditResume = Serializer.readStringArray(parcel)
        o.pxVastAuditSkip = Serializer.readStringArray(parcel)
        o.pxVastAuditUnmute = Serializer.readStringArray(parcel)
        o.px_audit = Serializer.readStringArray(parcel)
        o.px_audit_100 = parcel.readString()
        o.px_audit_25 = parcel.readString()
        o.px_audit_50 = parcel.readString()
        o.px_audit_75 = parcel.readString()
        o.px_audit_click = parcel.readString()
        o.px_audits_100 = Serializer.readStringArray(parcel)
        o.px_audits_25 = Serializer.readStringArray(parcel)
        o.px_audits_50 = Serializer.readStringArray(parcel)
        o.px_audits_75 = Serializer.readStringArray(parcel)
        // Mirrors the typed Serializer.write for rpcAdvContext; the class argument has to match
        // the one used there.
        o.rpcAdvContext = Serializer.read(parcel, RpcAdvContext::class.java)
        o.save_show = parcel.readBoolean()
        o.sec_to_mark = parcel.readInt()
        o.show_move_adv_site = parcel.readBoolean()
        o.skipAdv = parcel.readString()
        o.skipOffset = parcel.readInt()
        o.skipTime = parcel.readInt()
        o.skipTime2 = parcel.readInt()
        o.third_party_adv_xml_link = parcel.readString()
        o.title = parcel.readString()
        o.type = parcel.readString()
        o.vastString = parcel.readString()
    }

    /**
     * Matches the JSON name against the 54 field names and sets that one field from the parser's
     * current value. Strings take parser.valueAsString, which Jackson returns as null for a JSON
     * null; numbers and flags, isClickable included, go through tryParseInteger or
     * tryParseBoolean. Arrays and rpcAdvContext go through JacksonJsoner with their element or
     * object class. An unknown name returns false and leaves obj unchanged.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as Adv
        when (name) {
            "adId" -> o.adId = parser.valueAsString
            "addClick" -> o.addClick = parser.valueAsString
            "adv_network_logo_url" -> o.adv_network_logo_url = parser.valueAsString
            "adv_network_title" -> o.adv_network_title = parser.valueAsString
            "campaign_id" -> o.campaign_id = JacksonJsoner.tryParseInteger(parser)
            "can_skip" -> o.can_skip = JacksonJsoner.tryParseBoolean(parser)
            "clickTracking" -> o.clickTracking = JacksonJsoner.readArray(parser, node, String::class.java)
            "clicked" -> o.clicked = JacksonJsoner.tryParseBoolean(parser)
            "close_px_audit" -> o.close_px_audit = parser.valueAsString
            "content_type" -> o.content_type = parser.valueAsString
            "duration" -> o.duration = JacksonJsoner.tryParseInteger(parser)
            "errorPixels" -> o.errorPixels = JacksonJsoner.readArray(parser, node, String::class.java)
            "files" -> o.files = JacksonJsoner.readArray(parser, node, MediaFile::class.java)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "isClickable" -> o.isClickable = JacksonJsoner.tryParseBoolean(parser)
            "isGpmd" -> o.isGpmd = JacksonJsoner.tryParseBoolean(parser)
            "isSkipped" -> o.isSkipped = JacksonJsoner.tryParseBoolean(parser)
            "isVpaid" -> o.isVpaid = JacksonJsoner.tryParseBoolean(parser)
            "link" -> o.link = parser.valueAsString
            "mraidUrl" -> o.mraidUrl = parser.valueAsString
            "needShowControls" -> o.needShowControls = JacksonJsoner.tryParseBoolean(parser)
            "order_id" -> o.order_id = JacksonJsoner.tryParseInteger(parser)
            "percent_to_mark" -> o.percent_to_mark = JacksonJsoner.tryParseInteger(parser)
            "phone" -> o.phone = parser.valueAsString
            "pxVastAudit" -> o.pxVastAudit = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditAcceptInvitationLinear" -> o.pxVastAuditAcceptInvitationLinear = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditCloseLinear" -> o.pxVastAuditCloseLinear = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditMute" -> o.pxVastAuditMute = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditPause" -> o.pxVastAuditPause = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditResume" -> o.pxVastAuditResume = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditSkip" -> o.pxVastAuditSkip = JacksonJsoner.readArray(parser, node, String::class.java)
            "pxVastAuditUnmute" -> o.pxVastAuditUnmute = JacksonJsoner.readArray(parser, node, String::class.java)
            "px_audit" -> o.px_audit = JacksonJsoner.readArray(parser, node, String::class.java)
            "px_audit_100" -> o.px_audit_100 = parser.valueAsString
            "px_audit_25" -> o.px_audit_25 = parser.valueAsString
            "px_audit_50" -> o.px_audit_50 = parser.valueAsString
            "px_audit_75" -> o.px_audit_75 = parser.valueAsString
            "px_audit_click" -> o.px_audit_click = parser.valueAsString
            "px_audits_100" -> o.px_audits_100 = JacksonJsoner.readArray(parser, node, String::class.java)
            "px_audits_25" -> o.px_audits_25 = JacksonJsoner.readArray(parser, node, String::class.java)
            "px_audits_50" -> o.px_audits_50 = JacksonJsoner.readArray(parser, node, String::class.java)
            "px_audits_75" -> o.px_audits_75 = JacksonJsoner.readArray(parser, node, String::class.java)
            "rpcAdvContext" -> o.rpcAdvContext = JacksonJsoner.readObject(parser, node, RpcAdvContext::class.java)
            "save_show" -> o.save_show = JacksonJsoner.tryParseBoolean(parser)
            "sec_to_mark" -> o.sec_to_mark = JacksonJsoner.tryParseInteger(parser)
            "show_move_adv_site" -> o.show_move_adv_site = JacksonJsoner.tryParseBoolean(parser)
            "skipAdv" -> o.skipAdv = parser.valueAsString
            "skipOffset" -> o.skipOffset = JacksonJsoner.tryParseInteger(parser)
            "skipTime" -> o.skipTime = JacksonJsoner.tryParseInteger(parser)
            "skipTime2" -> o.skipTime2 = JacksonJsoner.tryParseInteger(parser)
            "third_party_adv_xml_link" -> o.third_party_adv_xml_link = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            "type" -> o.type = parser.valueAsString
            "vastString" -> o.vastString = parser.valueAsString
            else -> return false
        }
        // This is reached only after one of the named branches has set its field.
        return true
    }

    /**
     * Holds the same 54 names, comma-joined, in the same order as the JSON read's branches.
     */
    override fun getFieldsParameter(): String? = "adId,addClick,adv_network_logo_url,adv_network_title,campaign_id,can_skip,clickTracking,clicked,close_px_audit,content_type,duration,errorPixels,files,id,isClickable,isGpmd,isSkipped,isVpaid,link,mraidUrl,needShowControls,order_id,percent_to_mark,phone,pxVastAudit,pxVastAuditAcceptInvitationLinear,pxVastAuditCloseLinear,pxVastAuditMute,pxVastAuditPause,pxVastAuditResume,pxVastAuditSkip,pxVastAuditUnmute,px_audit,px_audit_100,px_audit_25,px_audit_50,px_audit_75,px_audit_click,px_audits_100,px_audits_25,px_audits_50,px_audits_75,rpcAdvContext,save_show,sec_to_mark,show_move_adv_site,skipAdv,skipOffset,skipTime,skipTime2,third_party_adv_xml_link,title,type,vastString"

    override fun getCurrentVersion(): Int = 2058020215
}
