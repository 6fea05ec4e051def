/*
 * Handles a copy-to-clipboard request from the logcat dialog. For LOGCAT_BUTTON, the event's log
 * segments are cut to the last 200, joined with the system line separator and copied through
 * ShareUtils using the interactor's context. A toast with a string from the interactor's strings
 * is then shown. Other options and unknown keys copy nothing and pass a message to RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import android.content.Context
import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.ShareUtils

class DeveloperOptionsScreenPresenterSubscribeToScreenEvents12(
    private val presenter: DeveloperOptionsScreenPresenter
) : suspend (LogcatDialogEvents.CopyToClipboardEvent) -> Unit {
    override suspend fun invoke(event: LogcatDialogEvents.CopyToClipboardEvent) {
        val key = event.key
        val eventClass = LogcatDialogEvents.CopyToClipboardEvent::class
        val option = DeveloperOption.Companion.findByName(key)
        if (option != null) {
            when (option) {
                DeveloperOption.LOGCAT_BUTTON -> {
                    val logcatDialogInteractor = presenter.logcatDialogInteractor
                    val logSegments = event.logSegments
                    val context: Context = logcatDialogInteractor.context
                    // copies at most the last 200 segments
                    ShareUtils.copyToClipboard(
                        context,
                        logSegments.takeLast(Math.min(logSegments.size, 200)).joinToString(System.lineSeparator())
                    )
                    // Shown only after the copy call returns.
                    DebugUtils.toast(context, logcatDialogInteractor.strings.getString(2131952928), true)
                }
                else -> {
                    RecordTag.m(
                        StringBuilder()
                            .append("Event: ")
                            .append(eventClass.qualifiedName)
                            .append(". Key='")
                            .append(key)
                            .append("'. Found option by key="),
                        option,
                        ". Message: Attempt to handle an event with an unexpected key."
                    )
                }
            }
        } else {
            RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                key,
                "'. Message: Option not found by the key."
            )
        }
        return Unit
    }
}
