/*
 * Maps ContentCardScreenInitData for the mapping layer: an IContent, a ContentAction, a
 * contentContext array and a contentParams value of type ContentParams, and two flags. content and
 * contentAction are declared by their interface or base type, so clone and the parcel methods
 * first obtain a class through Copier.getClass or Serializer.writeClass/readClass and then copy or
 * serialize the value as that class. The parcel layout is set by write: content, contentAction,
 * the context array, the params, then the two flags, and read must walk the same sequence. JSON
 * read assigns one field per name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData

class ContentCardScreenInitDataObjectMap : ObjectMap<ContentCardScreenInitData> {
    override fun getCurrentVersion(): Int {
        return -1774622980
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ContentCardScreenInitData {
        return ContentCardScreenInitData()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardScreenInitData>(count)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentCardScreenInitData
        obj2 as ContentCardScreenInitData
        // Single objects compare with Objects.equals, the contentContext array element by element
        // with Arrays.equals, and the flags by value.
        return Objects.equals(obj1.content, obj2.content) &&
                Objects.equals(obj1.contentAction, obj2.contentAction) &&
                Arrays.equals(obj1.contentContext, obj2.contentContext) &&
                Objects.equals(obj1.contentParams, obj2.contentParams) &&
                obj1.hideNavigation == obj2.hideNavigation &&
                obj1.isPopup == obj2.isPopup
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardScreenInitData
        // Folds the six fields in declaration order with multiplier 31; with all references null
        // and both flags false the steps give 31, 961, 29791, 923521, 28630388 and 887543265.
        var result = 31 + Objects.hashCode(obj.content)
        result = result * 31 + Objects.hashCode(obj.contentAction)
        result = result * 31 + Arrays.hashCode(obj.contentContext)
        result = result * 31 + Objects.hashCode(obj.contentParams)
        result = result * 31 + if (obj.hideNavigation) 1231 else 1237
        result = result * 31 + if (obj.isPopup) 1231 else 1237
        return result
    }

    override fun toString(obj: ContentCardScreenInitData): String {
        return "{ _class_=ru.valvonex.models.screen.initdata.ContentCardScreenInitData" +
                ", content=" + Objects.toString(obj.content) +
                ", contentAction=" + Objects.toString(obj.contentAction) +
                ", contentContext=" + Arrays.toString(obj.contentContext) +
                ", contentParams=" + Objects.toString(obj.contentParams) +
                ", hideNavigation=" + obj.hideNavigation +
                ", isPopup=" + obj.isPopup + " }"
    }

    override fun clone(source: Any): ContentCardScreenInitData {
        source as ContentCardScreenInitData
        val result = create()
        // Copier.getClass gets the value and its declared type, and its result is the class the
        // copy is made as; the unchecked cast narrows it to Class<IContent> for cloneObject.
        result.content = Copier.cloneObject(source.content, Copier.getClass(source.content, IContent::class.java) as Class<IContent>)
        result.contentAction = Copier.cloneObject(source.contentAction, Copier.getClass(source.contentAction, ContentAction::class.java) as Class<ContentAction>)
        // contentContext and contentParams are declared as ContentParams, so their class is passed
        // straight in with no lookup.
        result.contentContext = Copier.cloneArray(source.contentContext, ContentParams::class.java)
        result.contentParams = Copier.cloneObject(source.contentParams, ContentParams::class.java)
        result.hideNavigation = source.hideNavigation
        result.isPopup = source.isPopup
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ContentCardScreenInitData
        // writeClass is an argument to Serializer.write, so it runs before the value is written,
        // and anything it puts in the parcel comes first.
        Serializer.write(parcel, obj.content, Serializer.writeClass(parcel, obj.content, IContent::class.java) as Class<IContent>)
        Serializer.write(parcel, obj.contentAction, Serializer.writeClass(parcel, obj.contentAction, ContentAction::class.java) as Class<ContentAction>)
        Serializer.writeArray(parcel, obj.contentContext, ContentParams::class.java)
        Serializer.write(parcel, obj.contentParams, ContentParams::class.java)
        Serializer.writeBoolean(parcel, obj.hideNavigation)
        Serializer.writeBoolean(parcel, obj.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ContentCardScreenInitData
        // readClass runs before read in the same way, and returns the class the value is then read
        // as, so this pair must stay aligned with the write side.
        obj.content = Serializer.read(parcel, Serializer.readClass(parcel, IContent::class.java) as Class<IContent>)
        obj.contentAction = Serializer.read(parcel, Serializer.readClass(parcel, ContentAction::class.java) as Class<ContentAction>)
        obj.contentContext = Serializer.readArray(parcel, ContentParams::class.java)
        obj.contentParams = Serializer.read(parcel, ContentParams::class.java)
        obj.hideNavigation = Serializer.readBoolean(parcel)
        obj.isPopup = Serializer.readBoolean(parcel)
    }

    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as ContentCardScreenInitData
        when (fieldName) {
            "content" -> obj.content = JacksonJsoner.readObject(json, source, IContent::class.java)
            "contentAction" -> obj.contentAction = JacksonJsoner.readObject(json, source, ContentAction::class.java)
            "contentContext" -> obj.contentContext = JacksonJsoner.readArray(json, source, ContentParams::class.java)
            "contentParams" -> obj.contentParams = JacksonJsoner.readObject(json, source, ContentParams::class.java)
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(json)
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(json)
            else -> return false
        }
        // Reached for any of the six known names; others have already returned false.
        return true
    }
}
