/*
 * Holds one country for the auth screens: phone code, letter code, full name and flag icon,
 * defaulting to -1 and empty strings. Equality, hashing and copy all cover these same four fields
 * on top of what BaseValue contributes.
 */
package ru.valvonex.models.screen.state.auth

import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
class AuthCountryInfo(
    @Value
    var phoneCode: Int = -1,

    @Value
    var letterCode: String = "",

    @Value
    var fullName: String = "",

    @JvmField
    var flagIcon: SoleaItem = SoleaItem(SoleaTypedItem.genre_foreign_32)
) : BaseValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals an AuthCountryInfo
        // even when all fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AuthCountryInfo

        if (phoneCode != other.phoneCode) return false
        if (letterCode != other.letterCode) return false
        if (fullName != other.fullName) return false
        if (flagIcon != other.flagIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the BaseValue hash and folds in the four fields that equals checks, so equal
        // objects get equal hashes.
        var result = super.hashCode()
        result = 31 * result + phoneCode
        result = 31 * result + letterCode.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + flagIcon.hashCode()
        return result
    }

    override fun copy(): Any {
        // The cast requires super.copy() to return an AuthCountryInfo; the flag icon is assigned
        // by reference, so both copies share it.
        return super.copy().apply {
            this as AuthCountryInfo
            phoneCode = this@AuthCountryInfo.phoneCode
            letterCode = this@AuthCountryInfo.letterCode
            fullName = this@AuthCountryInfo.fullName
            flagIcon = this@AuthCountryInfo.flagIcon
        }
    }
}
