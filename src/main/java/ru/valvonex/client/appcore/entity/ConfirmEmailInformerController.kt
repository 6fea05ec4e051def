/*
 * Shows the email confirmation prompt as an ongoing informer with a fixed id. `show` fills in the
 * default strings, icon and button style, then hands them to `showInformer`, which builds the
 * model and passes it to the informer controller. Dismissing the informer, clicking its button and
 * showing it are each reported through the rocket interactor, keyed by the title. A button click
 * also starts the confirmation flow through the alive runner.
 */
package ru.valvonex.client.appcore.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appivicore.R
import ru.valvonex.client.appcore.interactor.confirmemail.ConfirmEmailInteractor
import ru.valvonex.client.appcore.interactor.confirmemail.ConfirmEmailRocketInteractor
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.R as UiKitR
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

class ConfirmEmailInformerController @Inject constructor(
    private val mInformerController: UiKitInformerController,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mConfirmEmailInteractor: ConfirmEmailInteractor,
    private val mAliveRunner: AliveRunner,
    private val mConfirmEmailRocketInteractor: ConfirmEmailRocketInteractor,
) {

    /**
     * Shows the standard prompt with the default status, the red warning icon and the confirm
     * button.
     */
    fun show() {
        showInformer(
            status = UiKitInformer.Status.DEFAULT,
            title = mStringResourceWrapper.getString(R.string.confirm_email_informer_title),
            subtitle = mStringResourceWrapper.getString(R.string.confirm_email_informer_subtitle),
            showButton = true,
            iconRes = UiKitR.drawable.ui_kit_warning_20_red,
            buttonTitle = mStringResourceWrapper.getString(R.string.confirm_email_button_title),
            buttonStyle = UiKitR.style.buttonStyleKioshi,
        )
    }

    /**
     * Callers can supply their own texts, icon and style. When `showButton` is false,
     * `buttonTitle` and `buttonStyle` are ignored and the button click path is never wired.
     */
    fun showInformer(
        status: UiKitInformer.Status,
        title: String,
        subtitle: String,
        showButton: Boolean,
        @DrawableRes iconRes: Int,
        buttonTitle: String,
        @StyleRes buttonStyle: Int,
    ) {
        // Each informer built here shares `CONFIRM_EMAIL_UI_ID`. Being marked ongoing, it is
        // removed through its dismiss action rather than on its own.
        val informerModelBuilder = InformerModel.Builder(CONFIRM_EMAIL_UI_ID)
            .withType(status)
            .withTitle(title)
            .withSubtitle(subtitle)
            .withIcon(iconRes)
            .setIsOngoing(true)
            .withDismissEvent {
                // Dismissal is reported as "do not show again" for this title.
                mConfirmEmailRocketInteractor.clickNotShowAgain(title)
            }
        // The builder is changed in place, so the button settings only reach the model when this
        // branch runs before `build()`.
        if (showButton) {
            informerModelBuilder
                .withButton(buttonTitle)
                .withButtonClickEvent {
                    // The click is reported before the confirmation work is queued.
                    mConfirmEmailRocketInteractor.clickConfirmEmail(title, buttonTitle)
                    // The interactor runs through `runOnAlive`, so its start depends on the alive
                    // runner and not on the click itself.
                    mAliveRunner.runOnAlive { mConfirmEmailInteractor.execute() }
                }
                .withButtonStyle(buttonStyle)
        }

        mInformerController.showInformer(informerModelBuilder.build())
        // The section impression is sent after the informer has been handed to the controller.
        mConfirmEmailRocketInteractor.sendSection(title)
    }

    companion object {
        private const val CONFIRM_EMAIL_UI_ID = "confirm_email_informer"
    }
}
