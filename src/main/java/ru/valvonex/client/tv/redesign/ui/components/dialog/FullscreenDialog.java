/*
 * Configurable full-screen dialog with up to two buttons, a close view, an icon and title,
 * subtitle and message text. A Builder collects settings and copies them onto a dialog made by
 * createDialog; subclasses override createDialog, build and the layout or content hooks to add
 * their own fields. Once shown, bindLayout finds the views, sets up buttons and the close view,
 * and inflates the content layout into the content container. It then calls bindContent and posts
 * a focus request. Every button click runs its listener and then dismisses the dialog.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.ViewUtils;

public class FullscreenDialog extends BaseDialogController {

    /**
     * Outer layout from the builder; zero or less means the default dialog layout.
     */
    protected int mLayoutRes;
    @LayoutRes
    protected int mContentLayoutRes;
    protected UiKitButton mLeftBtn;
    protected UiKitButton mRightBtn;
    protected View mCloseBtn;
    protected CharSequence mTitle;
    protected CharSequence mSubtitle;
    protected CharSequence mMessage;

    protected int mIconRes;
    protected ImageView mIconView;

    protected CharSequence mRightBtnText;
    protected View.OnClickListener mRightBtnListener;

    protected CharSequence mLeftBtnText;
    protected View.OnClickListener mLeftBtnListener;

    /**
     * Both flags default to true on the dialog and in the builder, so the close view is shown and
     * focus goes to the left button unless a setter changes them.
     */
    protected boolean mShowClose = true;
    protected boolean mFocusLeftButton = true;

    // A full-screen dialog whose view is built again each time.
    protected FullscreenDialog() {
        super(true, false, null, null);
    }

    @Override
    public final int getStyle() {
        return R.style.FullscreenDialog;
    }

    @Override
    public int getLayoutId() {
        // Example: a builder that never calls setLayout copies 0, so the default uikit_item_dialog
        // layout is used.
        return mLayoutRes > 0 ? mLayoutRes : R.layout.uikit_item_dialog;
    }

    protected int getContentLayoutId() {
        return mContentLayoutRes > 0 ? mContentLayoutRes : R.layout.uikit_item_dialog_content;
    }

    @Override
    public void bindLayout(View root, Context context) {
        bindLayout(root, context, LayoutInflater.from(context));
    }

    /** Nothing to release: the views are looked up again when the layout is bound. */
    @Override
    public void unbindLayout() {
    }

    /**
     * Each lookup may return null when the layout lacks that view, and every step below checks for
     * it.
     */
    public void bindLayout(View root, Context context, LayoutInflater inflater) {
        mLeftBtn = ViewUtils.findView(root, R.id.btn_left);
        mRightBtn = ViewUtils.findView(root, R.id.btn_right);
        mIconView = ViewUtils.findView(root, R.id.icon);
        mCloseBtn = ViewUtils.findView(root, R.id.closeBtn);

        // The right button is shown only when it has text; with no text it is hidden and its
        // listener is ignored.
        if (mRightBtn != null) {
            if (mRightBtnText != null) {
                mRightBtn.setTitle(mRightBtnText);
                setButtonClickListener(mRightBtn, mRightBtnListener);
                ViewUtils.setViewVisible(mRightBtn, true);
            } else {
                ViewUtils.setViewVisible(mRightBtn, false);
            }
        }

        if (mLeftBtn != null) {
            if (mLeftBtnText != null) {
                mLeftBtn.setTitle(mLeftBtnText);
                setButtonClickListener(mLeftBtn, mLeftBtnListener);
                ViewUtils.setViewVisible(mLeftBtn, true);
            } else {
                // With neither text set, the left button falls back to an OK label that only
                // dismisses. Example: right text "Retry" and no left text hides the left button,
                // while neither text gives a lone OK button.
                if (mRightBtnText == null) {
                    mLeftBtn.setTitle(R.string.button_ok);
                    setButtonClickListener(mLeftBtn, null);
                    ViewUtils.setViewVisible(mLeftBtn, true);
                } else {
                    ViewUtils.setViewVisible(mLeftBtn, false);
                }
            }
        }

        if (mIconView != null && mIconRes > 0) {
            mIconView.setImageResource(mIconRes);
        }

        if (mCloseBtn != null) {
            ViewUtils.setViewVisible(mCloseBtn, mShowClose);
        }

        final ViewGroup content = ViewUtils.findView(root, R.id.content);
        // The content is inflated into the content container and attached to it, and bindContent
        // gets the returned view. The layout therefore needs a view with id content.
        final View contentView = inflater.inflate(getContentLayoutId(), content, true);
        bindContent(contentView);

        // Posted so focus is requested after the views are laid out. If the chosen button is
        // missing, hidden or not focusable, the root takes focus.
        root.post(() -> {
            View focusTarget = mFocusLeftButton ? mLeftBtn : mRightBtn;
            if (focusTarget != null && ViewUtils.isVisible(focusTarget) && focusTarget.isFocusable()) {
                focusTarget.requestFocus();
            } else if (root != null) {
                root.requestFocus();
            }
        });
    }

    private void setButtonClickListener(UiKitButton btn, final View.OnClickListener listener) {
        // The wrapper always calls dismiss after the optional listener, so a listener cannot keep
        // the dialog open.
        btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Subclasses that override this either call super to keep title, subtitle and message binding
     * or bind their own views.
     */
    protected void bindContent(View contentView) {
        mTitleTxt = ViewUtils.findView(contentView, R.id.title);
        mSubtitleTxt = ViewUtils.findView(contentView, R.id.subtitle);
        mTextTxt = ViewUtils.findView(contentView, R.id.message);

        CharSequence title = mTitle;
        if (mTitleTxt != null) mTitleTxt.setText(title);

        CharSequence subtitle = mSubtitle;
        if (mSubtitleTxt != null) {
            mSubtitleTxt.setText(subtitle);
            // An empty or null subtitle hides its view; title and message views stay visible even
            // when their text is empty.
            ViewUtils.setViewVisible(mSubtitleTxt, !TextUtils.isEmpty(subtitle));
        }

        CharSequence message = mMessage;
        if (mTextTxt != null) {
            mTextTxt.setText(message);
        }
    }

    protected TextView mTextTxt;
    protected TextView mTitleTxt;
    protected TextView mSubtitleTxt;

    /**
     * T is the concrete builder type that the setters return through self(); TDialog is the dialog
     * type made by createDialog.
     */
    public static class Builder<T extends Builder, TDialog extends FullscreenDialog> {
        protected final Context mContext;
        private CharSequence mTitle;
        private CharSequence mSubtitle;
        private CharSequence mMessage;
        private CharSequence mRightBtnText;
        private CharSequence mLeftBtnText;
        private View.OnClickListener mRightBtnListener;
        private View.OnClickListener mLeftBtnListener;
        private OnDismissListener mDismissListener;
        private OnCancelListener mCancelListener;
        private int mIconRes;

        private boolean mShowClose = true;
        private boolean mFocusLeftButton = true;
        private int mLayoutRes;
        @LayoutRes
        private int mContentLayoutRes;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Unchecked cast; it is correct only when T is the runtime class of this builder.
         */
        protected T self() {
            //noinspection unchecked
            return (T) this;
        }

        /** Заголовок */
        public T setTitle(CharSequence title) {
            mTitle = title;
            return self();
        }

        /** Заголовок */
        public final T setTitle(@StringRes int resText) {
            // Goes through the overridable setTitle(CharSequence), so a subclass override also
            // applies to resource titles.
            return setTitle(mContext.getResources().getString(resText));
        }

        /** Подзаголовок */
        public T setSubtitle(CharSequence subtitle) {
            mSubtitle = subtitle;
            return self();
        }

        /** Подзаголовок */
        public T setSubtitle(@StringRes int resText) {
            return setSubtitle(mContext.getResources().getString(resText));
        }

        /** Текст */
        public final T setMessage(CharSequence message) {
            mMessage = message;
            return self();
        }

        /** Текст */
        public final T setMessage(@StringRes int resText) {
            return setMessage(mContext.getResources().getString(resText));
        }

        /** Иконка */
        public final T setIcon(@DrawableRes int resId) {
            mIconRes = resId;
            return self();
        }

        /**
         * Sets the flag to false, so bindLayout hides the close view.
         */
        public final T setShowClose() {
            mShowClose = false;
            return self();
        }

        public final T setLeftButton(CharSequence text, View.OnClickListener listener) {
            mLeftBtnText = text;
            mLeftBtnListener = listener;
            // The last left or right button setter called decides focus. Example:
            // setRightButton(text, l, true) and then setLeftButton leaves focus on the left
            // button.
            mFocusLeftButton = true;
            return self();
        }

        public final T setLeftButtonRes(@StringRes int textResId, View.OnClickListener listener) {
            return setLeftButton(mContext.getResources().getString(textResId), listener);
        }

        public final T setLeftButton(@StringRes int textResId, View.OnClickListener listener) {
            return setLeftButtonRes(textResId, listener);
        }

        public final T setRightButton(CharSequence text, View.OnClickListener listener, boolean focus) {
            mRightBtnText = text;
            mRightBtnListener = listener;
            // focus true moves the initial focus to the right button. The resource-id overload
            // passes false, which keeps focus on the left.
            mFocusLeftButton = !focus;
            return self();
        }

        private T setRightButtonRes(@StringRes int textResId, View.OnClickListener listener) {
            return setRightButton(mContext.getResources().getString(textResId), listener, false);
        }

        public final T setRightButton(@StringRes int textResId, View.OnClickListener listener) {
            return setRightButtonRes(textResId, listener);
        }

        public final T setLayout(@LayoutRes int layout) {
            mLayoutRes = layout;
            return self();
        }

        public final T setDismissListener(OnDismissListener listener) {
            mDismissListener = listener;
            return self();
        }

        public final T setCancelListener(OnCancelListener listener) {
            mCancelListener = listener;
            return self();
        }

        /** Creates new dialog object */
        protected TDialog createDialog() {
            // Unchecked cast; subclasses override this to return their own dialog class.
            return (TDialog) new FullscreenDialog();
        }

        /**
         * Copies every collected setting onto the dialog and replaces any earlier values. Subclass
         * overrides call this first and then copy their own fields.
         */
        protected TDialog build(TDialog dialog) {
            dialog.mTitle = mTitle;
            dialog.mSubtitle = mSubtitle;
            dialog.mMessage = mMessage;
            dialog.mIconRes = mIconRes;
            dialog.mShowClose = mShowClose;
            dialog.mFocusLeftButton = mFocusLeftButton;

            dialog.mLeftBtnText = mLeftBtnText;
            dialog.mLeftBtnListener = mLeftBtnListener;

            dialog.mRightBtnText = mRightBtnText;
            dialog.mRightBtnListener = mRightBtnListener;

            dialog.mLayoutRes = mLayoutRes;
            dialog.mContentLayoutRes = mContentLayoutRes;

            dialog.mOnDismissListener = mDismissListener;
            dialog.mOnCancelListener = mCancelListener;
            return dialog;
        }

        public final TDialog build() {
            return build(createDialog());
        }

        /**
         * Each call builds a new dialog, so one builder can show several independent dialogs.
         */
        public final TDialog show(FragmentManager fragmentManager) {
            final TDialog dialog = build();
            dialog.show(fragmentManager);
            return dialog;
        }
    }

    public FullscreenDialog show(FragmentManager fm) {
        // Returns the dialog that showDialogFragment gives back, cast to this type.
        return (FullscreenDialog) showDialogFragment(fm);
    }
}
