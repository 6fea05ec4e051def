/*
 * Converts RpcContext to and from a positional Parcel and from JSON keys, and supplies cloning,
 * equality and hashing for it. create yields an empty instance for either read to fill. write and
 * the Parcel read must keep the same fourteen-field order, and equals and hashCode compare and
 * fold those same fourteen fields. The fields are RpcAdvContext's without additional_data_id and
 * adv_device_id, so the two Parcel layouts differ and cannot be read as each other.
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
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.rpc.RpcContext

class RpcContextObjectMap : ObjectMap<RpcContext> {

    /**
     * Fixed constant returned as the version; nothing in this class reads it.
     */
    override fun getCurrentVersion(): Int {
        return 1707759267
    }

    /**
     * Lists seven of the fourteen JSON keys that the parser-based read accepts, in alphabetical
     * order; the camelCase keys are not included.
     */
    override fun getFieldsParameter(): String {
        return "contentid,device,iviuid,serial_video_ids,session,uid,watchid"
    }

    /**
     * This order is the stream format: six ints first, then two strings, the int array, three
     * strings, VersionInfo, and watchid last. Any change must be mirrored line for line in read.
     */
    override fun write(dst: Any, parcel: Parcel) {
        val obj = dst as RpcContext
        parcel.writeInt(obj.actualAppVersion)
        parcel.writeInt(obj.actualSubsiteId)
        parcel.writeInt(obj.baseAppVersion)
        parcel.writeInt(obj.castAppVersion)
        parcel.writeInt(obj.castSubsiteId)
        parcel.writeInt(obj.contentid)
        parcel.writeString(obj.device)
        parcel.writeString(obj.iviuid)
        Serializer.writeIntArray(parcel, obj.serialVideoIds)
        parcel.writeString(obj.session)
        parcel.writeString(obj.uid)
        parcel.writeString(obj.urlPart)
        Serializer.write(parcel, obj.versionInfo, VersionInfo::class.java)
        parcel.writeString(obj.watchid)
    }

    /**
     * Consumes values in the exact sequence write produced them. Nothing in the stream names the
     * fields, so one skipped or extra read misaligns every field after it.
     */
    override fun read(dst: Any, parcel: Parcel) {
        val obj = dst as RpcContext
        obj.actualAppVersion = parcel.readInt()
        obj.actualSubsiteId = parcel.readInt()
        obj.baseAppVersion = parcel.readInt()
        obj.castAppVersion = parcel.readInt()
        obj.castSubsiteId = parcel.readInt()
        obj.contentid = parcel.readInt()
        obj.device = parcel.readString()
        obj.iviuid = parcel.readString()
        obj.serialVideoIds = Serializer.readIntArray(parcel)
        obj.session = parcel.readString()
        obj.uid = parcel.readString()
        obj.urlPart = parcel.readString()
        obj.versionInfo = Serializer.read(parcel, VersionInfo::class.java)
        obj.watchid = parcel.readString()
    }

    /**
     * Folds fields with multiplier 31 from a seed of 1, and Int overflow wraps. Example: with
     * contentid = 5, every other int 0 and all references null, the sixth step gives 31^6 + 5.
     * Each of the eight remaining zero contributions then multiplies that by 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val camelValue = value as RpcContext
        var result = 1
        result = 31 * result + camelValue.actualAppVersion
        result = 31 * result + camelValue.actualSubsiteId
        result = 31 * result + camelValue.baseAppVersion
        result = 31 * result + camelValue.castAppVersion
        result = 31 * result + camelValue.castSubsiteId
        result = 31 * result + camelValue.contentid
        result = 31 * result + (if (camelValue.device != null) camelValue.device!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.iviuid != null) camelValue.iviuid!!.hashCode() else 0)
        result = 31 * result + camelValue.serialVideoIds.contentHashCode()
        result = 31 * result + (if (camelValue.session != null) camelValue.session!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.uid != null) camelValue.uid!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.urlPart != null) camelValue.urlPart!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.versionInfo != null) camelValue.versionInfo!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.watchid != null) camelValue.watchid!!.hashCode() else 0)
        return result
    }

    /**
     * Tests fieldName against each known key in turn, assigns the matching field and returns true.
     * An unknown key yields false and leaves reDst unchanged.
     */
    override fun read(fieldName: String, dst: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val reDst = dst as RpcContext
        if ("actualAppVersion" == fieldName) {
            reDst.actualAppVersion = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("actualSubsiteId" == fieldName) {
            reDst.actualSubsiteId = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("baseAppVersion" == fieldName) {
            reDst.baseAppVersion = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("castAppVersion" == fieldName) {
            reDst.castAppVersion = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("castSubsiteId" == fieldName) {
            reDst.castSubsiteId = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("contentid" == fieldName) {
            reDst.contentid = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("device" == fieldName) {
            reDst.device = parser.valueAsString
            return true
        }
        if ("iviuid" == fieldName) {
            reDst.iviuid = parser.valueAsString
            return true
        }
        if ("serial_video_ids" == fieldName) {
            // Only this key goes to JacksonJsoner.readIntArray, and its result replaces any array
            // already on reDst.
            reDst.serialVideoIds = JacksonJsoner.readIntArray(parser)
            return true
        }
        if ("session" == fieldName) {
            reDst.session = parser.valueAsString
            return true
        }
        if ("uid" == fieldName) {
            reDst.uid = parser.valueAsString
            return true
        }
        if ("urlPart" == fieldName) {
            reDst.urlPart = parser.valueAsString
            return true
        }
        if ("versionInfo" == fieldName) {
            reDst.versionInfo = JacksonJsoner.readObject(parser, ctxt, VersionInfo::class.java)
            return true
        }
        return if ("watchid" == fieldName) {
            reDst.watchid = parser.valueAsString
            true
        } else false
    }

    override fun create(): Any {
        return RpcContext()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RpcContext>(size)
    }

    /**
     * The clone keeps the source's strings by reference but gets its own copy of the int array,
     * and a null array stays null. Writing into an element of one array therefore never shows in
     * the other. VersionInfo copying is left to Copier.cloneObject.
     */
    override fun clone(src: Any): Any {
        val obj = src as RpcContext
        val dest = RpcContext()
        dest.actualAppVersion = obj.actualAppVersion
        dest.actualSubsiteId = obj.actualSubsiteId
        dest.baseAppVersion = obj.baseAppVersion
        dest.castAppVersion = obj.castAppVersion
        dest.castSubsiteId = obj.castSubsiteId
        dest.contentid = obj.contentid
        dest.device = obj.device
        dest.iviuid = obj.iviuid
        dest.serialVideoIds = if (obj.serialVideoIds != null) obj.serialVideoIds!!.clone() else null
        dest.session = obj.session
        dest.uid = obj.uid
        dest.urlPart = obj.urlPart
        dest.versionInfo = Copier.cloneObject(VersionInfo::class.java, obj.versionInfo)
        dest.watchid = obj.watchid
        return dest
    }

    override fun equals(value: BaseValue, dst: Any): Boolean {
        val camelValue = value as RpcContext
        val camelDst = dst as RpcContext
        // Null-aware per field: a null string equals only null, the arrays compare element by
        // element, and versionInfo compares through its own equals.
        return camelValue.actualAppVersion == camelDst.actualAppVersion && camelValue.actualSubsiteId == camelDst.actualSubsiteId && camelValue.baseAppVersion == camelDst.baseAppVersion && camelValue.castAppVersion == camelDst.castAppVersion && camelValue.castSubsiteId == camelDst.castSubsiteId && camelValue.contentid == camelDst.contentid && (if (camelValue.device != null) camelValue.device == camelDst.device else camelDst.device == null) && (if (camelValue.iviuid != null) camelValue.iviuid == camelDst.iviuid else camelDst.iviuid == null) && camelValue.serialVideoIds.contentEquals(camelDst.serialVideoIds) && (if (camelValue.session != null) camelValue.session == camelDst.session else camelDst.session == null) && (if (camelValue.uid != null) camelValue.uid == camelDst.uid else camelDst.uid == null) && (if (camelValue.urlPart != null) camelValue.urlPart == camelDst.urlPart else camelDst.urlPart == null) && camelValue.versionInfo == camelDst.versionInfo && if (camelValue.watchid != null) camelValue.watchid == camelDst.watchid else camelDst.watchid == null
    }
}
