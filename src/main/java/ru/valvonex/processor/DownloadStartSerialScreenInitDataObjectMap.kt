/*
 * Maps DownloadStartSerialScreenInitData through the mapping layer: it creates instances and
 * arrays, deep-copies them through Copier, compares and hashes them field by field, builds a debug
 * string, and moves the five fields through a Parcel or a Jackson JSON stream. The content field
 * is typed as IContent, so clone, write and the parcel read first resolve the concrete class and
 * then copy or serialize with it. The parcel carries no field names, so write and the parcel read
 * must visit content, contents, hideNavigation, isPopup and selectedSeason in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.initdata.DownloadStartSerialScreenInitData

class DownloadStartSerialScreenInitDataObjectMap : ObjectMap<DownloadStartSerialScreenInitData> {
    override fun getCurrentVersion(): Int = -748910852

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): DownloadStartSerialScreenInitData {
        src as DownloadStartSerialScreenInitData
        val obj = create()
        val tmp_content = src.content
        // Takes the runtime class of content, with IContent as the declared type, so the copy
        // keeps the concrete implementation rather than only the interface.
        val tmp_content_clazz = Copier.getClass(tmp_content, IContent::class.java) as Class<IContent>
        obj.content = Copier.cloneObject(tmp_content, tmp_content_clazz)
        // Seasons are copied element by element through Copier, while the two booleans and
        // selectedSeason are plain values assigned as they are.
        obj.contents = Copier.cloneArray(src.contents, Season::class.java)
        obj.hideNavigation = src.hideNavigation
        obj.isPopup = src.isPopup
        obj.selectedSeason = src.selectedSeason
        return obj
    }

    override fun create() = DownloadStartSerialScreenInitData()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<DownloadStartSerialScreenInitData>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as DownloadStartSerialScreenInitData
        obj2 as DownloadStartSerialScreenInitData
        // contents is compared with contentEquals, so two separate arrays holding equal Season
        // elements in the same order count as equal; content uses its own equals.
        return obj1.content == obj2.content && obj1.contents.contentEquals(obj2.contents) && obj1.hideNavigation == obj2.hideNavigation &&
      obj1.isPopup == obj2.isPopup && obj1.selectedSeason == obj2.selectedSeason
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as DownloadStartSerialScreenInitData
        var result = 1
        // Each field folds in as value + 31 * result, starting from 1, with Int wrapping on
        // overflow; for example, if content and contents both hash to 0, hideNavigation is true,
        // isPopup is false and selectedSeason is 2, the steps give 31, 961, 31022, 962919 and then
        // 29850491.
        result = (obj.content?.hashCode() ?: 0) + 31 * result
        result = obj.contents.contentHashCode() + 31 * result
        result = (if (obj.hideNavigation) 1231 else 1237) + 31 * result
        // The condition is written the other way round but maps the same way as hideNavigation:
        // true adds 1231 and false adds 1237.
        result = (if (!obj.isPopup) 1237 else 1231) + 31 * result
        result = obj.selectedSeason + 31 * result
        return result
    }

    override fun toString(obj: DownloadStartSerialScreenInitData): String {
        var str = ""
        str = "$str{ _class_=ru.valvonex.models.screen.initdata.DownloadStartSerialScreenInitData,"
        str += " content="
        str += obj.content
        str += ","
        str += " contents="
        // A null contents array prints as the text null instead of throwing.
        str += obj.contents?.contentToString() ?: "null"
        str += ","
        str += " hideNavigation="
        str += obj.hideNavigation
        str += ","
        str += " isPopup="
        str += obj.isPopup
        str += ","
        str += " selectedSeason="
        str += obj.selectedSeason
        str += " }"
        return str
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as DownloadStartSerialScreenInitData
        var tmp_content = obj.content
        // A class tag for content is written before the value so that the parcel read can rebuild
        // the concrete IContent type; the returned class then drives Serializer.write.
        val tmp_content_clazz = Serializer.writeClass(parcel, tmp_content, ru.valvonex.models.content.IContent::class.java) as Class<ru.valvonex.models.content.IContent>
        Serializer.write(parcel, tmp_content, tmp_content_clazz)
        Serializer.writeArray(parcel, obj.contents, Season::class.java)
        Serializer.writeBoolean(parcel, obj.hideNavigation)
        Serializer.writeBoolean(parcel, obj.isPopup)
        parcel.writeInt(obj.selectedSeason)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, parent: JsonNode?): Boolean {
        obj as DownloadStartSerialScreenInitData
        // Handles one JSON field per call and returns true once it is stored; unknown names return
        // false and leave the object unchanged, so the caller can deal with them.
        when (fieldName) {
            "contents"  -> obj.contents = JacksonJsoner.readArray(jp, parent, Season::class.java)
            "content" -> obj.content = JacksonJsoner.readObject(jp, parent, IContent::class.java)
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "selectedSeason" -> obj.selectedSeason = JacksonJsoner.tryParseInteger(jp)
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as DownloadStartSerialScreenInitData
        // Reads back the class tag that write put first, then reads the content value with that
        // class.
        val tmp_content_clazz = Serializer.readClass(parcel, ru.valvonex.models.content.IContent::class.java) as Class<ru.valvonex.models.content.IContent>
        obj.content = (Serializer.read(parcel, tmp_content_clazz) as ru.valvonex.models.content.IContent?)!!
        obj.contents = Serializer.readArray(parcel, Season::class.java)
        obj.hideNavigation = Serializer.readBoolean(parcel)
        obj.isPopup = Serializer.readBoolean(parcel)
        obj.selectedSeason = parcel.readInt()
    }
}
