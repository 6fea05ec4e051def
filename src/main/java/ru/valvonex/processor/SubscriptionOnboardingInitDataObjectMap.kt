/*
 * Maps SubscriptionOnboardingInitData between a Parcel, JSON, copies and value equality; it holds
 * three enums (currentPage, from, navigationContext), two flags and a title string. The parcel
 * layout is currentPage, from, hideNavigation, isPopup, navigationContext, titleText, and read
 * consumes the values in exactly the order write emits them. The JSON read sets one field per
 * known name and returns false for any other name, leaving the object as it was. clone, hashCode
 * and equals each cover all six fields in that same order, so objects that compare equal always
 * get equal hashes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

@StabilityInferred(parameters = 0)
class SubscriptionOnboardingInitDataObjectMap : ObjectMap<SubscriptionOnboardingInitData> {

    override fun getCurrentVersion(): Int = -976714622
    override fun getFieldsParameter(): String? = null

    override fun read(obj: Any, parcel: Parcel) {
        obj as SubscriptionOnboardingInitData
        obj.currentPage = Serializer.readEnum(parcel, SubscriptionOnboardingPage::class.java)
        // Each of the three enums goes through Serializer.readEnum with its own class, matching a
        // writeEnum call at the same position in write.
        obj.from = Serializer.readEnum(parcel, ChatInitData.From::class.java)
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        obj.titleText = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as SubscriptionOnboardingInitData
        return when (name) {
            "currentPage" -> {
                // currentPage and from arrive as JSON text and are converted by
                // JacksonJsoner.readEnum against their own enum classes.
                obj.currentPage = JacksonJsoner.readEnum(SubscriptionOnboardingPage::class.java, parser.valueAsString)
                true
            }
            "from" -> {
                obj.from = JacksonJsoner.readEnum(ChatInitData.From::class.java, parser.valueAsString)
                true
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "navigationContext" -> {
                obj.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString)
                true
            }
            "titleText" -> {
                // A JSON null leaves titleText null, since getValueAsString returns null for that
                // token.
                obj.titleText = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(valueSrc: Any): Any? {
        valueSrc as SubscriptionOnboardingInitData
        val cloneValue = SubscriptionOnboardingInitData()
        cloneValue.currentPage = valueSrc.currentPage
        cloneValue.from = valueSrc.from
        cloneValue.hideNavigation = valueSrc.hideNavigation
        cloneValue.isPopup = valueSrc.isPopup
        cloneValue.navigationContext = valueSrc.navigationContext
        // All six fields are enum constants, primitives or an immutable String, so copying the
        // references yields an independent object.
        cloneValue.titleText = valueSrc.titleText
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<SubscriptionOnboardingInitData>(len)
    override fun create(): Any? = SubscriptionOnboardingInitData()

    /**
     * obj is cast before anything is written, so passing any other type throws before the parcel
     * receives a value.
     */
    override fun write(obj: Any, parcel: Parcel) {
        Serializer.writeEnum(parcel, (obj as SubscriptionOnboardingInitData).currentPage)
        Serializer.writeEnum(parcel, obj.from)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.writeEnum(parcel, obj.navigationContext)
        parcel.writeString(obj.titleText)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        result = 31 * result + Objects.hashCode((value as SubscriptionOnboardingInitData).currentPage)
        result = 31 * result + Objects.hashCode(value.from)
        // Flags add 1231 for true and 1237 for false, as java.lang.Boolean.hashCode does; a null
        // enum or title adds 0.
        result = 31 * result + if (value.hideNavigation) 1231 else 1237
        result = 31 * result + if (value.isPopup) 1231 else 1237
        result = 31 * result + Objects.hashCode(value.navigationContext)
        result = 31 * result + Objects.hashCode(value.titleText)
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        value as SubscriptionOnboardingInitData
        value1 as SubscriptionOnboardingInitData
        // Comparison stops at the first field that differs. Both arguments must be non-null
        // SubscriptionOnboardingInitData, or the casts throw.
        if (!Objects.equals(value.currentPage, value1.currentPage)) return false
        if (!Objects.equals(value.from, value1.from)) return false
        if (value.hideNavigation != value1.hideNavigation) return false
        if (value.isPopup != value1.isPopup) return false
        if (!Objects.equals(value.navigationContext, value1.navigationContext)) return false
        return Objects.equals(value.titleText, value1.titleText)
    }
}
