/*
 * Maps StatementPopupInitData, an email string and the two flags hideNavigation and isPopup,
 * between a Parcel, JSON fields and copies, and compares and hashes all three. The Parcel layout
 * is fixed by position: email, hideNavigation, isPopup. read must consume them in exactly the
 * order that write produces them. Here the JSON reader declares fieldName as a non-null String.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.StatementPopupInitData

@StabilityInferred(parameters = 0)
class StatementPopupInitDataObjectMap: ObjectMap<StatementPopupInitData> {

    override fun read(obj: Any, parcel: Parcel) {
        val statementPopupInitData = obj as StatementPopupInitData
        statementPopupInitData.email = parcel.readString()
        // Swapping these two reads would silently exchange the flags, since both are booleans and
        // the stream cannot tell them apart.
        statementPopupInitData.hideNavigation = parcel.readBoolean()
        statementPopupInitData.isPopup = parcel.readBoolean()
    }

    override fun read(
        fieldName: String,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        val statementPopupInitData = obj as StatementPopupInitData
        // Each recognised name sets one field and leaves result true; a name outside the three
        // sets nothing and reports false.
        when(fieldName) {
            "email" -> {
                statementPopupInitData.email = parser!!.valueAsString
            }
            "hideNavigation" -> {
                statementPopupInitData.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            }
            "isPopup" -> {
                statementPopupInitData.isPopup = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> {
                result = false
            }
        }
        return result
    }

    override fun clone(obj: Any?): StatementPopupInitData? {
        val statementPopupInitData = obj as StatementPopupInitData
        val newStatementPopupInitData = StatementPopupInitData()
        newStatementPopupInitData.email = statementPopupInitData.email
        newStatementPopupInitData.hideNavigation = statementPopupInitData.hideNavigation
        newStatementPopupInitData.isPopup = statementPopupInitData.isPopup
        return newStatementPopupInitData
    }

    override fun create(): StatementPopupInitData {
        return StatementPopupInitData()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StatementPopupInitData>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StatementPopupInitData
        val stateB = b as StatementPopupInitData

        // All three fields must match; email is compared with ==, which handles null in Kotlin.
        return stateA.email == stateB.email
                && stateA.hideNavigation == stateB.hideNavigation
                && stateA.isPopup == stateB.isPopup
    }

    override fun getCurrentVersion(): Int = 256867548

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 1
        val statementPopupInitData = obj as StatementPopupInitData
        hash = hash * 31 + (statementPopupInitData.email?.hashCode() ?: 0)
        // Example: email null, hideNavigation true and isPopup false give 31, then 31*31+1231 =
        // 2192, then 2192*31+1237 = 69189.
        hash = hash * 31 + if (statementPopupInitData.hideNavigation) 1231 else 1237
        hash = hash * 31 + if (statementPopupInitData.isPopup) 1231 else 1237
        return hash
    }

    override fun write(obj: Any?, dest: Parcel) {
        val statementPopupInitData = obj as StatementPopupInitData
        // Same field order as read: email, hideNavigation, isPopup.
        dest.writeString(statementPopupInitData.email)
        dest.writeBoolean(statementPopupInitData.hideNavigation)
        dest.writeBoolean(statementPopupInitData.isPopup)
    }
}
