/*
 * Maps DownloadStartScreenInitData, which holds a content value typed only as the IContent
 * interface plus the hideNavigation and isPopup flags, for the mapping framework. Content can be
 * any IContent implementation, so clone and the parcel path first work out its class and then
 * handle the value with that class. The parcel layout is the content's class, then the content,
 * then the two flags. The parcel read must consume them in that same order. JSON input sets one
 * field per known name.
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
import ru.valvonex.models.screen.initdata.DownloadStartScreenInitData

public class DownloadStartScreenInitDataObjectMap : ObjectMap<DownloadStartScreenInitData> {
    public override fun clone(srcObj: Any): DownloadStartScreenInitData {
        srcObj as DownloadStartScreenInitData
        val obj = create()
        // Copier.getClass picks the class to copy content with, given IContent as the declared
        // type, and the copy is made through that class; the cast only narrows the generic type.
        var contentClass = Copier.getClass(srcObj.content, IContent::class.java) as Class<IContent>
        obj.content = Copier.cloneObject(srcObj.content, contentClass)
        // The flags are plain assignments; only content goes through Copier.
        obj.hideNavigation = srcObj.hideNavigation
        obj.isPopup = srcObj.isPopup
        return obj
    }

    public override fun create(): DownloadStartScreenInitData {
        return DownloadStartScreenInitData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownloadStartScreenInitData>(size)
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as DownloadStartScreenInitData
        obj2 as DownloadStartScreenInitData
        // content is compared with ==, which calls its equals, so this equality is only as deep as
        // the IContent implementation's own equals.
        return obj1.content == obj2.content && obj1.hideNavigation == obj2.hideNavigation && obj1.isPopup == obj2.isPopup
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as DownloadStartScreenInitData
        var result = 1
        // content's own hashCode enters first and the flags follow, with isPopup using Boolean's
        // 1231 and 1237 values.
        result = 31 * result + obj.content.hashCode()
        result = 31 * result + obj.hideNavigation.hashCode()
        result = 31 * result + if (!obj.isPopup) 1237 else 1231
        return result
    }

    public override fun toString(obj: DownloadStartScreenInitData): String {
        var result = StringBuilder(132)
        result.append("{ _class_=").append(DownloadStartScreenInitData::class.java.getName())
        result.append(", content=")
        result.append(obj.content)
        result.append(", hideNavigation=")
        result.append(obj.hideNavigation)
        result.append(", isPopup=")
        result.append(obj.isPopup)
        result.append(" }")
        return result.toString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        obj as DownloadStartScreenInitData
        // writeClass puts the content's class into the parcel before the content itself. Its
        // result is the class then used to write the content.
        var contentClass = Serializer.writeClass(parcel, obj.content, IContent::class.java) as Class<IContent>
        Serializer.write(parcel, obj.content, contentClass)
        Serializer.writeBoolean(parcel, obj.hideNavigation)
        Serializer.writeBoolean(parcel, obj.isPopup)
    }

    public override fun read(fieldName: String, objectWrapper: Any, jsonParser: JsonParser, rootSourceNode: JsonNode?): Boolean {
        objectWrapper as DownloadStartScreenInitData
        when (fieldName) {
            "content" -> {
                // content is read with IContent as its declared type, and rootSourceNode is passed
                // along to JacksonJsoner.readObject.
                objectWrapper.content = JacksonJsoner.readObject(jsonParser, rootSourceNode, IContent::class.java)
                return true
            }

            "hideNavigation" -> {
                objectWrapper.hideNavigation = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isPopup" -> {
                objectWrapper.isPopup = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

        }
        // Any other name returns false and leaves the object unchanged.
        return false
    }

    public override fun read(objectWrapper: Any, parcel: Parcel) {
        objectWrapper as DownloadStartScreenInitData
        // The class must be read before the content, mirroring write, so the reader knows which
        // type to read the content as.
        var contentClass = Serializer.readClass(parcel, IContent::class.java) as Class<IContent>
        objectWrapper.content = Serializer.read(parcel, contentClass)
        objectWrapper.hideNavigation = Serializer.readBoolean(parcel)
        objectWrapper.isPopup = Serializer.readBoolean(parcel)
    }

    public override fun getCurrentVersion(): Int {
            return 547305484
        }

    public override fun getFieldsParameter(): String? {
            return null
        }
}
