/*
 * Maps RpcAdvContext between a positional Parcel stream (write and the Parcel read), JSON handled
 * key by key (the parser-based read), and in-memory copies with value equality (clone, equals,
 * hashCode). A caller gets an empty instance from create, then fills it either from a Parcel or by
 * passing each JSON key to the parser-based read. write, both reads, clone, equals and hashCode
 * each cover the same sixteen fields. write and the Parcel read share one fixed field order, and
 * equals and hashCode agree so that equal objects hash alike. Each entry point casts its argument
 * to RpcAdvContext, so any other type throws ClassCastException.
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
import ru.valvonex.models.rpc.RpcAdvContext

class RpcAdvContextObjectMap : ObjectMap<RpcAdvContext> {

    /**
     * Fixed constant returned as this mapping's version; no method in this class reads it.
     */
    override fun getCurrentVersion(): Int {
        return -277836317
    }

    /**
     * Comma-separated JSON key names in alphabetical order. It names nine of the sixteen keys the
     * JSON read accepts and leaves out the camelCase ones, such as actualAppVersion, urlPart and
     * versionInfo.
     */
    override fun getFieldsParameter(): String {
        return "additional_data_id,adv_device_id,contentid,device,iviuid,serial_video_ids,session,uid,watchid"
    }

    /**
     * Writes values in a fixed order with no keys or tags, so the layout is defined only by
     * position. Inserting, removing or reordering a line here without the same change in read
     * shifts every later value onto the wrong field. Nullable strings, the int array and
     * VersionInfo are handed to Parcel and Serializer as they are, so any null handling happens in
     * those helpers.
     */
    override fun write(dst: Any, parcel: Parcel) {
        val obj = dst as RpcAdvContext
        parcel.writeInt(obj.actualAppVersion)
        parcel.writeInt(obj.actualSubsiteId)
        parcel.writeString(obj.additionalDataId)
        parcel.writeString(obj.advDeviceId)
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
     * Reads back in exactly the order write emits. The ints are not contiguous: two strings sit
     * between actualSubsiteId and baseAppVersion. Reading a string slot as an int, or the reverse,
     * misaligns every value after it.
     */
    override fun read(dst: Any, parcel: Parcel) {
        val obj = dst as RpcAdvContext
        obj.actualAppVersion = parcel.readInt()
        obj.actualSubsiteId = parcel.readInt()
        obj.additionalDataId = parcel.readString()
        obj.advDeviceId = parcel.readString()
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
     * A 31-multiplier fold seeded with 1; Int overflow wraps. Null strings and a null versionInfo
     * contribute 0. Example: with actualAppVersion = 2 and every other field 0 or null, the first
     * step gives 31*1+2 = 33, and each later zero step only multiplies by 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val camelValue = value as RpcAdvContext
        var result = 1
        result = 31 * result + camelValue.actualAppVersion
        result = 31 * result + camelValue.actualSubsiteId
        result = 31 * result + (if (camelValue.additionalDataId != null) camelValue.additionalDataId!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.advDeviceId != null) camelValue.advDeviceId!!.hashCode() else 0)
        result = 31 * result + camelValue.baseAppVersion
        result = 31 * result + camelValue.castAppVersion
        result = 31 * result + camelValue.castSubsiteId
        result = 31 * result + camelValue.contentid
        result = 31 * result + (if (camelValue.device != null) camelValue.device!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.iviuid != null) camelValue.iviuid!!.hashCode() else 0)
        // contentHashCode hashes the array's elements rather than its identity and yields 0 for a
        // null array, which matches the contentEquals check in equals.
        result = 31 * result + camelValue.serialVideoIds.contentHashCode()
        result = 31 * result + (if (camelValue.session != null) camelValue.session!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.uid != null) camelValue.uid!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.urlPart != null) camelValue.urlPart!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.versionInfo != null) camelValue.versionInfo!!.hashCode() else 0)
        result = 31 * result + (if (camelValue.watchid != null) camelValue.watchid!!.hashCode() else 0)
        return result
    }

    /**
     * Sets the one field whose JSON key equals fieldName and returns true; any other key returns
     * false without touching the parser. The parser must sit on the value for fieldName. Keys are
     * matched case-sensitively and mix snake_case (additional_data_id, serial_video_ids) with
     * camelCase (actualAppVersion, urlPart), so a rename must match the incoming JSON exactly.
     */
    override fun read(fieldName: String, dst: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val reDst = dst as RpcAdvContext
        if ("actualAppVersion" == fieldName) {
            // Int fields go through JacksonJsoner.tryParseInteger. String fields take
            // parser.valueAsString, which Jackson returns as null for a JSON null or a non-scalar
            // token.
            reDst.actualAppVersion = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("actualSubsiteId" == fieldName) {
            reDst.actualSubsiteId = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("additional_data_id" == fieldName) {
            reDst.additionalDataId = parser.valueAsString
            return true
        }
        if ("adv_device_id" == fieldName) {
            reDst.advDeviceId = parser.valueAsString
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
            // Only the nested VersionInfo reader receives ctxt; the scalar branches ignore it.
            reDst.versionInfo = JacksonJsoner.readObject(parser, ctxt, VersionInfo::class.java)
            return true
        }
        return if ("watchid" == fieldName) {
            reDst.watchid = parser.valueAsString
            true
        } else false
    }

    override fun create(): Any {
        return RpcAdvContext()
    }

    /**
     * The array is typed as RpcAdvContext at runtime rather than Any, and every slot starts null.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RpcAdvContext>(size)
    }

    /**
     * Builds a new instance field by field. Strings are shared because they are immutable. The int
     * array is copied, so the clone and the source can change elements independently. VersionInfo
     * copying is delegated to Copier.cloneObject.
     */
    override fun clone(src: Any): Any {
        val obj = src as RpcAdvContext
        val dest = RpcAdvContext()
        dest.actualAppVersion = obj.actualAppVersion
        dest.actualSubsiteId = obj.actualSubsiteId
        dest.additionalDataId = obj.additionalDataId
        dest.advDeviceId = obj.advDeviceId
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
        val camelValue = value as RpcAdvContext
        val camelDst = dst as RpcAdvContext
        // A nullable string counts as equal when both sides are null or both hold the same text.
        // The array compares by content, and versionInfo compares through its own equals via ==,
        // with two nulls counting as equal. The sixteen fields checked are the same ones hashCode
        // folds in.
        return camelValue.actualAppVersion == camelDst.actualAppVersion && camelValue.actualSubsiteId == camelDst.actualSubsiteId && (if (camelValue.additionalDataId != null) camelValue.additionalDataId == camelDst.additionalDataId else camelDst.additionalDataId == null) && (if (camelValue.advDeviceId != null) camelValue.advDeviceId == camelDst.advDeviceId else camelDst.advDeviceId == null) && camelValue.baseAppVersion == camelDst.baseAppVersion && camelValue.castAppVersion == camelDst.castAppVersion && camelValue.castSubsiteId == camelDst.castSubsiteId && camelValue.contentid == camelDst.contentid && (if (camelValue.device != null) camelValue.device == camelDst.device else camelDst.device == null) && (if (camelValue.iviuid != null) camelValue.iviuid == camelDst.iviuid else camelDst.iviuid == null) && camelValue.serialVideoIds.contentEquals(camelDst.serialVideoIds) && (if (camelValue.session != null) camelValue.session == camelDst.session else camelDst.session == null) && (if (camelValue.uid != null) camelValue.uid == camelDst.uid else camelDst.uid == null) && (if (camelValue.urlPart != null) camelValue.urlPart == camelDst.urlPart else camelDst.urlPart == null) && camelValue.versionInfo == camelDst.versionInfo && if (camelValue.watchid != null) camelValue.watchid == camelDst.watchid else camelDst.watchid == null
    }
}
