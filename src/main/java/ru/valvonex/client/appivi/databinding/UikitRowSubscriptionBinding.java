/*
 * Binds the subscription row layout and exposes its thirteen child views as typed fields, such as
 * status and description texts, the renew, disable, info, change-card and bind-card buttons, the
 * card views and a renew icon. The constructor fills a fourteen-slot array in one mapBindings pass
 * and copies each slot into its field. Nothing is bound afterwards, and mDirtyFlags, guarded by
 * the instance lock, only records whether the requested rebind has run.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitBankCardAdd;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitRowSubscriptionBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitButton bindCardButton;
	public final RelativeLayout cardContainer;
	public final UiKitButton changeCardButton;
	public final UiKitBankCard creditCard;
	public final UiKitTextView description;
	public final UiKitButton disableButton;
	public final UiKitButton infoButton;
	private long mDirtyFlags;
	private final RelativeLayout rootLayout;
	public final UiKitBankCardAdd noCard;
	public final UiKitTextView paymentType;
	public final UiKitButton renewButton;
	public final ImageView renewIcon;
	public final UiKitTextView status;
	public final FrameLayout subscriptionButtons;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Slots 1 to 13 are assigned here in one sequence, and slot 0 is reserved for the root. A
		// new view would take slot 14, and the array size would grow to 15.
		viewsWithIds.put(R.id.status, 1);
		viewsWithIds.put(R.id.description, 2);
		viewsWithIds.put(R.id.subscriptionButtons, 3);
		viewsWithIds.put(R.id.renewButton, 4);
		viewsWithIds.put(R.id.disableButton, 5);
		viewsWithIds.put(R.id.infoButton, 6);
		viewsWithIds.put(R.id.changeCardButton, 7);
		viewsWithIds.put(R.id.bindCardButton, 8);
		viewsWithIds.put(R.id.paymentType, 9);
		viewsWithIds.put(R.id.cardContainer, 10);
		viewsWithIds.put(R.id.credit_card, 11);
		viewsWithIds.put(R.id.no_card, 12);
		viewsWithIds.put(R.id.renewIcon, 13);
	}

	public UikitRowSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		Object[] mapBindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds);
		bindCardButton = (UiKitButton) mapBindings[8];
		cardContainer = (RelativeLayout) mapBindings[10];
		changeCardButton = (UiKitButton) mapBindings[7];
		creditCard = (UiKitBankCard) mapBindings[11];
		description = (UiKitTextView) mapBindings[2];
		disableButton = (UiKitButton) mapBindings[5];
		infoButton = (UiKitButton) mapBindings[6];
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		noCard = (UiKitBankCardAdd) mapBindings[12];
		paymentType = (UiKitTextView) mapBindings[9];
		renewButton = (UiKitButton) mapBindings[4];
		renewIcon = (ImageView) mapBindings[13];
		status = (UiKitTextView) mapBindings[1];
		subscriptionButtons = (FrameLayout) mapBindings[3];
		setRootTag(root);
		synchronized (this) {
			// Replaces the all-bits value set before mapping with bit 1, so hasPendingBindings is
			// true until the rebind requested next has run.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		boolean z = false;
		synchronized (this) {
			if (mDirtyFlags != 0) {
				z = true;
			}
		}
		return z;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Only clears the pending flag; no view is written to, because no variable or
			// expression is bound.
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
