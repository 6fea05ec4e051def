/*
 * Maps PaymentState to and from a Parcel and JSON. The state holds two arrays of menu item states,
 * one Google Play item, three flags, two selection indexes, several strings and a type enum. write
 * and the Parcel read walk its fifteen fields in one fixed order. The arrays and the nested item
 * go through Serializer on the binary path, and through JacksonJsoner with the tree node on the
 * JSON path. equals and hashCode compare the arrays by content, so two states with equal items
 * match even when their arrays are different objects.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.billing.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.billing.payment.GooglePlayMenuItemState
import ru.valvonex.models.screen.state.billing.payment.PaymentState
import ru.valvonex.models.screen.state.billing.payment.PsMenuItemState

public class PaymentStateObjectMap : ObjectMap<PaymentState> {
    override fun getCurrentVersion(): Int = 846750058

    override fun getFieldsParameter(): String? = null

    /**
     * Written order: contentUrl and description, the existing items array, the Google Play item,
     * three booleans, linkTitle, the items array, the two indexes, three strings, then type. read
     * must follow this sequence exactly.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val casted: PaymentState = obj as PaymentState
        parcel.writeString(casted.contentUrl)
        parcel.writeString(casted.description)
        Serializer.writeArray(parcel, casted.existingPsMenuItems, ExistingPsMenuItemState::class.java)
        Serializer.write(
            parcel, casted.googlePlayMenuItem, GooglePlayMenuItemState::class.java
        )
        parcel.writeBoolean(casted.isProlongation)
        parcel.writeBoolean(casted.isTrial)
        parcel.writeBoolean(casted.isUpsale)
        parcel.writeString(casted.linkTitle)
        Serializer.writeArray(parcel, casted.psMenuItems, PsMenuItemState::class.java)
        // The indexes are written as plain ints, so read restores them with readInt rather than
        // through Serializer.
        parcel.writeInt(casted.selectedExistingPsMenuItemIndex)
        parcel.writeInt(casted.selectedPsMenuItemIndex)
        parcel.writeString(casted.subtitle)
        parcel.writeString(casted.termOfUse)
        parcel.writeString(casted.title)
        Serializer.writeEnum(parcel, casted.type)
    }

    /**
     * Both arrays and the nested item are passed through Copier; the strings, booleans and the
     * type enum are assigned directly.
     */
    override fun clone(`object`: Any?): Any? {
        val `in`: PaymentState = `object` as PaymentState
        val copy = PaymentState()
        copy.contentUrl = `in`.contentUrl
        copy.description = `in`.description
        copy.existingPsMenuItems =
            Copier.cloneArray(`in`.existingPsMenuItems, ExistingPsMenuItemState::class.java)
        copy.googlePlayMenuItem =
            Copier.cloneObject(GooglePlayMenuItemState::class.java, `in`.googlePlayMenuItem)
        copy.isProlongation = `in`.isProlongation
        copy.isTrial = `in`.isTrial
        copy.isUpsale = `in`.isUpsale
        copy.linkTitle = `in`.linkTitle
        copy.psMenuItems = Copier.cloneArray(`in`.psMenuItems, PsMenuItemState::class.java)
        // The indexes go to Copier.cloneObject with the boxed Int class
        // (Int::class.javaObjectType), which is Java's Integer, not the primitive int class.
        copy.selectedExistingPsMenuItemIndex = Copier.cloneObject(
            Int::class.javaObjectType, `in`.selectedExistingPsMenuItemIndex
        )
        copy.selectedPsMenuItemIndex = Copier.cloneObject(
            Int::class.javaObjectType, `in`.selectedPsMenuItemIndex
        )
        copy.subtitle = `in`.subtitle
        copy.termOfUse = `in`.termOfUse
        copy.title = `in`.title
        copy.type = `in`.type
        return copy
    }

    override fun create(): Any = PaymentState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<PaymentState>(i)

    /**
     * Mirrors write field for field. The type enum comes last and is resolved against
     * PaymentInitData.Type.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val obj: PaymentState = `object` as PaymentState
        obj.contentUrl = parcel.readString()
        obj.description = parcel.readString()
        obj.existingPsMenuItems = Serializer.readArray(parcel, ExistingPsMenuItemState::class.java)
        obj.googlePlayMenuItem = Serializer.read(parcel, GooglePlayMenuItemState::class.java)
        obj.isProlongation = parcel.readBoolean()
        obj.isTrial = parcel.readBoolean()
        obj.isUpsale = parcel.readBoolean()
        obj.linkTitle = parcel.readString()
        obj.psMenuItems = Serializer.readArray(parcel, PsMenuItemState::class.java)
        obj.selectedExistingPsMenuItemIndex = parcel.readInt()
        obj.selectedPsMenuItemIndex = parcel.readInt()
        obj.subtitle = parcel.readString()
        obj.termOfUse = parcel.readString()
        obj.title = parcel.readString()
        obj.type = Serializer.readEnum(parcel, PaymentInitData.Type::class.java)
    }

    /**
     * Takes one key per call. The array and nested-object keys pass node along with jp, while
     * scalar keys read jp alone. A null or unrecognised key returns false and leaves obj
     * unchanged.
     */
    override fun read(key: String?, `object`: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val obj: PaymentState = `object` as PaymentState
        when (key) {
            "contentUrl" -> {
                obj.contentUrl = jp.getValueAsString()
                return true
            }

            "description" -> {
                obj.description = jp.getValueAsString()
                return true
            }

            "existingPsMenuItems" -> {
                // Reads the whole JSON array into an array of ExistingPsMenuItemState in one call.
                obj.existingPsMenuItems = JacksonJsoner.readArray(
                    jp, node, ExistingPsMenuItemState::class.java
                )
                return true
            }

            "googlePlayMenuItem" -> {
                obj.googlePlayMenuItem = JacksonJsoner.readObject(
                    jp, node, GooglePlayMenuItemState::class.java
                )
                return true
            }

            "isProlongation" -> {
                obj.isProlongation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isTrial" -> {
                obj.isTrial = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isUpsale" -> {
                obj.isUpsale = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "linkTitle" -> {
                obj.linkTitle = jp.getValueAsString()
                return true
            }

            "psMenuItems" -> {
                obj.psMenuItems = JacksonJsoner.readArray(
                    jp, node, PsMenuItemState::class.java
                )
                return true
            }

            "selectedExistingPsMenuItemIndex" -> {
                // The index values are read with tryParseInteger, the same call used for other
                // integer fields in these maps.
                obj.selectedExistingPsMenuItemIndex = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "selectedPsMenuItemIndex" -> {
                obj.selectedPsMenuItemIndex = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "subtitle" -> {
                obj.subtitle = jp.getValueAsString()
                return true
            }

            "termOfUse" -> {
                obj.termOfUse = jp.getValueAsString()
                return true
            }

            "title" -> {
                obj.title = jp.getValueAsString()
                return true
            }

            "type" -> {
                // type is looked up by its string value in the PaymentInitData.Type enum.
                obj.type = JacksonJsoner.readEnum(
                    PaymentInitData.Type::class.java, jp.getValueAsString()
                )
                return true
            }

            else -> return false
        }
    }

    /**
     * The two arrays use Arrays.equals because Kotlin == on arrays checks only identity.
     * Arrays.equals checks length and then calls equals on each element pair, and it treats two
     * null arrays as equal. All other fields use ==, which handles nulls.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        val lhsCasted: PaymentState = lhs as PaymentState
        val rhsCasted: PaymentState = rhs as PaymentState
        return (lhsCasted.contentUrl == rhsCasted.contentUrl && lhsCasted.description == rhsCasted.description && java.util.Arrays.equals(
            lhsCasted.existingPsMenuItems, rhsCasted.existingPsMenuItems
        ) && lhsCasted.googlePlayMenuItem == rhsCasted.googlePlayMenuItem && lhsCasted.isProlongation == rhsCasted.isProlongation && lhsCasted.isTrial == rhsCasted.isTrial && lhsCasted.isUpsale == rhsCasted.isUpsale && lhsCasted.linkTitle == rhsCasted.linkTitle && java.util.Arrays.equals(
            lhsCasted.psMenuItems, rhsCasted.psMenuItems
        ) && lhsCasted.selectedExistingPsMenuItemIndex == rhsCasted.selectedExistingPsMenuItemIndex && lhsCasted.selectedPsMenuItemIndex == rhsCasted.selectedPsMenuItemIndex && lhsCasted.subtitle == rhsCasted.subtitle && lhsCasted.termOfUse == rhsCasted.termOfUse && lhsCasted.title == rhsCasted.title && lhsCasted.type == rhsCasted.type)
    }

    /**
     * Arrays.hashCode hashes array content, which matches the content comparison in equals; the
     * array's own hashCode would give equal states different hashes. Each boolean adds 1231 or
     * 1237, and each null field adds 0.
     */
    override fun hashCode(obj: BaseValue?): Int {
        val casted: PaymentState = obj as PaymentState
        var hash = 1
        hash = (hash * 31) + java.util.Objects.hashCode(casted.contentUrl)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.description)
        hash = (hash * 31) + java.util.Arrays.hashCode(casted.existingPsMenuItems)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.googlePlayMenuItem)
        // With all three flags false, each of these steps multiplies the running hash by 31 and
        // adds 1237.
        hash = (hash * 31) + (if (casted.isProlongation) 1231 else 1237)
        hash = (hash * 31) + (if (casted.isTrial) 1231 else 1237)
        hash = (hash * 31) + (if (casted.isUpsale) 1231 else 1237)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.linkTitle)
        hash = (hash * 31) + java.util.Arrays.hashCode(casted.psMenuItems)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.selectedExistingPsMenuItemIndex)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.selectedPsMenuItemIndex)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.subtitle)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.termOfUse)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.title)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.type)
        return hash
    }
}
