/*
 * Gives typed access to the views of the promo item layout and tracks whether a rebind is pending.
 * The constructor runs mapBindings once over the inflated tree, guided by the static id-to-slot
 * table, and copies the root and four children out of the returned array into fields. No variable
 * or observable field feeds the layout, so the only shared state is mDirtyFlags. The constructor
 * and invalidateAll set it to 1 and request a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitAgeRating;

public final class UikitItemPromoBinding extends ViewDataBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final UiKitAgeRating itemPromoAgeRating;
	public final LinearLayout itemPromoFooterContainer;
	public final ImageView itemPromoImage;
	public final UiKitTextView itemPromoTitle;
	private long mDirtyFlags;
	private final RelativeLayout rootLayout;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Each key is a view id and each value is the array slot that view lands in; slot 0
		// belongs to the root, so the children take slots 1 to 4.
		viewsWithIds.put(R.id.itemPromoImage, 1);
		viewsWithIds.put(R.id.itemPromoFooterContainer, 2);
		viewsWithIds.put(R.id.itemPromoAgeRating, 3);
		viewsWithIds.put(R.id.itemPromoTitle, 4);
	}

	public UikitItemPromoBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		mDirtyFlags = -1L;
		Object[] mapBindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
		itemPromoAgeRating = (UiKitAgeRating) mapBindings[3];
		itemPromoFooterContainer = (LinearLayout) mapBindings[2];
		itemPromoImage = (ImageView) mapBindings[1];
		itemPromoTitle = (UiKitTextView) mapBindings[4];
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
