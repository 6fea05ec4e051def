/*
 * Maps ContentFormatsRequireSubscription, which has four string properties, for the ObjectMap
 * operations. The JSON keys lang_short_name and localization_title are snake_case while the
 * properties are camelCase, so read is where the two namings are joined. Parcel transfer writes
 * and reads the four strings in one fixed order, and equals, hashCode and clone all handle the
 * same four properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentFormatsRequireSubscription

class ContentFormatsRequireSubscriptionObjectMap : ObjectMap<ContentFormatsRequireSubscription> {
    override fun getFieldsParameter(): String? {
        // Lists the four JSON key names in their snake_case form, matching the keys that read
        // handles.
        return "lang,lang_short_name,localization_title,selfname"
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentFormatsRequireSubscription>(size)
    }

    override fun create(): Any? {
        return ContentFormatsRequireSubscription()
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val subscription = value as ContentFormatsRequireSubscription
        val other = o as ContentFormatsRequireSubscription
        // Each property uses the pattern if (a == null) b != null else a != b, so two nulls match
        // but null against a value does not. Any mismatch makes the negated whole expression
        // false.
        return !((if (subscription.lang == null) other.lang != null else subscription.lang != other.lang) || (if (subscription.langShortName == null) other.langShortName != null else subscription.langShortName != other.langShortName) || (if (subscription.localizationTitle == null) other.localizationTitle != null else subscription.localizationTitle != other.localizationTitle) || (if (subscription.selfname == null) other.selfname != null else subscription.selfname != other.selfname))
    }

    override fun clone(o: Any): Any {
        val subscription = o as ContentFormatsRequireSubscription
        val copy = ContentFormatsRequireSubscription()
        copy.lang = subscription.lang
        copy.langShortName = subscription.langShortName
        copy.localizationTitle = subscription.localizationTitle
        copy.selfname = subscription.selfname
        return copy
    }

    override fun hashCode(value: BaseValue): Int {
        val subscription = value as ContentFormatsRequireSubscription
        // Null properties contribute 0, and each step multiplies by 31. With all four properties
        // null, the result is 31 * 31 * 31 * 31 = 923521.
        val acc = ((31 + if (subscription.lang == null) 0 else subscription.lang!!.hashCode()) * 31 + if (subscription.langShortName == null) 0 else subscription.langShortName!!.hashCode()) * 31
        val titleHash = if (subscription.localizationTitle == null) 0 else subscription.localizationTitle!!.hashCode()
        return (acc + titleHash) * 31 + if (subscription.selfname == null) 0 else subscription.selfname!!.hashCode()
    }

    override fun read(o: Any, parcel: Parcel) {
        val subscription = o as ContentFormatsRequireSubscription
        // The order lang, langShortName, localizationTitle, selfname must match write exactly.
        subscription.lang = parcel.readString()
        subscription.langShortName = parcel.readString()
        subscription.localizationTitle = parcel.readString()
        subscription.selfname = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val subscription = o as ContentFormatsRequireSubscription
        parcel.writeString(subscription.lang)
        parcel.writeString(subscription.langShortName)
        parcel.writeString(subscription.localizationTitle)
        parcel.writeString(subscription.selfname)
    }

    override fun read(name: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val subscription = o as ContentFormatsRequireSubscription
        val handled: Boolean
        // Values are taken directly with parser.valueAsString, without any helper parsing. An
        // unknown key returns false and leaves the object unchanged.
        when (name) {
            "lang" -> subscription.lang = parser.valueAsString
            "lang_short_name" -> subscription.langShortName = parser.valueAsString
            "localization_title" -> subscription.localizationTitle = parser.valueAsString
            "selfname" -> subscription.selfname = parser.valueAsString
            else -> {
                handled = false
                return handled
            }
        }
        handled = true
        return handled
    }
}
