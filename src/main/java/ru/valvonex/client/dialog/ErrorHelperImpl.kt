/*
 * Shows one error alert dialog at a time for a fixed set of error codes, and builds error texts as
 * strings. showDialog first closes any dialog still on screen. It then builds the message either
 * as plain text or, for support-related codes, as an inflated view from prepareErrorMessageView
 * whose support phrase is tappable. Finally it shows the dialog and registers it with the dialogs
 * controller. The current dialog lives in mDialog, which showDialog, dismissDialog and the span's
 * click handler all read. getErrorMessage formats the same texts from an activity's resources
 * without opening a dialog.
 */
package ru.valvonex.client.dialog

import ru.valvonex.client.R
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.dialog.BaseErrorHelper.AppError
import ru.valvonex.client.dialog.ErrorHelper.DialogButtonConfig
import ru.valvonex.tools.EventBus
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

class ErrorHelperImpl(context: Context, private val mDialogsController: DialogsController) : ErrorHelperBase(context) {

    /**
     * The dialog currently on screen, or null; showDialog replaces it and dismissDialog sets it
     * back to null.
     */
    private var mDialog: AlertDialog? = null

    companion object {
        /**
         * Looks up the message resource by the error's ordinal in ERROR_MESSAGE_RES_IDS, so that
         * array needs an entry at every AppError position. Support-related codes are formatted
         * with a support link string and then trimmed. Other codes return their plain text, or
         * null when the stored resource id is zero or negative.
         */
        @JvmStatic
        fun getErrorMessage(errorCode: AppError, activity: FragmentActivity): String? {
            val result = when (errorCode) {
                AppError.ERROR_PURCHASE_YOUKASSA, AppError.ERROR_PURCHASE_RECURRENT_DEPRECATE, AppError.ERROR_PURCHASE_RECURRENT_POST_PAID ->
                    activity.getString(ERROR_MESSAGE_RES_IDS[errorCode.ordinal], activity.getString(R.string.contact_support_link))
                AppError.ERROR_MARKET -> activity.getString(R.string.purchase_market_problem, activity.getString(2131953081))
                AppError.ERROR_TV_CHANNEL_UNKNOWN_PROBLEM ->
                    activity.getString(ERROR_MESSAGE_RES_IDS[errorCode.ordinal], activity.getString(R.string.tv_channels_contact_support_link))
                else -> {
                    val resId = ERROR_MESSAGE_RES_IDS[errorCode.ordinal]
                    // This return leaves the function at once, so plain messages keep any trailing
                    // period; for example, a formatted text of 12 characters ending in '.' comes
                    // back below as its first 11.
                    return if (resId > 0) activity.getString(resId) else null
                }
            }
            // only a single trailing period is dropped from the formatted messages
            return if (result.endsWith('.')) result.substring(0, result.lastIndex) else result
        }
    }

