/*
 * Shows a fixed SMS-payment error message with a single button; pressing it, or releasing the back
 * key on it, returns to the payment-choice screen through the injected Navigator. newInstance
 * serializes the purchase option into the arguments, and onCreate injects the navigator before the
 * view is built.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.activity.MainActivity;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponent;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.utils.ViewUtils;

public final class PaymentBySmsErrorFragment
    extends Fragment {
    /**
     * Set by the injection in onCreate; both key and click handlers use it.
     */
    public Navigator mNavigator;

    public static Fragment newInstance(final PurchaseOption billingPurchaseOption) {
        final Fragment fragment = new PaymentBySmsErrorFragment();
        final Bundle bundle = new Bundle();
        // The option is serialized into bytes and stored under the "EXTRA_KEY_PURCHASE_OPTION"
        // key.
        final byte[] products = Serializer.toBytes(PurchaseOption.class, billingPurchaseOption);
        bundle.putByteArray("EXTRA_KEY_PURCHASE_OPTION", products);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the returned root is attached by the
        // fragment framework.
        final View root = inflater.inflate(R.layout.tv_payment_sms_error, container, false);
        final UiKitButton returnButton = (UiKitButton) ViewUtils.findView(root, R.id.tv_payment_sms_error_button);
        final TextView description = (TextView) ViewUtils.findView(root, R.id.desc);
        returnButton.setTitle(R.string.tv_payment_sms_error_button);
        description.setText(R.string.tv_payment_sms_error_desc);
        returnButton.setOnClickListener(view -> {
            // Navigates only while the fragment still has an activity.
            if (((MainActivity) getActivity()) != null) {
                mNavigator.popToChoosePaymentFragment();
            }
        });
        returnButton.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only the back key's release is consumed; any other key, or no activity, returns
            // false so normal handling continues.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (((MainActivity) getActivity()) != null) {
                    mNavigator.popToChoosePaymentFragment();
                    return true;
                }
            }
            return false;
        });
        // Focus puts the button in line for key events, including the back handling above.
        returnButton.requestFocus();
        return root;
    }
}
