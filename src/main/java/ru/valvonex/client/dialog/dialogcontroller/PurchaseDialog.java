/*
 * Purchase dialog on the material layout. Compared with the base it adds an optional
 * certificate-activation link and a svod promo text that forwards the svod option to a separate
 * listener. Both listeners are attached while the layout is bound, so they must be set before
 * binding.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.billing.PurchaseOption;

public final class PurchaseDialog extends BasePurchaseDialog {
    private View mActivateCertificateButton;
    private View.OnClickListener mOnActivateCertificateListener;
    private TextView mBuySvodPromoButton;
    private BasePurchaseDialog.OnProductListener mIviPlusPromoListener;

    /**
     * The base class gets null for the context, the version info and the statistics.
     */
    protected PurchaseDialog() {
        super(null, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.material_dialog_purchase;
    }

    @Override
    public void bindLayout(@NonNull View view, @NonNull Context context, @NonNull LayoutInflater inflater) {
        mActivateCertificateButton = view.findViewById(R.id.activate_certificate_text);
        mBuySvodPromoButton = view.findViewById(R.id.buy_svod_promo_text);

        // The certificate view is optional in the layout; its listener is attached before the base
        // binding runs.
        if (mActivateCertificateButton != null) {
            mActivateCertificateButton.setOnClickListener(mOnActivateCertificateListener);
        }
        super.bindLayout(view, context, inflater);
    }

    @Override
    public void unbindLayout() {
    }

    @Override
    protected void applySvodButton(final boolean enabled, final PurchaseOption option) {
        super.applySvodButton(enabled, option);
        // The promo click is wired only for an enabled svod option; it passes the same option on,
        // and does nothing while the promo listener is null. mBuySvodPromoButton is not
        // null-checked, so an enabled option needs buy_svod_promo_text in the layout.
        if (enabled) {
            mBuySvodPromoButton.setOnClickListener(v -> {
                if (mIviPlusPromoListener != null) {
                    mIviPlusPromoListener.onProductSelected(option);
                }
            });
        }
    }
}
