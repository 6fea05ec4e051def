/*
 * Binds the profile header layout, which holds a back button, a login block and login button, a
 * user block, name, email and phone texts, two add buttons and a confirmation text. One
 * mapBindings pass fills an eleven-slot array from the id table, and the constructor casts each
 * slot into its field. With no variables, executeBindings only clears the pending flag that the
 * constructor and invalidateAll set.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitBackButton;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitProfileHeaderBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitButton addEmailButton;
	public final UiKitButton addPhoneButton;
	public final UiKitBackButton backButton;
	public final UiKitTextView confirmationText;
	public final LinearLayout loginBlock;
	public final UiKitButton loginButton;
	private long mDirtyFlags;
	private final RelativeLayout rootLayout;
	public final ConstraintLayout userBlock;
	public final UiKitTextView userEmail;
	public final UiKitTextView userName;
	public final UiKitTextView userPhone;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Slot order follows this table, not field order: backButton is 1, confirmation_text is
		// 10, and slot 0 is the root.
		viewsWithIds.put(R.id.backButton, 1);
		viewsWithIds.put(R.id.login_block, 2);
		viewsWithIds.put(R.id.login_button, 3);
		viewsWithIds.put(R.id.user_block, 4);
		viewsWithIds.put(R.id.user_name, 5);
		viewsWithIds.put(R.id.user_email, 6);
		viewsWithIds.put(R.id.user_phone, 7);
		viewsWithIds.put(R.id.add_email_button, 8);
		viewsWithIds.put(R.id.add_phone_button, 9);
		viewsWithIds.put(R.id.confirmation_text, 10);
	}

	public UikitProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		// The count 11 is slot 10, the highest used, plus one; a cast that does not match the view
		// at its slot throws ClassCastException during construction.
		Object[] mapBindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
		addEmailButton = (UiKitButton) mapBindings[8];
		addPhoneButton = (UiKitButton) mapBindings[9];
		backButton = (UiKitBackButton) mapBindings[1];
		confirmationText = (UiKitTextView) mapBindings[10];
		loginBlock = (LinearLayout) mapBindings[2];
		loginButton = (UiKitButton) mapBindings[3];
		rootLayout = (RelativeLayout) mapBindings[0];
		// The root's tag is what placed it in slot 0, so it is cleared once read.
		rootLayout.setTag(null);
		userBlock = (ConstraintLayout) mapBindings[4];
		userEmail = (UiKitTextView) mapBindings[6];
		userName = (UiKitTextView) mapBindings[5];
		userPhone = (UiKitTextView) mapBindings[7];
		setRootTag(root);
		synchronized (this) {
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
		// Every id is reported as handled and the value is dropped; executeBindings has nothing to
		// apply.
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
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
