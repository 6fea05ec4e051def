/*
 * Converts ShowAdultProfileFromChildInitData between a binary Parcel, JSON and copies, and gives
 * it field-based hashing and equality. Its seven properties are three booleans, a Long id, a
 * ScreenInitiator enum and two strings. They are written and read in one shared alphabetical
 * order, so the two parcel methods must change together. The JSON reader maps each recognised name
 * to one property, parsing the booleans and the id through JacksonJsoner helpers and the enum from
 * its string form. It returns false for names it does not know.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData

class ShowAdultProfileFromChildInitDataObjectMap : ObjectMap<ShowAdultProfileFromChildInitData> {
    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        val data = value as ShowAdultProfileFromChildInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        // Reads in the same sequence write uses: three booleans, the Long id, the enum, then
        // session and subTitle. Any mismatch would make every later value come from the wrong
        // position.
        data.closeWithPrevious = parcel.readBoolean()
        data.hideNavigation = parcel.readBoolean()
        data.isPopup = parcel.readBoolean()
        data.profileId = parcel.readLong()
        data.screenInitiator = Serializer.readEnum(parcel, ShowAdultProfileFromChildInitData.ScreenInitiator::class.java)
        data.session = parcel.readString()
        data.subTitle = parcel.readString()
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        val data = value as ShowAdultProfileFromChildInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(data.closeWithPrevious)
        parcel.writeBoolean(data.hideNavigation)
        parcel.writeBoolean(data.isPopup)
        parcel.writeLong(data.profileId)
        Serializer.writeEnum(parcel, data.screenInitiator)
        parcel.writeString(data.session)
        parcel.writeString(data.subTitle)
    }

    override fun clone(
        value: Any
    ): Any {
        val data = value as ShowAdultProfileFromChildInitData
        // Every property is a primitive, an enum constant or a string, so assignment alone yields
        // a copy that later reassignments on the source cannot affect.
        val copy = ShowAdultProfileFromChildInitData()
        copy.closeWithPrevious = data.closeWithPrevious
        copy.hideNavigation = data.hideNavigation
        copy.isPopup = data.isPopup
        copy.profileId = data.profileId
        copy.screenInitiator = data.screenInitiator
        copy.session = data.session
        copy.subTitle = data.subTitle
        return copy
    }

    override fun create(): Any {
        return ShowAdultProfileFromChildInitData()
    }

    override fun hashCode(
        value: BaseValue
    ): Int {
        val data = value as ShowAdultProfileFromChildInitData
        var hash = 1
        hash = 31 * hash + if (data.closeWithPrevious) 1231 else 1237
        hash = 31 * hash + if (data.hideNavigation) 1231 else 1237
        hash = 31 * hash + if (data.isPopup) 1231 else 1237
        // Only the low 32 bits of profileId feed the hash. For example, ids 1 and 4294967297 both
        // contribute 1 and so collide here, but equals still tells them apart by the full Long.
        hash = 31 * hash + data.profileId.toInt()
        hash = 31 * hash + if (data.screenInitiator == null) 0 else data.screenInitiator!!.hashCode()
        hash = 31 * hash + if (data.session == null) 0 else data.session.hashCode()
        hash = 31 * hash + if (data.subTitle == null) 0 else data.subTitle.hashCode()
        return hash
    }

    override fun equals(
        value: BaseValue,
        objectData: Any
    ): Boolean {
        val data = value as ShowAdultProfileFromChildInitData
        val other = objectData as ShowAdultProfileFromChildInitData
        // Compares the same seven properties that hashCode covers, so equal instances always hash
        // equally. Here == on the nullable enum and strings treats two nulls as equal.
        return (data.closeWithPrevious == other.closeWithPrevious &&
            data.hideNavigation == other.hideNavigation &&
            data.isPopup == other.isPopup &&
            data.profileId == other.profileId &&
            data.screenInitiator == other.screenInitiator &&
            data.session == other.session &&
            data.subTitle == other.subTitle)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ShowAdultProfileFromChildInitData>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1621614644
    }

    override fun read(
        name: String,
        value: Any,
        jp: JsonParser,
        root: JsonNode
    ): Boolean {
        val data = value as ShowAdultProfileFromChildInitData
        when (name) {
            "subTitle" -> {
                data.subTitle = jp.valueAsString
                return true
            }
            "profileId" -> {
                // profileId is parsed with JacksonJsoner.tryParseLong rather than read as text,
                // unlike session and subTitle.
                data.profileId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "screenInitiator" -> {
                data.screenInitiator = JacksonJsoner.readEnum(ShowAdultProfileFromChildInitData.ScreenInitiator::class.java, jp.valueAsString)
                return true
            }
            "closeWithPrevious" -> {
                data.closeWithPrevious = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hideNavigation" -> {
                data.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "session" -> {
                data.session = jp.valueAsString
                return true
            }
            "isPopup" -> {
                data.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

}
