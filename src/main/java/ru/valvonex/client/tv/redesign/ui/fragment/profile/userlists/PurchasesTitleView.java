/*
 * Header for the purchases grid that inflates uikit_purchases_title into this FrameLayout and
 * shows or hides its register button, motivation block and statement button. It starts with the
 * statement button hidden and MotivationType NONE, so nothing extra shows until setMotivationType
 * changes it. The owning fragment supplies the click listeners.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitPurchasesTitleBinding;
import ru.valvonex.utils.ViewUtils;

public final class PurchasesTitleView extends FrameLayout {

    /**
     * Package-private so PurchasesGridFragment, in the same package, can show the statement button
     * directly.
     */
    final UikitPurchasesTitleBinding mBinding;

    private MotivationType mMotivationType;

    public PurchasesTitleView(Context context) {
        this(context, null);
    }

    public PurchasesTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchasesTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.uikit_purchases_title, this, true);
        // Applying NONE here also stores it, so getMotivationType never returns null after
        // construction.
        hideStatementButton();
        setMotivationType(MotivationType.NONE);
    }

    public void setAuthClickListener(View.OnClickListener listener) {
        mBinding.registerButton.setOnClickListener(listener);
    }

    public void setSendTransactionsClickListener(View.OnClickListener listener) {
        mBinding.statementButton.setOnClickListener(listener);
    }

    public void hideStatementButton() {
        ViewUtils.hideView(mBinding.statementButton);
    }

    public MotivationType getMotivationType() {
        return mMotivationType;
    }

    public void setMotivationType(final MotivationType motivationType) {
        mMotivationType = motivationType;
        // REGISTRATION shows both the register button and the motivation block; SUBSCRIPTION shows
        // only the block.
        ViewUtils.setViewVisible(mBinding.registerButton, motivationType == MotivationType.REGISTRATION);
        ViewUtils.setViewVisible(mBinding.motivationBlock, mMotivationType != MotivationType.NONE);
    }

}
