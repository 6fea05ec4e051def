/*
 * Implements ObjectMap for YandexLoginResultInitData, mapping two booleans, hideNavigation and
 * isPopup, and two enums, navigationContext and type. write puts them into the parcel in that
 * order, the booleans directly and the enums through Serializer.writeEnum, and read(parcel) must
 * consume them in the same order. The JSON read matches field names, parses the enums from their
 * string value with JacksonJsoner.readEnum, and parses the booleans with tryParseBoolean. Apart
 * from the JSON read with an unhandled name, each method taking val throws when it is null.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.YandexLoginResultInitData

class YandexLoginResultInitDataObjectMap : ObjectMap<YandexLoginResultInitData?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 289042690
    }

    override fun write(`val`: Any?, parcel: Parcel) {
        `val` as YandexLoginResultInitData?
        parcel.writeBoolean(`val`!!.hideNavigation)
        parcel.writeBoolean(`val`.isPopup)
        Serializer.writeEnum(parcel, `val`.navigationContext)
        Serializer.writeEnum(parcel, `val`.type)
    }

    override fun create(): YandexLoginResultInitData {
        return YandexLoginResultInitData()
    }

    /**
     * Reads back in write() order. An enum name that matches no constant reads as null, and then
     * the field keeps its value.
     */
    override fun read(`val`: Any?, parcel: Parcel) {
        `val` as YandexLoginResultInitData?
        `val`!!.hideNavigation = parcel.readBoolean()
        `val`.isPopup = parcel.readBoolean()
        `val`.navigationContext =
            (Serializer.readEnum(parcel, NavigationContext::class.java) as NavigationContext?) as NavigationContext? ?: `val`.navigationContext
        `val`.type = Serializer.readEnum(parcel, ResultType::class.java) as ResultType? ?: `val`.type
    }

    /**
     * Booleans and enum constants are immutable, so direct assignment leaves the clone independent
     * of the source.
     */
    override fun clone(`val`: Any?): YandexLoginResultInitData {
        `val` as YandexLoginResultInitData?
        val clone = YandexLoginResultInitData()
        clone.hideNavigation = `val`!!.hideNavigation
        clone.isPopup = `val`.isPopup
        clone.navigationContext = `val`.navigationContext
        clone.type = `val`.type
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<YandexLoginResultInitData>(size)
    }

    override fun read(
        fieldName: String,
        `val`: Any?,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        // Returns true for the four handled names. Any other name returns false and leaves the
        // object unchanged, and node is not used.
        `val` as YandexLoginResultInitData?
        when (fieldName) {
            "type" -> {
                `val`!!.type =
                    JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString)
                return true
            }

            "hideNavigation" -> {
                `val`!!.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "navigationContext" -> {
                `val`!!.navigationContext = JacksonJsoner.readEnum(
                    NavigationContext::class.java,
                    parser.valueAsString
                )
                return true
            }

            "isPopup" -> {
                `val`!!.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Booleans hash as 1231 for true and 1237 for false, as java.lang.Boolean does, and null enums
     * hash as 0. With hideNavigation true, isPopup false and both enums null: 31 * (31 + 1231) =
     * 39122, then 31 * (39122 + 1237) = 1251129, then 31 * (1251129 + 0) = 38784999, plus 0 gives
     * 38784999. Enum hashCode is identity-based on the JVM, so results with a non-null enum can
     * differ between runs.
     */
    override fun hashCode(`val`: BaseValue?): Int {
        val __result = 31
        val __hideNavigationHash = if ((`val` as YandexLoginResultInitData?)!!.hideNavigation) 1231 else 1237
        val __valueSecond__result = 31 * (__result + __hideNavigationHash)
        val __isPopupHash = if (`val`!!.isPopup) 1231 else 1237
        val __valueThird__result = 31 * (__valueSecond__result + __isPopupHash)
        val __navigationContextHash = `val`.navigationContext?.hashCode() ?: 0
        val __valueFourth__result = 31 * (__valueThird__result + __navigationContextHash)
        val __typeHash = `val`.type?.hashCode() ?: 0
        return __valueFourth__result + __typeHash
    }

    /**
     * Enums compare by identity through ==; other must be a YandexLoginResultInitData or the cast
     * throws.
     */
    override fun equals(`val`: BaseValue?, other: Any): Boolean {
        val first = `val` as YandexLoginResultInitData
        val second = other as YandexLoginResultInitData
        return first.hideNavigation == second.hideNavigation && first.isPopup == second.isPopup
                && first.navigationContext == second.navigationContext
                && first.type == second.type
    }
}
