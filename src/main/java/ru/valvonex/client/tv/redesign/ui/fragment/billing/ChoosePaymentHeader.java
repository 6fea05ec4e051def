/*
 * A FrameLayout header that inflates its own layout and exposes a TitleViewAdapter, so a leanback
 * browse screen can host it as its title view. Each setter shows its child view with the new
 * value, or hides it on null, or on resource id 0 for the icon.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.billing;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.TitleViewAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.HeaderChoosePaymentBinding;
import ru.valvonex.utils.ViewUtils;

public class ChoosePaymentHeader extends FrameLayout implements TitleViewAdapter.Provider {

    /**
     * One adapter per header, created with the field, so getTitleViewAdapter always returns the
     * same instance.
     */
    private final TitleViewAdapter mTitleViewAdapter = new MyTitleViewAdapter();
    private final HeaderChoosePaymentBinding mBinding;

    public ChoosePaymentHeader(final Context context) {
        // The shorter constructors chain down with null attributes and a zero default style.
        this(context, null);
    }

    public ChoosePaymentHeader(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoosePaymentHeader(final Context context,
                               final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_choose_payment, this, true);
    }

    @Override
    public TitleViewAdapter getTitleViewAdapter() {
        return mTitleViewAdapter;
    }

    public void setTitle(final String title) {
        if (title == null) {
            ViewUtils.setViewVisible(mBinding.headerTitle, false);
        } else {
            mBinding.headerTitle.setText(title);
            ViewUtils.setViewVisible(mBinding.headerTitle, true);
        }
    }

    public void setContentTitle(final String title) {
        if (title == null) {
            ViewUtils.setViewVisible(mBinding.headerContentTitle, false);
        } else {
            mBinding.headerContentTitle.setText(title);
            ViewUtils.setViewVisible(mBinding.headerContentTitle, true);
        }
    }

    public void setIcon(final int resourceId) {
        // Zero is Android's no-resource id, so it hides the icon instead of calling
        // setImageResource.
        if (resourceId == 0) {
            ViewUtils.setViewVisible(mBinding.headerDescriptionIcon, false);
        } else {
            mBinding.headerDescriptionIcon.setImageResource(resourceId);
            ViewUtils.setViewVisible(mBinding.headerDescriptionIcon, true);
        }
    }

    public void setDescription(final String description) {
        if (description == null) {
            ViewUtils.setViewVisible(mBinding.headerPaymentDescription, false);
        } else {
            mBinding.headerPaymentDescription.setText(description);
            ViewUtils.setViewVisible(mBinding.headerPaymentDescription, true);
        }
    }

    /**
     * Supplies no search affordance view; TitleViewAdapter's other hooks keep their default
     * behaviour.
     */
    static final class MyTitleViewAdapter extends TitleViewAdapter {

        @Override
        public View getSearchAffordanceView() {
            return null;
        }

    }

}
