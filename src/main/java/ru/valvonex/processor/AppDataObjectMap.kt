/*
 * Maps AppData between Parcel, JSON and in-memory copies, with field-by-field hashing and
 * equality. Its fields are four Int values, a deviceId string and a nested VersionInfo. The
 * scalars go straight through the parcel and parser calls, while versionInfo is handed to
 * Serializer, JacksonJsoner and Copier together with VersionInfo::class.java. Parcel read and
 * write must list the six fields in one order, because the stream holds only values.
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
import ru.valvonex.player.model.AppData

/**
 * Параметры приложения
 *
 * @version -1493243323
 * @see ObjectMap
 */
class AppDataObjectMap : ObjectMap<AppData> {

    override fun getCurrentVersion(): Int = -1493243323

    /**
     * Returns null, whereas maps such as AnrObjectMap list their field names here.
     */
    override fun getFieldsParameter(): String? = null

     override fun hashCode(value: BaseValue): Int {
         val v = value as AppData

        // For an Int field, hashCode is the value itself. For example, appVersion 3 with the other
        // five fields hashing to 0 gives 34 after the first step and 34*31^5 = 973391134 at the
        // end. Larger inputs wrap around in Int arithmetic.
        var result = 1
        result = 31 * result + (v).appVersion.hashCode()
        result = 31 * result + (v).baseAppVersion.hashCode()
        result = 31 * result + (v).castAppVersion.hashCode()
        result = 31 * result + (v).castSubsite.hashCode()
        result = 31 * result + (v).deviceId.hashCode()
        result = 31 * result + (v).versionInfo.hashCode()
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1 = value1 as AppData
        val v2 = value2 as AppData

        if((v1).appVersion != (v2).appVersion) return false
        if((v1).baseAppVersion != (v2).baseAppVersion) return false
        if((v1).castAppVersion != (v2).castAppVersion) return false
        if((v1).castSubsite != (v2).castSubsite) return false
        if((v1).deviceId != (v2).deviceId) return false
        // In Kotlin, != on objects calls VersionInfo's equals and handles null, so two separate
        // but equal VersionInfo values count as equal.
        if((v1).versionInfo != (v2).versionInfo) return false
        return true
}

    override fun create(): Any = AppData()

    override fun createArray(size : Int) : Array<*> = arrayOfNulls<AppData>(size)

    /**
     * Reads four Ints, a string and then the nested VersionInfo, mirroring write. The cast to
     * VersionInfo? lets a null result be stored.
     */
    override fun read(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as AppData

        (v).appVersion = parcel.readInt()
        (v).baseAppVersion = parcel.readInt()
        (v).castAppVersion = parcel.readInt()
        (v).castSubsite = parcel.readInt()
        (v).deviceId = parcel.readString()
        (v).versionInfo = Serializer.read(parcel, VersionInfo::class.java) as VersionInfo?
    }

    /**
     * Integer fields go through tryParseInteger, and versionInfo goes through readObject with the
     * current node. A true result means the name was handled.
     */
    override fun read(fieldName: String, objectInstance: Any, jp: JsonParser, node : JsonNode) : Boolean {
         val v = objectInstance as AppData

        when (fieldName) {
             "appVersion" -> {
                (v).appVersion = JacksonJsoner.tryParseInteger(jp)
                return true
            }
             "baseAppVersion" -> {
                (v).baseAppVersion = JacksonJsoner.tryParseInteger(jp)
                return true
            }
             "castAppVersion" -> {
                (v).castAppVersion = JacksonJsoner.tryParseInteger(jp)
                return true
            }
             "castSubsite" -> {
                (v).castSubsite = JacksonJsoner.tryParseInteger(jp)
                return true
            }
             "deviceId" -> {
                (v).deviceId = jp.valueAsString
                return true
            }
             "versionInfo" -> {
                (v).versionInfo = JacksonJsoner.readObject(jp, node, VersionInfo::class.java) as VersionInfo?
                return true
            }
            else -> return false
        }
    }

    override fun write(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as AppData
        parcel.writeInt((v).appVersion)
        parcel.writeInt((v).baseAppVersion)
        parcel.writeInt((v).castAppVersion)
        parcel.writeInt((v).castSubsite)
        parcel.writeString((v).deviceId)
        // Serializer.write is given the class explicitly, matching the class that Serializer.read
        // receives in the parcel read.
        Serializer.write(parcel, (v).versionInfo, VersionInfo::class.java)
    }

    override fun clone(objectInstance: Any) : Any {
         val v = objectInstance as AppData

         val v2 = AppData()
         v2.appVersion = (v).appVersion
         v2.baseAppVersion = (v).baseAppVersion
         v2.castAppVersion = (v).castAppVersion
         v2.castSubsite = (v).castSubsite
         v2.deviceId = (v).deviceId
         // versionInfo goes through Copier.cloneObject, while the other five fields are assigned
         // directly.
         v2.versionInfo = Copier.cloneObject(VersionInfo::class.java, (v).versionInfo) as VersionInfo?

        return v2
    }
}
