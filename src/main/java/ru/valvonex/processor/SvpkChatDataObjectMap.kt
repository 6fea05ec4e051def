/*
 * Maps SvpkChatData to and from a parcel and JSON, and gives copying, equality and hashing for it,
 * all over the same four string properties. The parcel methods use one fixed order, so writing an
 * object and reading the same parcel data back restores an equal object. JSON keys are matched in
 * snake_case, and getFieldsParameter returns those same four keys joined by commas.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.supervpk.SvpkChatData

class SvpkChatDataObjectMap : ObjectMap<SvpkChatData?> 
{
    override fun create(): SvpkChatData = SvpkChatData()

    /**
     * Copies each property reference onto a fresh instance. The values are strings, which are
     * immutable, so the clone and the original share nothing either side could change.
     */
    override fun clone(obj: Any): Any 
    {
        val originalObject: SvpkChatData = obj as SvpkChatData
        val clonedObject: SvpkChatData = SvpkChatData()

        clonedObject.chatHeader = originalObject.chatHeader
        clonedObject.picturePlateImg = originalObject.picturePlateImg
        clonedObject.picturePlateSubtitle = originalObject.picturePlateSubtitle
        clonedObject.picturePlateTitle = originalObject.picturePlateTitle

        return clonedObject
    }

    override fun getFieldsParameter(): String = "chat_header,picture_plate_img,picture_plate_subtitle,picture_plate_title"

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SvpkChatData>(size)

    override fun getCurrentVersion(): Int = 1473595660

    /**
     * Reads the four strings in the order write emits them: chat header, image, subtitle, title.
     * Changing the order in one method without the other would put each value into the wrong
     * property.
     */
    override fun read(obj: Any, parcel: Parcel): Unit 
    {
        val readObject: SvpkChatData = obj as SvpkChatData

        readObject.chatHeader = parcel.readString()
        readObject.picturePlateImg = parcel.readString()
        readObject.picturePlateSubtitle = parcel.readString()
        readObject.picturePlateTitle = parcel.readString()
    }

    /**
     * Stores the current token's text in the property whose JSON key equals name and returns true.
     * Any other key returns false and leaves the object untouched; subNode is not used here.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, subNode: JsonNode?): Boolean 
    {
        val populatedObject: SvpkChatData = obj as SvpkChatData

        when (name) 
        {
            "picture_plate_title" -> 
            {
                populatedObject.picturePlateTitle = parser.valueAsString
                return true
            }
            "picture_plate_subtitle" -> 
            {
                populatedObject.picturePlateSubtitle = parser.valueAsString
                return true
            }
            "picture_plate_img" -> 
            {
                populatedObject.picturePlateImg = parser.valueAsString
                return true
            }
            "chat_header" -> 
            {
                populatedObject.chatHeader = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(obj: Any, parcel: Parcel): Unit 
    {
        val writtenObject: SvpkChatData = obj as SvpkChatData
        
        parcel.writeString(writtenObject.chatHeader)
        parcel.writeString(writtenObject.picturePlateImg)
        parcel.writeString(writtenObject.picturePlateSubtitle)
        parcel.writeString(writtenObject.picturePlateTitle)
    }

    /**
     * Compares property by property with Kotlin's null-aware !=, so two null headers count as
     * equal. Both arguments must be non-null SvpkChatData, or the casts throw.
     */
    override fun equals(obj: BaseValue?, other: Any?): Boolean 
    {
        val thisObject: SvpkChatData = obj as SvpkChatData
        val otherObject: SvpkChatData = other as SvpkChatData
        
        if (thisObject.chatHeader != otherObject.chatHeader) return false
        if (thisObject.picturePlateImg != otherObject.picturePlateImg) return false
        if (thisObject.picturePlateSubtitle != otherObject.picturePlateSubtitle) return false
        if (thisObject.picturePlateTitle != otherObject.picturePlateTitle) return false
        
        return true
    }

    /**
     * Combines the four property hashes as result*31 + h, counting null as 0. With chatHeader "a"
     * (hash 97) and the rest null: 1*31+97 = 128, then 128*31*31*31 = 3813248.
     */
    override fun hashCode(obj: BaseValue?): Int 
    {
        val originalObject: SvpkChatData = obj as SvpkChatData
        
        var result: Int = 1
        result = result * 31 + (originalObject.chatHeader?.hashCode() ?: 0)
        result = result * 31 + (originalObject.picturePlateImg?.hashCode() ?: 0)
        result = result * 31 + (originalObject.picturePlateSubtitle?.hashCode() ?: 0)
        result = result * 31 + (originalObject.picturePlateTitle?.hashCode() ?: 0)
        
        return result
    }
}
