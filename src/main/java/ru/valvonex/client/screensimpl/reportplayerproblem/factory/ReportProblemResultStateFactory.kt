/*
 * Builds the result panel state shown after a report attempt. createInvisible hides the panel.
 * createVisible picks the icon and title from isSuccess, and shows the retry button only on
 * failure. Both support variants start from createVisible. createWithEmptySupport adds nothing to
 * it, while createWithSupportInfo fills the contact fields from SupportInfo.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.factory

import ru.valvonex.models.screen.state.ReportProblemResultState
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.R
import ru.valvonex.utils.ArrayUtils

object ReportProblemResultStateFactory {

    @JvmStatic
    fun createInvisible(): ReportProblemResultState = ReportProblemResultState().apply {
        this.isVisible = false
        // The hidden state still sets the success icon, so resultIcon holds a drawable even before
        // any result.
        resultIcon = R.drawable.ui_kit_success_56_green
    }

    @JvmStatic
    fun createVisible(isSuccess: Boolean, stringResourceWrapper: StringResourceWrapper): ReportProblemResultState = ReportProblemResultState().apply {
        this.isVisible = true
        // Example: isSuccess false gives the error icon, the error title and a visible try-again
        // button.
        resultIcon = if (isSuccess) R.drawable.ui_kit_success_56_green else R.drawable.ui_kit_error_56_hanoi
        resultTitle = stringResourceWrapper.getString(
                if (isSuccess) ru.valvonex.screenreportplayerproblem.R.string.player_report_problem_success_title
                else ru.valvonex.screenreportplayerproblem.R.string.player_report_problem_error_title)
        isTryAgainButtonVisible = !isSuccess
    }

    @JvmStatic
    fun createWithEmptySupport(isSuccess: Boolean, stringResourceWrapper: StringResourceWrapper): ReportProblemResultState =
            createVisible(isSuccess, stringResourceWrapper)

    @JvmStatic
    fun createWithSupportInfo(
            isSuccess: Boolean,
            stringResourceWrapper: StringResourceWrapper,
            supportInfo: SupportInfo
    ): ReportProblemResultState = createVisible(isSuccess, stringResourceWrapper).apply {
        val phones = supportInfo.phones
        // Only the first phone's value is used; when ArrayUtils.isEmpty reports no phones, phone
        // keeps whatever createVisible left.
        if (!ArrayUtils.isEmpty(phones)) {
            phone = phones?.get(0)?.value
        }
        // email and site are assigned as given, even when null, unlike phone.
        email = supportInfo.email
        site = supportInfo.site
    }
}
