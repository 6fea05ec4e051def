/*
 * Moves the referral program screen's state between Parcel and JSON and supplies clone, equality,
 * hash and factory operations for it. Most of the eighteen properties are strings. howList
 * (BlockList array) and image (LandingImage) are nested values, and they are delegated to
 * Serializer, JacksonJsoner and Copier instead of being handled field by field. The parcel form is
 * positional, so write and read(obj, parcel) must list the fields in one shared order. The JSON
 * reader can take keys in any order because it dispatches on each key's name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockList
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.ReferralProgramScreenState

@StabilityInferred(parameters = 0)
class ReferralProgramScreenStateObjectMap : ObjectMap<ReferralProgramScreenState> {
    /**
     * Reads eighteen values in the exact sequence write emits them: nine strings, the howList
     * array, the image object, the Boolean, then six more strings. Adding, removing or reordering
     * a field on one side only makes every later read pick up the wrong value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val referralProgramScreenState = obj as ReferralProgramScreenState
        referralProgramScreenState.aboutButtonTitle = parcel.readString()
        // activatedCount and paidCount are carried as strings, not numbers, on both the parcel
        // path and the JSON path.
        referralProgramScreenState.activatedCount = parcel.readString()
        referralProgramScreenState.activatedDescription = parcel.readString()
        referralProgramScreenState.code = parcel.readString()
        referralProgramScreenState.copyButtonTitle = parcel.readString()
        referralProgramScreenState.description = parcel.readString()
        referralProgramScreenState.emptyCodeDescription = parcel.readString()
        referralProgramScreenState.emptyCodeTitle = parcel.readString()
        referralProgramScreenState.howItWorksTitle = parcel.readString()
        // Nested values are read through Serializer with their class given. The howList cast
        // declares non-null elements, unlike the terms array in
        // ReferralModalInformerStateObjectMap.
        referralProgramScreenState.howList = Serializer.readArray(parcel, BlockList::class.java) as Array<BlockList>?
        referralProgramScreenState.image = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        referralProgramScreenState.isIviUser = parcel.readBoolean()
        referralProgramScreenState.paidCount = parcel.readString()
        referralProgramScreenState.paidDescription = parcel.readString()
        referralProgramScreenState.shareButtonTitle = parcel.readString()
        referralProgramScreenState.signInDescription = parcel.readString()
        referralProgramScreenState.signInTitle = parcel.readString()
        referralProgramScreenState.title = parcel.readString()
    }

    /**
     * Each case stores the current token's value and returns true. Keys must match the property
     * names exactly, so a key spelled differently falls through to the final false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val referralProgramScreenState = obj as ReferralProgramScreenState
        when (name) {
            "aboutButtonTitle" -> {
                // Jackson's valueAsString returns null for a JSON null and for object or array
                // tokens, and returns text for numbers and booleans. These string properties
                // therefore accept such scalars as their text form.
                referralProgramScreenState.aboutButtonTitle = parser.valueAsString
                return true
            }
            "activatedCount" -> {
                referralProgramScreenState.activatedCount = parser.valueAsString
                return true
            }
            "activatedDescription" -> {
                referralProgramScreenState.activatedDescription = parser.valueAsString
                return true
            }
            "code" -> {
                referralProgramScreenState.code = parser.valueAsString
                return true
            }
            "copyButtonTitle" -> {
                referralProgramScreenState.copyButtonTitle = parser.valueAsString
                return true
            }
            "description" -> {
                referralProgramScreenState.description = parser.valueAsString
                return true
            }
            "emptyCodeDescription" -> {
                referralProgramScreenState.emptyCodeDescription = parser.valueAsString
                return true
            }
            "emptyCodeTitle" -> {
                referralProgramScreenState.emptyCodeTitle = parser.valueAsString
                return true
            }
            "howItWorksTitle" -> {
                referralProgramScreenState.howItWorksTitle = parser.valueAsString
                return true
            }
            "howList" -> {
                // Array and object values are passed to JacksonJsoner along with parentNode. This
                // method does not walk the nested tokens itself.
                referralProgramScreenState.howList = JacksonJsoner.readArray(parser, parentNode, BlockList::class.java) as Array<BlockList>?
                return true
            }
            "image" -> {
                referralProgramScreenState.image = JacksonJsoner.readObject(parser, parentNode, LandingImage::class.java) as LandingImage?
                return true
            }
            "isIviUser" -> {
                // tryParseBoolean is used instead of valueAsString because the target property is
                // a Boolean.
                referralProgramScreenState.isIviUser = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "paidCount" -> {
                referralProgramScreenState.paidCount = parser.valueAsString
                return true
            }
            "paidDescription" -> {
                referralProgramScreenState.paidDescription = parser.valueAsString
                return true
            }
            "shareButtonTitle" -> {
                referralProgramScreenState.shareButtonTitle = parser.valueAsString
                return true
            }
            "signInDescription" -> {
                referralProgramScreenState.signInDescription = parser.valueAsString
                return true
            }
            "signInTitle" -> {
                referralProgramScreenState.signInTitle = parser.valueAsString
                return true
            }
            "title" -> {
                referralProgramScreenState.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Strings and the Boolean are copied by assignment. howList goes through Copier.cloneArray and
     * image through Copier.cloneObject, which takes the class first and the value second.
     */
    override fun clone(obj: Any): Any {
        val referralProgramScreenState = obj as ReferralProgramScreenState
        val cloneReferralProgramScreenState = ReferralProgramScreenState()
        cloneReferralProgramScreenState.aboutButtonTitle = referralProgramScreenState.aboutButtonTitle
        cloneReferralProgramScreenState.activatedCount = referralProgramScreenState.activatedCount
        cloneReferralProgramScreenState.activatedDescription = referralProgramScreenState.activatedDescription
        cloneReferralProgramScreenState.code = referralProgramScreenState.code
        cloneReferralProgramScreenState.copyButtonTitle = referralProgramScreenState.copyButtonTitle
        cloneReferralProgramScreenState.description = referralProgramScreenState.description
        cloneReferralProgramScreenState.emptyCodeDescription = referralProgramScreenState.emptyCodeDescription
        cloneReferralProgramScreenState.emptyCodeTitle = referralProgramScreenState.emptyCodeTitle
        cloneReferralProgramScreenState.howItWorksTitle = referralProgramScreenState.howItWorksTitle
        cloneReferralProgramScreenState.howList = Copier.cloneArray(referralProgramScreenState.howList, BlockList::class.java) as Array<BlockList>?
        cloneReferralProgramScreenState.image = Copier.cloneObject(LandingImage::class.java, referralProgramScreenState.image) as LandingImage?
        cloneReferralProgramScreenState.isIviUser = referralProgramScreenState.isIviUser
        cloneReferralProgramScreenState.paidCount = referralProgramScreenState.paidCount
        cloneReferralProgramScreenState.paidDescription = referralProgramScreenState.paidDescription
        cloneReferralProgramScreenState.shareButtonTitle = referralProgramScreenState.shareButtonTitle
        cloneReferralProgramScreenState.signInDescription = referralProgramScreenState.signInDescription
        cloneReferralProgramScreenState.signInTitle = referralProgramScreenState.signInTitle
        cloneReferralProgramScreenState.title = referralProgramScreenState.title
        return cloneReferralProgramScreenState
    }

    override fun create(): Any {
        return ReferralProgramScreenState()
    }

    /**
     * Returns a typed array of nulls of the requested size for the caller to fill.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReferralProgramScreenState>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val r1 = obj1 as ReferralProgramScreenState
        val r2 = obj2 as ReferralProgramScreenState
        // Covers the same eighteen fields that write emits. howList is compared element by element
        // with Arrays.equals, image with its own equals through Objects.equals (two nulls are
        // equal), and isIviUser by value.
        return Objects.equals(r1.aboutButtonTitle, r2.aboutButtonTitle) && Objects.equals(r1.activatedCount, r2.activatedCount) && Objects.equals(r1.activatedDescription, r2.activatedDescription) && Objects.equals(r1.code, r2.code) && Objects.equals(r1.copyButtonTitle, r2.copyButtonTitle) && Objects.equals(r1.description, r2.description) && Objects.equals(r1.emptyCodeDescription, r2.emptyCodeDescription) && Objects.equals(r1.emptyCodeTitle, r2.emptyCodeTitle) && Objects.equals(r1.howItWorksTitle, r2.howItWorksTitle) && Arrays.equals(r1.howList, r2.howList) && Objects.equals(r1.image, r2.image) && r1.isIviUser == r2.isIviUser && Objects.equals(r1.paidCount, r2.paidCount) && Objects.equals(r1.paidDescription, r2.paidDescription) && Objects.equals(r1.shareButtonTitle, r2.shareButtonTitle) && Objects.equals(r1.signInDescription, r2.signInDescription) && Objects.equals(r1.signInTitle, r2.signInTitle) && Objects.equals(r1.title, r2.title)
    }

    override fun getCurrentVersion(): Int {
        return 931399136
    }

    /**
     * Null means this type supplies no field list, unlike ReferralProgramStateObjectMap and
     * ReferralProgramStatsObjectMap.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val r = obj as ReferralProgramScreenState
        // Folds the eighteen fields in the same order as equals, multiplying the running total by
        // 31 before adding each next hash. For example, a start of 1 plus a first hash of 5 gives
        // 36, and the next step gives 36 * 31 + the next hash. Int products wrap on overflow,
        // which only changes the hash value. Arrays.hashCode matches Arrays.equals, so equal
        // objects hash alike.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * 1 + r.aboutButtonTitle.hashCode()) + r.activatedCount.hashCode()) + r.activatedDescription.hashCode()) + r.code.hashCode()) + r.copyButtonTitle.hashCode()) + r.description.hashCode()) + r.emptyCodeDescription.hashCode()) + r.emptyCodeTitle.hashCode()) + r.howItWorksTitle.hashCode()) + Arrays.hashCode(r.howList)) + r.image.hashCode()) + r.isIviUser.hashCode()) + r.paidCount.hashCode()) + r.paidDescription.hashCode()) + r.shareButtonTitle.hashCode()) + r.signInDescription.hashCode()) + r.signInTitle.hashCode()) + r.title.hashCode()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val referralProgramScreenState = obj as ReferralProgramScreenState
        // Writes in the order read(obj, parcel) expects: nine strings, howList, image, the
        // Boolean, then six strings.
        parcel.writeString(referralProgramScreenState.aboutButtonTitle)
        parcel.writeString(referralProgramScreenState.activatedCount)
        parcel.writeString(referralProgramScreenState.activatedDescription)
        parcel.writeString(referralProgramScreenState.code)
        parcel.writeString(referralProgramScreenState.copyButtonTitle)
        parcel.writeString(referralProgramScreenState.description)
        parcel.writeString(referralProgramScreenState.emptyCodeDescription)
        parcel.writeString(referralProgramScreenState.emptyCodeTitle)
        parcel.writeString(referralProgramScreenState.howItWorksTitle)
        // Nested values are written through Serializer with their class, mirroring
        // Serializer.readArray and Serializer.read on the read side.
        Serializer.writeArray(parcel, referralProgramScreenState.howList, BlockList::class.java)
        Serializer.write(parcel, referralProgramScreenState.image, LandingImage::class.java)
        parcel.writeBoolean(referralProgramScreenState.isIviUser)
        parcel.writeString(referralProgramScreenState.paidCount)
        parcel.writeString(referralProgramScreenState.paidDescription)
        parcel.writeString(referralProgramScreenState.shareButtonTitle)
        parcel.writeString(referralProgramScreenState.signInDescription)
        parcel.writeString(referralProgramScreenState.signInTitle)
        parcel.writeString(referralProgramScreenState.title)
    }
}
