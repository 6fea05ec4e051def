/*
 * Serves as the ObjectMap for ManyProfilesBlock, which has four fields: a nested LandingImage
 * background, buttonCaption, isVisible and title. clone, equals and hashCode all work over these
 * four fields. The image is delegated with its class to Copier, Serializer and JacksonJsoner,
 * while the strings and the boolean are handled in place. The field order in write defines the
 * parcel layout, and read repeats that order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.unsubscription.discover.ManyProfilesBlock

@StabilityInferred(parameters = 0)
class ManyProfilesBlockObjectMap : ObjectMap<ManyProfilesBlock> {
    
    override fun getCurrentVersion(): Int = -1013740493
    
    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = ManyProfilesBlock()
    
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ManyProfilesBlock>(size) as Array<Any?>
    
    override fun clone(_obj: Any?): Any {
        val obj = _obj as ManyProfilesBlock
        val copy = ManyProfilesBlock()
        // The background image is passed to Copier.cloneObject with its class, while the captions
        // and flag are assigned as they are.
        copy.backgroundImage = Copier.cloneObject(LandingImage::class.java, obj.backgroundImage)
        copy.buttonCaption = obj.buttonCaption
        copy.isVisible = obj.isVisible
        copy.title = obj.title
        return copy
    }
    
    override fun equals(value: BaseValue?, _obj: Any?): Boolean {
        val value = value as ManyProfilesBlock
        val obj = _obj as ManyProfilesBlock
        return java.util.Objects.equals(value.backgroundImage, obj.backgroundImage)
            && java.util.Objects.equals(value.buttonCaption, obj.buttonCaption)
            && value.isVisible == obj.isVisible
            && java.util.Objects.equals(value.title, obj.title)
    }
    
    override fun read(obj: Any?, parcel: Parcel) {
        val obj = obj as ManyProfilesBlock
        // Parcel order is the nested image first, then buttonCaption, isVisible and title. Any
        // change here needs the same change in write.
        obj.backgroundImage = Serializer.read(parcel, LandingImage::class.java)
        obj.buttonCaption = parcel.readString()
        obj.isVisible = parcel.readBoolean()
        obj.title = parcel.readString()
    }
    
    override fun write(obj: Any?, parcel: Parcel) {
        val obj = obj as ManyProfilesBlock
        Serializer.write(parcel, obj.backgroundImage, LandingImage::class.java)
        parcel.writeString(obj.buttonCaption)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeString(obj.title)
    }
    
    override fun hashCode(value: BaseValue?): Int {
        val value = value as ManyProfilesBlock
        var hash = 1
        hash = 31 * hash + java.util.Objects.hashCode(value.backgroundImage)
        hash = 31 * hash + java.util.Objects.hashCode(value.buttonCaption)
        // Suppose backgroundImage, buttonCaption and title are null and isVisible is false. The
        // hash then runs 1 → 31 → 961 → 31028 → 961868.
        hash = 31 * hash + (if (value.isVisible) 1231 else 1237)
        hash = 31 * hash + java.util.Objects.hashCode(value.title)
        return hash
    }
    
    override fun read(key: String?, _obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        val obj = _obj as ManyProfilesBlock
        when (key) {
            "backgroundImage" -> {
                // The result of readObject is cast to a nullable LandingImage, so a null result is
                // stored as null.
                obj.backgroundImage = JacksonJsoner.readObject(jp, root, LandingImage::class.java) as LandingImage?
            }
            "buttonCaption" -> {
                obj.buttonCaption = jp!!.valueAsString
            }
            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
            }
            "title" -> {
                obj.title = jp!!.valueAsString
            }
            else -> {
                // An unrecognised key returns false without reading anything from jp.
                return false
            }
        }
        return true
    }
}
