/*
 * Maps AccountState objects for the mapping layer: it creates instances and arrays, compares,
 * hashes, prints and shallow-copies them, writes them to and reads them from a Parcel, and fills
 * them from JSON one field at a time. Every method works over the same twelve fields, which are
 * eleven nullable strings and one boolean flag, so a new AccountState field has to be added to
 * each method here. The Parcel write and read must keep the same field order, because values are
 * read back by position and not by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.AccountState

class AccountStateObjectMap : ObjectMap<AccountState> {

    override fun create() = AccountState()
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AccountState>(size)
    }
    override fun getCurrentVersion() = -987058698
    override fun getFieldsParameter() = null

    /**
     * Compares all twelve fields, and Kotlin == on strings is structural equality that treats two
     * nulls as equal. Both arguments are cast first, so an object that is not an AccountState
     * throws ClassCastException instead of returning false.
     */
    override fun equals(source: BaseValue, target: Any): Boolean {
        source as AccountState
        target as AccountState
        return source.bottomButton1Title == target.bottomButton1Title && source.bottomButton2Title == target.bottomButton2Title &&
               source.bottomInformer1 == target.bottomInformer1 && source.bottomInformer2 == target.bottomInformer2 && source.burnOutCashback == target.burnOutCashback &&
               source.cashbackDescription == target.cashbackDescription && source.contentTitle == target.contentTitle && source.hasProblemWithCashback == target.hasProblemWithCashback &&
               source.middleButton1Title == target.middleButton1Title && source.middleInformer1 == target.middleInformer1 && source.subtitle == target.subtitle && source.title == target.title
    }

    override fun hashCode(source: BaseValue): Int {
        source as AccountState
        // Mixes the fields in the same order as equals, with a null string counting as 0, so equal
        // objects get equal hashes. Each step adds one field and multiplies by 31, and title is
        // added last without a final multiply; with a null first field the first line gives (31 +
        // 0) * 31 = 961.
        var result = (31 + (source.bottomButton1Title?.hashCode() ?: 0)) * 31
        result = (result + (source.bottomButton2Title?.hashCode() ?: 0)) * 31
        result = (result + (source.bottomInformer1?.hashCode() ?: 0)) * 31
        result = (result + (source.bottomInformer2?.hashCode() ?: 0)) * 31
        result = (result + (source.burnOutCashback?.hashCode() ?: 0)) * 31
        result = (result + (source.cashbackDescription?.hashCode() ?: 0)) * 31
        result = (result + (source.contentTitle?.hashCode() ?: 0)) * 31
        // The flag adds 1231 for true and 1237 for false, the same values Java's Boolean.hashCode
        // uses.
        result = (result + if (source.hasProblemWithCashback) 1231 else 1237) * 31
        result = (result + (source.middleButton1Title?.hashCode() ?: 0)) * 31
        result = (result + (source.middleInformer1?.hashCode() ?: 0)) * 31
        result = (result + (source.subtitle?.hashCode() ?: 0)) * 31
        result += source.title?.hashCode() ?: 0
        return result
    }

    /**
     * Prints the class name and then each field as name=value, and a null string appears as the
     * text null.
     */
    override fun toString(source: AccountState): String {
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.AccountState, ")
        builder.append("bottomButton1Title=")
        builder.append(source.bottomButton1Title).append(", ")
        builder.append("bottomButton2Title=")
        builder.append(source.bottomButton2Title).append(", ")
        builder.append("bottomInformer1=")
        builder.append(source.bottomInformer1).append(", ")
        builder.append("bottomInformer2=")
        builder.append(source.bottomInformer2).append(", ")
        builder.append("burnOutCashback=")
        builder.append(source.burnOutCashback).append(", ")
        builder.append("cashbackDescription=")
        builder.append(source.cashbackDescription).append(", ")
        builder.append("contentTitle=")
        builder.append(source.contentTitle).append(", ")
        builder.append("hasProblemWithCashback=")
        builder.append(source.hasProblemWithCashback)
        builder.append(", ")
        builder.append("middleButton1Title=")
        builder.append(source.middleButton1Title).append(", ")
        builder.append("middleInformer1=")
        builder.append(source.middleInformer1).append(", ")
        builder.append("subtitle=")
        builder.append(source.subtitle).append(", ")
        builder.append("title=")
        return builder.append(source.title).append(" }").toString()
    }

    /**
     * Makes a shallow copy: a fresh instance from create() gets each field assigned, so the source
     * and the copy share the same String references.
     */
    override fun clone(source: Any): AccountState {
        source as AccountState
        val target = create()
        target.bottomButton1Title = source.bottomButton1Title
        target.bottomButton2Title = source.bottomButton2Title
        target.bottomInformer1 = source.bottomInformer1
        target.bottomInformer2 = source.bottomInformer2
        target.burnOutCashback = source.burnOutCashback
        target.cashbackDescription = source.cashbackDescription
        target.contentTitle = source.contentTitle
        target.hasProblemWithCashback = source.hasProblemWithCashback
        target.middleButton1Title = source.middleButton1Title
        target.middleInformer1 = source.middleInformer1
        target.subtitle = source.subtitle
        target.title = source.title
        return target
    }

    /**
     * Writes strings with writeString and the flag with Serializer.writeBoolean in a fixed order.
     * read(target, parcel) below must take them in exactly this order, or every value after the
     * first mismatch lands in the wrong field.
     */
    override fun write(source: Any, parcel: Parcel) {
        source as AccountState
        parcel.writeString(source.bottomButton1Title)
        parcel.writeString(source.bottomButton2Title)
        parcel.writeString(source.bottomInformer1)
        parcel.writeString(source.bottomInformer2)
        parcel.writeString(source.burnOutCashback)
        parcel.writeString(source.cashbackDescription)
        parcel.writeString(source.contentTitle)
        Serializer.writeBoolean(parcel, source.hasProblemWithCashback)
        parcel.writeString(source.middleButton1Title)
        parcel.writeString(source.middleInformer1)
        parcel.writeString(source.subtitle)
        parcel.writeString(source.title)
    }

    /**
     * Takes one JSON field name per call: a known name sets that field from the parser's current
     * value and returns true, and any other name returns false and leaves the target unchanged.
     * Strings are interned so repeated values share one instance, a null value stays null through
     * ?., and the flag goes through JacksonJsoner.tryParseBoolean.
     */
    @Throws(IOException::class)
    override fun read(name: String, target: Any, jp: JsonParser, root: JsonNode?): Boolean {
        target as AccountState
        return when(name) {
            "bottomButton1Title" -> {
                target.bottomButton1Title = jp.valueAsString?.intern()
                true
            }
            "bottomButton2Title" -> {
                target.bottomButton2Title = jp.valueAsString?.intern()
                true
            }
            "bottomInformer1" -> {
                target.bottomInformer1 = jp.valueAsString?.intern()
                true
            }
            "bottomInformer2" -> {
                target.bottomInformer2 = jp.valueAsString?.intern()
                true
            }
            "burnOutCashback" -> {
                target.burnOutCashback = jp.valueAsString?.intern()
                true
            }
            "cashbackDescription" -> {
                target.cashbackDescription = jp.valueAsString?.intern()
                true
            }
            "contentTitle" -> {
                target.contentTitle = jp.valueAsString?.intern()
                true
            }
            "hasProblemWithCashback" -> {
                target.hasProblemWithCashback = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "middleButton1Title" -> {
                target.middleButton1Title = jp.valueAsString?.intern()
                true
            }
            "middleInformer1" -> {
                target.middleInformer1 = jp.valueAsString?.intern()
                true
            }
            "subtitle" -> {
                target.subtitle = jp.valueAsString?.intern()
                true
            }
            "title" -> {
                target.title = jp.valueAsString?.intern()
                true
            }
            else -> false
        }
    }

    /**
     * Mirrors write: reads the same twelve values in the same order and interns each non-null
     * string.
     */
    override fun read(target: Any, parcel: Parcel) {
        target as AccountState
        target.bottomButton1Title = parcel.readString()?.intern()
        target.bottomButton2Title = parcel.readString()?.intern()
        target.bottomInformer1 = parcel.readString()?.intern()
        target.bottomInformer2 = parcel.readString()?.intern()
        target.burnOutCashback = parcel.readString()?.intern()
        target.cashbackDescription = parcel.readString()?.intern()
        target.contentTitle = parcel.readString()?.intern()
        target.hasProblemWithCashback = Serializer.readBoolean(parcel)
        target.middleButton1Title = parcel.readString()?.intern()
        target.middleInformer1 = parcel.readString()?.intern()
        target.subtitle = parcel.readString()?.intern()
        target.title = parcel.readString()?.intern()
    }
}
