/*
 * Binds one review item: a FrameLayout root, exposed as readMoreButton, with author, rating, date,
 * title, message and see-also texts. The tree is scanned once into seven slots, and each slot is
 * cast to its field. No variables, expressions or includes are bound, so executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class MaterialFilmSerialCardReviewLayoutBinding extends ViewDataBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	public final CustomFontTextView author;
	public final CustomFontTextView date;
	public final CustomFontTextView message;
	public final CustomFontTextView rating;
	public final FrameLayout readMoreButton;
	public final CustomFontTextView seeAlso;
	public final CustomFontTextView title;
	private long dirtyFlags = -1;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.author, 1);
		viewsWithIds.put(R.id.rating, 2);
		viewsWithIds.put(R.id.date, 3);
		// The title id comes from ru.valvonex.client.R, not this module's R.
		viewsWithIds.put(ru.valvonex.client.R.id.title, 4);
		viewsWithIds.put(R.id.message, 5);
		viewsWithIds.put(R.id.see_also, 6);
	}

	public MaterialFilmSerialCardReviewLayoutBinding(final DataBindingComponent bindings, final View root) {
		super(bindings, root, 0);
		// There are seven slots: 0 is the root, and 1 to 6 follow the id map in the order author,
		// rating, date, title, message, see-also. That is why date is read from slot 3 and title
		// from slot 4.
		final Object[] bindingViews = mapBindings(bindings, root, 7, includes, viewsWithIds);
		this.author = (CustomFontTextView) bindingViews[1];
		this.date = (CustomFontTextView) bindingViews[3];
		this.message = (CustomFontTextView) bindingViews[5];
		this.rating = (CustomFontTextView) bindingViews[2];
		this.readMoreButton = (FrameLayout) bindingViews[0];
		// The root's tag is cleared once the view has been mapped.
		this.readMoreButton.setTag(null);
		this.seeAlso = (CustomFontTextView) bindingViews[6];
		this.title = (CustomFontTextView) bindingViews[4];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// hasPendingBindings stays true from here until executeBindings resets the flag to
				// 0.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
