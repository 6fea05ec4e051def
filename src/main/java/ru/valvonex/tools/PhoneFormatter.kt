/*
 * Formats a phone number in international form after PhoneUtils corrects it, and falls back to the
 * input when that fails.
 */
package ru.valvonex.tools

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import ru.valvonex.utils.PhoneUtils

public object PhoneFormatter {

    @JvmStatic
    public fun getFormattedNumber(number: String?): String {
        val type = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
        // Null or empty input, or any exception while parsing or formatting, falls through the
        // elvis chain. Null and empty input both give "", and any other input comes back
        // unchanged.
        return number?.takeIf { it.isNotEmpty() }?.let {
            try {
                // if parsing fails, the raw number is returned
                val correctedNumber = PhoneUtils.getCorrectRussianPhoneNumber(it)
                val phoneUtilInst = PhoneNumberUtil.getInstance()
                val phoneNumberProto = Phonenumber.PhoneNumber()
                // With an empty default region, parsing succeeds only if the corrected number
                // carries its own + country code.
                phoneUtilInst.parse(correctedNumber, "", phoneNumberProto)
                phoneUtilInst.format(phoneNumberProto, type)
            } catch (e: Exception) {
                null
            }
        } ?: number ?: ""
    }

}
