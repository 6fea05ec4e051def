/*
 * Binds the profile footer layout: a RelativeLayout root with a support title, icon and text view
 * pairs for the support phone, email and site, a uid text and a logout button. The constructor
 * maps all nine children plus the root into a ten-slot array and copies them into fields. Nothing
 * is bound to them afterwards, so the dirty flag only marks whether the scheduled rebind has run.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitProfileFooterBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitButton logoutButton;
	private long mDirtyFlags;
	private final RelativeLayout rootLayout;
	public final UiKitTextView supportEmail;
	public final ImageView supportEmailIcon;
	public final UiKitTextView supportPhone;
	public final ImageView supportPhoneIcon;
	public final UiKitTextView supportSite;
	public final ImageView supportSiteIcon;
	public final UiKitTextView supportTitle;
	public final UiKitTextView uid;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.support_title, 1);
		viewsWithIds.put(R.id.support_phone_icon, 2);
		// Ids 3, 5 and 7 are taken from ru.valvonex.client.R and the others from this module's R. Each
		// key must equal the id the inflated view carries, or that slot stays unfilled.
		viewsWithIds.put(ru.valvonex.client.R.id.support_phone, 3);
		viewsWithIds.put(R.id.support_email_icon, 4);
		viewsWithIds.put(ru.valvonex.client.R.id.support_email, 5);
		viewsWithIds.put(R.id.support_site_icon, 6);
		viewsWithIds.put(ru.valvonex.client.R.id.support_site, 7);
		viewsWithIds.put(R.id.uid, 8);
		viewsWithIds.put(R.id.logout_button, 9);
	}

	public UikitProfileFooterBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1;
		// Ten slots hold the root at 0 and the nine ids above at 1 to 9. The assignments below
		// read the views by slot, so reordering the table means changing them too.
		Object[] mapBindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
		logoutButton = (UiKitButton) mapBindings[9];
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		supportEmail = (UiKitTextView) mapBindings[5];
		supportEmailIcon = (ImageView) mapBindings[4];
		supportPhone = (UiKitTextView) mapBindings[3];
		supportPhoneIcon = (ImageView) mapBindings[2];
		supportSite = (UiKitTextView) mapBindings[7];
		supportSiteIcon = (ImageView) mapBindings[6];
		supportTitle = (UiKitTextView) mapBindings[1];
		uid = (UiKitTextView) mapBindings[8];
		// Stores this binding on the root view so code holding only the view can reach it.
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
			// Sets only bit 1, which no variable uses; that is enough to make hasPendingBindings
			// true until the requested rebind runs.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is watched, so a change is never reported as needing a rebind.
		return false;
	}
}
