/*
 * Names the validation kinds PHONE and CONTACT.
 */
package ru.valvonex.uikit.compose.ds.input

enum class ValidationType {
    PHONE, CONTACT;

    companion object {
        /**
         * Case-insensitive lookup; null or unknown names return null rather than throwing.
         */
        fun safeValueOf(name: String?): ValidationType? {
            if (name == null) return null
            return ValidationType.entries.find { it.name.equals(name, ignoreCase = true) }
        }
    }
}
