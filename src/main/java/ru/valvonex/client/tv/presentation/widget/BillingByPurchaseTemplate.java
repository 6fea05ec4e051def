/*
 * Frame for purchase billing that inflates its layout through data binding. It exposes the
 * binding, a container for browser content and the agreement text view as public fields. Only an
 * XML constructor exists.
 */
package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;

public class BillingByPurchaseTemplate extends FrameLayout {

    public final ViewDataBinding mRootDataBinding;

    public FrameLayout mBrowserContainer;
    public TextView mAgreementText;

    public BillingByPurchaseTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true, the binding root becomes a child of this frame, and the child
        // lookups below search from that root.
        mRootDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_billing_by_purchase_template, this, true);
        View rootView = mRootDataBinding.getRoot();

        mBrowserContainer = rootView.findViewById(R.id.wvBrowserContainer);
        mAgreementText = rootView.findViewById(R.id.tvAgreementText);
    }
}
