package ru.valvonex.client.appcore.entity

/**
 * Sends the user's problem report and keeps an unsent description between visits to the form.
 */
interface ReportController {

    interface ReportSenderCallback {
        fun onSuccess()

        fun onError(message: String?)
    }

    val savedDescription: String?

    fun saveDescription(description: String)

    fun sendReport(
        userName: CharSequence,
        userEmail: CharSequence,
        problemDescription: CharSequence,
        category: CharSequence?,
        callback: ReportSenderCallback
    )
}
