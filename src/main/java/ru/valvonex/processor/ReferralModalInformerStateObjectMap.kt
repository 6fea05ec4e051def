/*
 * Converts ReferralModalInformerState between Parcel and JSON, and provides clone, equality, hash
 * and factory operations for it. The terms array of ReferralProgramTermState is the only nested
 * value. Each path hands that array to its own helper: Serializer for the parcel, JacksonJsoner
 * for JSON and Copier for cloning. Parcel writing and reading must keep the same order
 * (buttonTitle, terms, title), because the stream carries no field names.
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
import ru.valvonex.models.screen.state.ReferralModalInformerState
import ru.valvonex.models.screen.state.ReferralProgramTermState

@StabilityInferred(parameters = 0)
class ReferralModalInformerStateObjectMap : ObjectMap<ReferralModalInformerState> {
    override fun read(obj: Any, parcel: Parcel) {
        val referralModalInformerState = obj as ReferralModalInformerState
        referralModalInformerState.buttonTitle = parcel.readString()
        // The array is read between the two strings, as write emits it. The cast keeps the element
        // type nullable, so terms may hold null entries.
        referralModalInformerState.terms = Serializer.readArray(parcel, ReferralProgramTermState::class.java) as Array<ReferralProgramTermState?>?
        referralModalInformerState.title = parcel.readString()
    }

    /**
     * Here name is declared nullable. A null name matches no branch and returns false.
     */
    override fun read(name: String?, obj: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val referralModalInformerState = obj as ReferralModalInformerState
        when (name) {
            "buttonTitle" -> {
                referralModalInformerState.buttonTitle = parser.valueAsString
                return true
            }
            "terms" -> {
                // The array value is handed to JacksonJsoner together with parentNode. Its
                // elements are not parsed here.
                referralModalInformerState.terms = JacksonJsoner.readArray(parser, parentNode, ReferralProgramTermState::class.java) as Array<ReferralProgramTermState?>?
                return true
            }
            "title" -> {
                referralModalInformerState.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        val referralModalInformerState = obj as ReferralModalInformerState
        val cloneReferralModalInformerState = ReferralModalInformerState()
        cloneReferralModalInformerState.buttonTitle = referralModalInformerState.buttonTitle
        // Only terms goes through Copier. The two strings are assigned directly, and since String
        // is immutable, sharing them between the original and the clone has no visible effect.
        cloneReferralModalInformerState.terms = Copier.cloneArray(referralModalInformerState.terms, ReferralProgramTermState::class.java) as Array<ReferralProgramTermState?>?
        cloneReferralModalInformerState.title = referralModalInformerState.title
        return cloneReferralModalInformerState
    }

    override fun create(): Any {
        return ReferralModalInformerState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns a typed array of nulls for the caller to fill. For example, size 3 gives three
        // null slots.
        return arrayOfNulls<ReferralModalInformerState>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val r1 = obj1 as ReferralModalInformerState
        val r2 = obj2 as ReferralModalInformerState
        // Arrays.equals compares terms element by element using each element's equals. Two null
        // arrays are equal, while a null array and a non-null array are not.
        return Objects.equals(r1.buttonTitle, r2.buttonTitle)
                && Arrays.equals(r1.terms, r2.terms)
                && Objects.equals(r1.title, r2.title)
    }

    override fun getCurrentVersion(): Int {
        return -298646042
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val r = obj as ReferralModalInformerState
        // Folds the three fields in the same order as equals, multiplying by 31 at each step.
        // Arrays.hashCode returns 0 for a null terms array.
        return 31 * (31 * (31 * 1 + r.buttonTitle.hashCode()) + Arrays.hashCode(r.terms)) + r.title.hashCode()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val referralModalInformerState = obj as ReferralModalInformerState
        // Order must match read(obj, parcel): string, array, string.
        parcel.writeString(referralModalInformerState.buttonTitle)
        Serializer.writeArray(parcel, referralModalInformerState.terms, ReferralProgramTermState::class.java)
        parcel.writeString(referralModalInformerState.title)
    }
}
