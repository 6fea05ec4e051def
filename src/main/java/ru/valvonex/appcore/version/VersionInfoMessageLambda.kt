package ru.valvonex.appcore.version

/**
 * Builds the app version assertion message selected by the given message id.
 */
class VersionInfoMessageLambda(
        private val value: Int,
        private val classId: Int
) : () -> String {
    override fun invoke(): String {
        // classId 0 selects the first wording, and any other value selects the second.
        val message: String = when (classId) {
            0 -> "AppVersion must be more than 0, but was "
            else -> "appVersion must be greater than zero, but: "
        }
        return "$message$value"
    }
}
