/*
 * Serves as the ObjectMap for OldVisualUnsubscribeLandingState, which holds the date and hasDate
 * fields, two button captions, a title and an array of
 * UnsubscribeOldVisualSubscriptionFeatureState. Most fields are plain strings or a boolean.
 * subscriptionFeatures is the one array, and it is handled element by element through Copier,
 * Serializer, JacksonJsoner and java.util.Arrays. The sequence of steps in write sets the parcel
 * layout, and read has to consume the fields in that same sequence. equals and hashCode treat the
 * array by its contents, not by its identity.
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
import ru.valvonex.models.screen.state.unsubscription.oldvisual.OldVisualUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.oldvisual.UnsubscribeOldVisualSubscriptionFeatureState

@StabilityInferred(parameters = 0)
class OldVisualUnsubscribeLandingStateObjectMap : ObjectMap<OldVisualUnsubscribeLandingState> {
    
    override fun getCurrentVersion(): Int = -1919037996
    
    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = OldVisualUnsubscribeLandingState()
    
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<OldVisualUnsubscribeLandingState>(size) as Array<Any?>
    
    override fun clone(_obj: Any?): Any {
        val obj = _obj as OldVisualUnsubscribeLandingState
        val copy = OldVisualUnsubscribeLandingState()
        copy.date = obj.date
        copy.hasDate = obj.hasDate
        copy.otherButtonCaption = obj.otherButtonCaption
        copy.primaryButtonCaption = obj.primaryButtonCaption
        // The feature array is handed to Copier.cloneArray with its element class rather than
        // being assigned, so the copy is made through Copier instead of taking the source's array
        // reference directly.
        copy.subscriptionFeatures = Copier.cloneArray(obj.subscriptionFeatures, UnsubscribeOldVisualSubscriptionFeatureState::class.java)
        copy.title = obj.title
        return copy
    }
    
    override fun equals(value: BaseValue?, _obj: Any?): Boolean {
        val value = value as OldVisualUnsubscribeLandingState
        val obj = _obj as OldVisualUnsubscribeLandingState
        // Arrays.equals compares subscriptionFeatures element by element, in order, and treats two
        // null arrays as equal. The same features in a different order are therefore unequal.
        return java.util.Objects.equals(value.date, obj.date)
            && value.hasDate == obj.hasDate
            && java.util.Objects.equals(value.otherButtonCaption, obj.otherButtonCaption)
            && java.util.Objects.equals(value.primaryButtonCaption, obj.primaryButtonCaption)
            && java.util.Arrays.equals(value.subscriptionFeatures, obj.subscriptionFeatures)
            && java.util.Objects.equals(value.title, obj.title)
    }
    
    override fun read(obj: Any?, parcel: Parcel) {
        val obj = obj as OldVisualUnsubscribeLandingState
        obj.date = parcel.readString()
        obj.hasDate = parcel.readBoolean()
        obj.otherButtonCaption = parcel.readString()
        obj.primaryButtonCaption = parcel.readString()
        // The array is read between primaryButtonCaption and title, which matches where write
        // places it.
        obj.subscriptionFeatures = Serializer.readArray(parcel, UnsubscribeOldVisualSubscriptionFeatureState::class.java)
        obj.title = parcel.readString()
    }
    
    override fun write(obj: Any?, parcel: Parcel) {
        val obj = obj as OldVisualUnsubscribeLandingState
        parcel.writeString(obj.date)
        parcel.writeBoolean(obj.hasDate)
        parcel.writeString(obj.otherButtonCaption)
        parcel.writeString(obj.primaryButtonCaption)
        Serializer.writeArray(parcel, obj.subscriptionFeatures, UnsubscribeOldVisualSubscriptionFeatureState::class.java)
        parcel.writeString(obj.title)
    }
    
    override fun hashCode(value: BaseValue?): Int {
        val value = value as OldVisualUnsubscribeLandingState
        var hash = 1
        hash = 31 * hash + java.util.Objects.hashCode(value.date)
        hash = 31 * hash + (if (value.hasDate) 1231 else 1237)
        hash = 31 * hash + java.util.Objects.hashCode(value.otherButtonCaption)
        hash = 31 * hash + java.util.Objects.hashCode(value.primaryButtonCaption)
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one. An absent feature list
        // and an empty one therefore hash differently, in line with Arrays.equals treating them as
        // unequal.
        hash = 31 * hash + java.util.Arrays.hashCode(value.subscriptionFeatures)
        hash = 31 * hash + java.util.Objects.hashCode(value.title)
        return hash
    }
    
    override fun read(key: String?, _obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        val obj = _obj as OldVisualUnsubscribeLandingState
        when (key) {
            "date" -> {
                obj.date = jp!!.valueAsString
            }
            "hasDate" -> {
                obj.hasDate = JacksonJsoner.tryParseBoolean(jp)
            }
            "otherButtonCaption" -> {
                obj.otherButtonCaption = jp!!.valueAsString
            }
            "primaryButtonCaption" -> {
                obj.primaryButtonCaption = jp!!.valueAsString
            }
            "subscriptionFeatures" -> {
                // The !! throws NullPointerException if readArray yields null. As a result, the
                // field is never set to null from JSON.
                obj.subscriptionFeatures = (JacksonJsoner.readArray(jp, root, UnsubscribeOldVisualSubscriptionFeatureState::class.java) as Array<UnsubscribeOldVisualSubscriptionFeatureState>?)!!
            }
            "title" -> {
                obj.title = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
}