    public override fun showDialog(errorCode: AppError, btnConfigPositive: DialogButtonConfig?, btnConfigNegative: DialogButtonConfig?) {
        // The old dialog's dismiss and cancel listeners are cleared before dismissing, so
        // callbacks tied to it do not fire when it is replaced.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.setOnDismissListener(null)
            mDialog!!.setOnCancelListener(null)
            mDialog!!.dismiss()
            mDialog = null
        }
        // Only the codes listed here produce a dialog; any other code falls to the empty else
        // branch and nothing is shown, even though a previous dialog was already closed above.
        when (errorCode) {
            AppError.ERROR_LOGIN, AppError.ERROR_LOCATION,
            AppError.ERROR_VIDEO_DATA_LOADING, AppError.ERROR_CONNECTION_PROBLEM, AppError.ERROR_SERVER_CONNECTION_PROBLEM,
            AppError.ERROR_BIND_SESSION_PROBLEM, AppError.ERROR_PLAY_VIDEO, AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE,
            AppError.ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT, AppError.ERROR_UNKNOWN_PROBLEM, AppError.ERROR_UNKNOWN_PROBLEM_PAID,
            AppError.ERROR_DRM_NOT_SUPPORTED_ERROR, AppError.ERROR_TV_CHANNEL_UNKNOWN_PROBLEM, AppError.ERROR_NOT_ALLOWED,
            AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION, AppError.ERROR_NO_REDIS_VALID_DATA, AppError.ERROR_NO_CONTENT_ADDITIONAL_DATA,
            AppError.ERROR_WRONG_VERSION, AppError.ERROR_NOT_ALLOWED_FOR_DOWNLOAD,
            AppError.ERROR_CONTENT_NOT_PURCHASED, AppError.ERROR_CONTENT_NOT_PAID, AppError.ERROR_CONTENT_UNAVAILABLE_ON_SITE,
            AppError.ERROR_NOT_ALLOWED_FOR_ANONYMOUS, AppError.ERROR_PURCHASE_YOUKASSA,
            AppError.ERROR_PURCHASE_RECURRENT_DEPRECATE, AppError.ERROR_PURCHASE_RECURRENT_POST_PAID -> {
                val context = mContext
                val builder = Dialogs.newDialogBuilder(context)
                builder.setTitle(R.string.error_dialog_title)
                var cancellable = true
                // These support-related codes get a custom view with a clickable support phrase
                // instead of a plain message.
                if (errorCode == AppError.ERROR_TV_CHANNEL_UNKNOWN_PROBLEM) {
                    val contactSupport = context.getString(R.string.tv_channels_contact_support_link)
                    builder.setView(
                            prepareErrorMessageView(
                                    context.getString(ERROR_MESSAGE_RES_IDS[errorCode.ordinal], contactSupport),
                                    contactSupport))
                } else if (errorCode == AppError.ERROR_PURCHASE_RECURRENT_POST_PAID) {
                    val contactSupport = context.getString(R.string.contact_support_link)
                    builder.setView(
                            prepareErrorMessageView(
                                    context.getString(ERROR_MESSAGE_RES_IDS[errorCode.ordinal], contactSupport),
                                    contactSupport))
                    // With cancellable false, back press and outside taps cannot close this
                    // dialog; only its buttons or the support link do.
                    cancellable = false
                } else if (errorCode == AppError.ERROR_PURCHASE_RECURRENT_DEPRECATE ||
                        errorCode == AppError.ERROR_PURCHASE_YOUKASSA) {
                    val contactSupport = context.getString(R.string.contact_support_link)
                    builder.setView(
                            prepareErrorMessageView(
                                    context.getString(ERROR_MESSAGE_RES_IDS[errorCode.ordinal], contactSupport),
                                    contactSupport))
                } else {
                    builder.setMessage(getDefaultMessage(errorCode))
                }
                if (btnConfigPositive != null) {
                    builder.setPositiveButton(btnConfigPositive.mTitleResId, btnConfigPositive.mListener)
                } else {
                    // Without a caller-supplied button, a leave button with an empty listener is
                    // added; AlertDialog closes itself on the click, so it still dismisses.
                    builder.setPositiveButton(R.string.default_dialog_button_leave) { _, _ -> }
                }
                if (btnConfigNegative != null) {
                    builder.setNegativeButton(btnConfigNegative.mTitleResId, btnConfigNegative.mListener)
                }
                val dialog = builder.create()
                mDialog = dialog
                dialog.setCancelable(cancellable)
                // Focus moves to the positive button inside the show listener, because getButton
                // only returns the buttons once the dialog has been shown.
                dialog.setOnShowListener {
                    if (mDialog != null) {
                        val positiveButton = mDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
                        positiveButton.isFocusable = true
                        positiveButton.isFocusableInTouchMode = true
                        positiveButton.requestFocus()
                    }
                }
                dialog.show()
                mDialogsController.registerOpened(mDialog, "error_helper_dialog")
            }
            else -> {}
        }
    }

    /**
     * Dismisses only a dialog that is still showing, and always drops the reference, so a second
     * call with no dialog does nothing.
     */
    override fun dismissDialog() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
            mDialog = null
        }
    }

    /**
     * Inflates the contact-support layout, sets message as its text and makes the first occurrence
     * of clickedString clickable. clickedString must appear in message, as it does when message
     * was formatted with it. For message "Write to support" and clickedString "support", indexOf
     * gives 9 and the span covers 9 to 16.
     */
    fun prepareErrorMessageView(message: String, clickedString: String): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.error_view_with_contact_support, null)
        val contactSupport = ViewUtils.findView<TextView>(view, R.id.contact_support_text_view)
        Assert.assertNotNull(contactSupport)
        val spannableString = SpannableString(message)
        // A tap posts view message 1124 on the event bus, then closes whichever dialog mDialog
        // holds at that moment.
        val moveDialogToSupportPageSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                EventBus.sInstance.sendViewMessage(1124, 0, 0, true)
                if (mDialog != null) {
                    mDialog!!.dismiss()
                }
            }
        }
        val start = message.indexOf(clickedString)
        spannableString.setSpan(moveDialogToSupportPageSpan, start, start + clickedString.length, 0)
        // Without LinkMovementMethod, taps on the TextView would not reach the span's onClick.
        contactSupport.movementMethod = LinkMovementMethod.getInstance()
        contactSupport.text = spannableString
        return view
    }
}
