/*
 * Implements a fragment-based fullscreen dialog and a generic builder for it. A builder collects
 * texts, an icon, up to two buttons with click listeners and cancel/dismiss callbacks; build()
 * creates the dialog through createDialog and copies those values into its public fields, and
 * show() hands the fragment to the app's DialogNavigator. When the fragment's view is created,
 * bindLayout inflates the root layout, wires the buttons and icon, inflates the content layout
 * into the container, calls bindContent and then moves focus to a button. Subclasses customise it
 * by overriding the layout ids, bindContent, setSubtitleText and the builder's createDialog and
 * self.
 */
package ru.valvonex.client.tv.ui.components.dialog.base

import ru.valvonex.client.R

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.tv.ui.utils.FocusWrapper
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.ViewUtils

open class FullscreenDialog :
    Fragment(), DialogCallbacks {

    /**
     * Text views from the content layout, assigned in bindContent; null until the view is created.
     */
    @JvmField var titleTxt: TextView? = null
    @JvmField var subtitleTxt: TextView? = null
    @JvmField var messageTxt: TextView? = null
    @JvmField var secondMessageTxt: TextView? = null

    /**
     * Values copied from the builder; they must be set before the view is created, because
     * bindLayout and bindContent read them once.
     */
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var message: String? = null
    @JvmField var iconRes = 0
    @JvmField var rightButtonText: String? = null
    @JvmField var rightButtonListener: View.OnClickListener? = null
    @JvmField var leftBtnText: String? = null
    @JvmField var leftBtnListener: View.OnClickListener? = null
    @JvmField var onDismissListener: OnDismissListener? = null
    @JvmField var onCancelListener: OnCancelListener? = null

    @JvmField var focusWrapper: FocusWrapper? = null
    @JvmField var leftBtn: UiKitButton? = null
    @JvmField var rightBtn: UiKitButton? = null
    /**
     * Picks the button that gets initial focus; copied from the builder's isNeedFocusOnLeftButton.
     */
    @JvmField var isFocusOnLeftButton = true
    @JvmField var iconView: ImageView? = null
    /**
     * Filled in by show() from the main component; null until then.
     */
    @JvmField var dialogNavigator: DialogNavigator? = null


    /**
     * Returns null when the main component is absent, and this dialog otherwise, even when no
     * navigator was obtained and nothing was shown. The fragment goes to the navigator under the
     * tag fullscreen.
     */
    fun show(): FullscreenDialog? {
        val mainComponent = AppComponentHolder.getInstance().mMainComponent
        if (mainComponent != null) {
            dialogNavigator = mainComponent.dialogNavigator()
            if (dialogNavigator != null) {
                dialogNavigator!!.showFragment(this, "fullscreen")
            }
            return this
        }
        return null
    }

    /**
     * Final so every subclass goes through the same root inflation and bindLayout; subclasses
     * change layouts through getRootLayoutId and getLayoutId instead.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(getRootLayoutId(), container, false)
        bindLayout(root, requireContext(), inflater)
        return root
    }

    open fun getRootLayoutId(): Int {
        return R.layout.fr_fullscreen_dialog_root
    }

    open fun bindLayout(root: View, context: Context, inflater: LayoutInflater) {
        root.setBackgroundResource(R.drawable.background_gradient)
        focusWrapper = ViewUtils.findView<FocusWrapper>(root, R.id.dialog_focus_wrapper)
        leftBtn = ViewUtils.findView<UiKitButton>(root, R.id.dialog_btn_exit)
        rightBtn = ViewUtils.findView<UiKitButton>(root, R.id.dialog_btn_update)
        iconView = ViewUtils.findView<ImageView>(root, R.id.dialog_warning_icon)
        // A button is shown only when its text is set; a button with text but no listener is still
        // shown, and a click then does nothing.
        if (leftBtn != null) {
            if (leftBtnText != null) {
                leftBtn!!.setTitle(leftBtnText)
                // The listener is read once here, so assigning leftBtnListener after the view
                // exists does not change what a click runs.
                val leftListener = leftBtnListener
                leftBtn!!.setOnClickListener { v -> leftListener?.onClick(v) }
                ViewUtils.setViewVisible(leftBtn, true)
            } else {
                ViewUtils.setViewVisible(leftBtn, false)
            }
        }
        if (rightBtn != null) {
            if (rightButtonText != null) {
                rightBtn!!.setTitle(rightButtonText)
                val rightListener = rightButtonListener
                rightBtn!!.setOnClickListener { v -> rightListener?.onClick(v) }
                ViewUtils.setViewVisible(rightBtn, true)
            } else {
                ViewUtils.setViewVisible(rightBtn, false)
            }
        }
        // An iconRes of 0, the builder default, leaves whatever image the root layout defines.
        if (iconView != null && iconRes > 0) {
            iconView!!.setImageResource(iconRes)
        }
        val contentContainer = ViewUtils.findView<ViewGroup>(root, R.id.dialog_container)
        // With attachToRoot true and a non-null container, inflate returns the container rather
        // than the content layout's own root, so bindContent searches the whole container.
        val content = inflater.inflate(getLayoutId(), contentContainer, true)
        bindContent(content)
        // Focus goes to the left button when preferred and its view exists, otherwise to the right
        // button; the choice depends on which views exist, not on their visibility. With neither,
        // -1 is passed to the focus wrapper.
        val id: Int = if (isFocusOnLeftButton && leftBtn != null) {
            leftBtn!!.id
        } else if (rightBtn != null) {
            rightBtn!!.id
        } else {
            (-1)
        }
        if (focusWrapper != null) focusWrapper!!.setFocusViewId(id)
        if (focusWrapper != null) focusWrapper!!.requestFocus()
    }

    /**
     * Binds the shared text views of the content layout; RestorePasswordDialog calls super first
     * so these are bound before it adds its own work.
     */
    open fun bindContent(content: View) {
        titleTxt = ViewUtils.findView<TextView>(content, R.id.dialog_title)
        subtitleTxt = ViewUtils.findView<TextView>(content, R.id.sub_title)
        messageTxt = ViewUtils.findView<TextView>(content, R.id.dialog_description)
        secondMessageTxt = ViewUtils.findView<TextView>(content, R.id.dialog_second_description)
        if (titleTxt != null) titleTxt!!.text = title
        // Routed through setSubtitleText so a subclass can change how the subtitle is rendered.
        setSubtitleText(subtitle)

        if (messageTxt != null) messageTxt!!.text = message
        // A null or empty message hides the description view.
        ViewUtils.setViewVisible(messageTxt, !TextUtils.isEmpty(message))
        if (secondMessageTxt != null) {
            // The second description is cleared and, since the empty check on null is true,
            // hidden.
            secondMessageTxt!!.text = null
            ViewUtils.setViewVisible(secondMessageTxt, !TextUtils.isEmpty(null))
        }
    }

    /**
     * Переопределяется в SimultaneousViewsRestrictionDialog.
     */
    open fun setSubtitleText(subtitle: String?){
        // Visibility follows the subtitle: null or empty hides the view.
        if (subtitleTxt != null) subtitleTxt!!.text = subtitle
        ViewUtils.setViewVisible(subtitleTxt, !TextUtils.isEmpty(subtitle))
    }


    /**
     * Default content layout; subclasses return their own.
     */
    open fun getLayoutId(): Int {
        return R.layout.fr_dialog_content_default
    }

    /**
     * Final; forwards to the dismiss listener copied from the builder, doing nothing when none is
     * set.
     */
    final override fun onDismiss() {
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }
    }

    final override fun onCancel() {
        if (onCancelListener != null) {
            onCancelListener!!.onCancel()
        }
    }

    /**
     * Generic over the dialog type so subclass builders return their own dialogs; each setter
     * stores its value and returns self(). Resource-id setters resolve their strings at once
     * through context.
     */
    open class Builder<TDialog : FullscreenDialog>(
        @JvmField val context: Context
    ) {
        @JvmField var title: String? = null
        @JvmField var subtitle: String? = null
        @JvmField var message: String? = null
        @JvmField var iconRes = 0
        @JvmField var rightBtnText: String? = null
        @JvmField var rightBtnListener: View.OnClickListener? = null
        @JvmField var leftBtnText: String? = null
        @JvmField var leftBtnListener: View.OnClickListener? = null
        @JvmField var dismissListener: OnDismissListener? = null
        @JvmField var cancelListener: OnCancelListener? = null

        /**
         * Both button setters set this to true; build(dialog) copies it to the dialog's
         * isFocusOnLeftButton.
         */
        @JvmField var isNeedFocusOnLeftButton = true

        fun setTitle(resId: Int): Builder<TDialog> {
            title = context.resources.getString(resId)
            return self()
        }

        fun setMessage(resId: Int): Builder<TDialog> {
            message = context.resources.getString(resId)
            return self()
        }

        fun setMessage(text: String?): Builder<TDialog> {
            message = text
            return self()
        }

        fun setRightButton(resId: Int, listener: View.OnClickListener?): Builder<TDialog> {
            rightBtnText = context.resources.getString(resId)
            rightBtnListener = listener
            isNeedFocusOnLeftButton = true
            return self()
        }

        fun setLeftButton(resId: Int, listener: View.OnClickListener?): Builder<TDialog> {
            leftBtnText = context.resources.getString(resId)
            leftBtnListener = listener
            isNeedFocusOnLeftButton = true
            return self()
        }

        fun setIcon(resId: Int): Builder<TDialog> {
            iconRes = resId
            return self()
        }

        fun setDismissListener(listener: OnDismissListener?): Builder<TDialog> {
            dismissListener = listener
            return self()
        }

        fun setCancelListener(listener: OnCancelListener?): Builder<TDialog> {
            cancelListener = listener
            return self()
        }

        /**
         * Builds the dialog and shows it (see FullscreenDialog.show).
         */
        fun show(): FullscreenDialog? = build().show()


        open fun setSubtitle(subtitle: String?) : Builder<TDialog>{
            this.subtitle = subtitle
            return self()
        }

        open fun self(): Builder<TDialog> {
            return this
        }

        /**
         * Creates the dialog with createDialog and fills it through build(dialog); subclasses may
         * override either step.
         */
        open fun build(): FullscreenDialog {
            val dialog = createDialog()
            return build(dialog)
        }

        /**
         * Copies every builder field onto the dialog, overwriting earlier values, including nulls
         * for fields never set.
         */
        open fun build(dialog: FullscreenDialog): FullscreenDialog {
            dialog.apply {
                this.title = this@Builder.title
                this.subtitle = this@Builder.subtitle
                this.message = this@Builder.message
                this.iconRes = this@Builder.iconRes
                this.isFocusOnLeftButton = isNeedFocusOnLeftButton
                leftBtnText = this@Builder.leftBtnText
                leftBtnListener = this@Builder.leftBtnListener
                rightButtonText = this@Builder.rightBtnText
                rightButtonListener = this@Builder.rightBtnListener
                onDismissListener = this@Builder.dismissListener
                onCancelListener = this@Builder.cancelListener
            }
            return dialog
        }

        /**
         * The base version creates a plain FullscreenDialog, so a builder for any other TDialog
         * overrides this; otherwise using the result as that TDialog throws ClassCastException at
         * the call site.
         */
        @Suppress("UNCHECKED_CAST")
        open fun createDialog(): TDialog {
            return FullscreenDialog() as TDialog
        }

        /**
         * Uses the restore-password info string as the subtitle, going through the overridable
         * setSubtitle(String?).
         */
        open fun setSubtitle(): Builder<TDialog>{
            return setSubtitle(context.resources.getString(R.string.authorization_restore_password_info))
        }

    }

    companion object

    /**
     * Subtype of View.OnClickListener that adds no members.
     */
    interface NoDismissClickListener : View.OnClickListener
}
