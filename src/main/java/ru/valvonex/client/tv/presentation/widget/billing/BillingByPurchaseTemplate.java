/*
 * Custom frame layout that inflates a data-bound billing layout into itself. It then looks up two
 * child views, a frame container and a progress bar. The binding and both views are public fields
 * that callers fill or toggle.
 */
package ru.valvonex.client.tv.presentation.widget.billing;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;

public class BillingByPurchaseTemplate extends FrameLayout {

    public final ViewDataBinding mRootDataBinding;

    public FrameLayout mBrowserContainer;
    public ProgressBar mProgressBar;

    public BillingByPurchaseTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as parent with attachToRoot true adds the inflated tree right away, so the
        // lookups below search views already in place.
        mRootDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_billing_by_purchase_template, this, true);

        View rootView = mRootDataBinding.getRoot();
        mBrowserContainer = (FrameLayout) rootView.findViewById(R.id.wvBrowserContainer);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress);
    }
}
