/*
 * Builds a preview page with email and password fields and two buttons that share one click
 * listener, which branches on the clicked view's id. Enter discards any tooltips still showing,
 * builds a new tooltip for each field, places the email one by hand just above its field and shows
 * the password one below its field. Clear only discards them. The two tooltip fields hold the live
 * popups between clicks, and detaching the page discards them too.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleTooltipLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.uikit.tooltip.UiKitToolTip;
import ru.valvonex.uikit.tooltip.UiKitToolTipView;

public final class ExampleToolTipPage extends BaseTabPage<ExampleTooltipLayoutBinding> {

    private final EditText mEmail;
    private final EditText mPassword;

    private UiKitToolTip mEmailToolTip;
    private UiKitToolTip mPasswordToolTip;

    public ExampleToolTipPage(Context context) {
        super(context);

        mEmail = mLayoutBinding.email;
        mPassword = mLayoutBinding.password;


        final View.OnClickListener listener = v -> {
            if (v.getId() == R.id.enter) {

                // Dismissing first keeps earlier popups from staying on screen when enter is
                // pressed again, since both fields are overwritten just below.
                dismissToolTips();
                mEmailToolTip = new UiKitToolTip(new UiKitToolTipView(
                        mEmail.getContext(),
                        R.style.otto_aries,
                        "Неправильно введен email",
                        UiKitToolTipView.ArrowDirection.BOTTOM),
                        new PopupWindow()
                );

                mPasswordToolTip = new UiKitToolTip(new UiKitToolTipView(
                        mEmail.getContext(),
                        R.style.otto_leo,
                        "Неправильно введен пароль",
                        UiKitToolTipView.ArrowDirection.TOP),
                        new PopupWindow()
                );

                // show the email tooltip above its field
                if (mEmail == null) {
                    throw new IllegalArgumentException("Anchor view must not be null");
                }
                mEmail.getLocationOnScreen(mEmailToolTip.mViewLocationOnScreen);
                mEmailToolTip.mOffsetX = 0;
                mEmailToolTip.mOffsetY = 0;
                final int x = mEmailToolTip.mViewLocationOnScreen[0] + mEmailToolTip.mOffsetX;
                // The popup's top-left corner lands one field-height above the field's top: a
                // field at screen (40, 600) that is 120 px tall puts the popup at (40, 480), since
                // both offsets are zero here.
                final int y = mEmailToolTip.mViewLocationOnScreen[1] - mEmail.getHeight() + mEmailToolTip.mOffsetY;
                mEmailToolTip.mPopupWindow.showAtLocation(mEmail, Gravity.START | Gravity.TOP, x, y);
                // Registers the tooltip's own layout and scroll listeners on the field's view
                // tree, so they are called whenever the screen lays out or scrolls while the popup
                // is open.
                mEmail.getViewTreeObserver().addOnGlobalLayoutListener(mEmailToolTip.mOnAboveGlobalLayoutListener);
                mEmail.getViewTreeObserver().addOnScrollChangedListener(mEmailToolTip.mAboveScrollChangedListener);
                mEmailToolTip.mAnchorView = mEmail;

                mPasswordToolTip.showBelow(mPassword);
            } else if (v.getId() == R.id.clear) {
                // Both tooltips are only created on enter, so either may still be absent here.
                dismissToolTips();
            }
        };

        mLayoutBinding.enter.setOnClickListener(listener);
        mLayoutBinding.clear.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_tooltip_layout;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDetach() {
        dismissToolTips();
    }

    /**
     * Each tooltip is dismissed at most once and its field cleared, so enter, clear and detach can
     * call this in any order without touching a popup twice.
     */
    private void dismissToolTips() {
        if (mEmailToolTip != null) {
            mEmailToolTip.dismiss();
            mEmailToolTip = null;
        }
        if (mPasswordToolTip != null) {
            mPasswordToolTip.dismiss();
            mPasswordToolTip = null;
        }
    }

    @Override
    public String getTitle() {
        return "ToolTip";
    }
}
