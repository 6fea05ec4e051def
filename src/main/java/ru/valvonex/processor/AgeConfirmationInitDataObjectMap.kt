/*
 * Maps AgeConfirmationInitData objects for the mapping layer, which creates instances and arrays,
 * copies, compares and hashes them, and moves the fields hideNavigation, isPopup, nextScreenData
 * and season through a Parcel and from JSON. write and the Parcel read must visit the fields in
 * the same sequence, because the Parcel stores values without names and a reader finds each value
 * only by its position. The JSON read works differently: it is keyed by field name and sets one
 * field per call, so JSON fields may arrive in any order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData

@StabilityInferred(parameters = 0)
class AgeConfirmationInitDataObjectMap : ObjectMap<AgeConfirmationInitData> {
    /**
     * Booleans and season are copied by value, while nextScreenData, typed as Any, is passed to
     * Copier.cloneObject instead of being assigned directly.
     */
    override fun clone(value: Any): Any {
        val initData = value as AgeConfirmationInitData
        val clone = AgeConfirmationInitData()
        clone.hideNavigation = initData.hideNavigation
        clone.isPopup = initData.isPopup
        clone.nextScreenData = Copier.cloneObject(
            Any::class.java,
            initData.nextScreenData
        )
        clone.season = initData.season
        return clone
    }

    override fun create(): Any {
        return AgeConfirmationInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AgeConfirmationInitData>(size)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val element1 = value as AgeConfirmationInitData
        val element2 = o as AgeConfirmationInitData
        // Fields are compared in declaration order, and the first mismatch stops the check;
        // nextScreenData uses Objects.equals, so two null values count as equal.
        return (element1.hideNavigation == element2.hideNavigation && element1.isPopup == element2.isPopup && Objects.equals(
            element1.nextScreenData,
            element2.nextScreenData
        ) && element1.season == element2.season)
    }

    override fun getCurrentVersion(): Int {
        return -2074810413
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val element = value as AgeConfirmationInitData
        // 1231 and 1237 are the hash values Java's Boolean uses for true and false. Example:
        // hideNavigation true, isPopup false, nextScreenData null and season 2 give
        // ((1231+31)*31+1237)*31 = 1251129, plus 0 for the null, then 1251129*31+2 = 38785001.
        var result =
            (((if (element.hideNavigation) 1231 else 1237) + 31) * 31 + (if (element.isPopup) 1231 else 1237)) * 31
        result += Objects.hashCode(element.nextScreenData)
        result = result * 31 + element.season
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val initData = o as AgeConfirmationInitData
        val version = Serializer.VERSION_MIGRATION_MAP
        // The order here is boolean, boolean, nested object, int, matching write; reordering
        // either method alone makes every later field read from the wrong position.
        run {
            initData.hideNavigation = parcel.readBoolean()
        }; run {
            initData.isPopup = parcel.readBoolean()
        }; run {
            initData.nextScreenData = Serializer.read(
                parcel,
                Any::class.java
            )
        }; run {
            initData.season = parcel.readInt()
        }
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val initData = o as AgeConfirmationInitData
        // Each recognised name sets one field and returns true; any other name returns false and
        // leaves the object unchanged.
        when (fieldName) {
            "nextScreenData" -> {
                initData.nextScreenData = JacksonJsoner.readObject(
                    jp,
                    node,
                    Any::class.java
                )
            }

            "season" -> {
                initData.season = JacksonJsoner.tryParseInteger(jp)
            }

            "hideNavigation" -> {
                initData.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            }

            "isPopup" -> {
                initData.isPopup = JacksonJsoner.tryParseBoolean(jp)
            }

            else -> {
                return false
            }
        }
        return true
    }

    override fun write(o: Any, parcel: Parcel) {
        val initData = o as AgeConfirmationInitData
        val version = Serializer.VERSION_MIGRATION_MAP
        run {
            parcel.writeBoolean(initData.hideNavigation)
        }; run {
            parcel.writeBoolean(initData.isPopup)
        }; run {
            // nextScreenData is written with its declared class Any, and read decodes it with the
            // same class, so both sides must keep passing the same class.
            Serializer.write(
                parcel,
                initData.nextScreenData,
                Any::class.java
            )
        }; run {
            initData.season.let { parcel.writeInt(it) }
        }
    }
}
