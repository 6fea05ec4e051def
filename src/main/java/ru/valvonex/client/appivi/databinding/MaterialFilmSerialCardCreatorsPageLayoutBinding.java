/*
 * Binds the creators page of a film or serial card. It has a progress view, a stub, and a content
 * scroll view that holds director and actor titles and their lists, split by a divider. The tree
 * is scanned once into nine slots, and each slot is cast to its field. Nothing is bound from data:
 * the dirty flag is set at construction and cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class MaterialFilmSerialCardCreatorsPageLayoutBinding extends ViewDataBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	public final RecyclerView actorsRecyclerView;
	public final CustomFontTextView actorsTitle;
	public final NestedScrollView creatorsLayout;
	public final NestedScrollView creatorsProgress;
	public final NestedScrollView creatorsStub;
	public final RecyclerView directorsRecyclerView;
	public final CustomFontTextView directorsTitle;
	public final View divider;
	public final FrameLayout recyclerViewCrashWorkaround;
	private long dirtyFlags = -1;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.creators_stub, 2);
		viewsWithIds.put(R.id.creators_layout, 3);
		viewsWithIds.put(R.id.directors_title, 4);
		viewsWithIds.put(R.id.directors_recycler_view, 5);
		viewsWithIds.put(R.id.divider, 6);
		viewsWithIds.put(R.id.actors_title, 7);
		viewsWithIds.put(R.id.actors_recycler_view, 8);
	}

	public MaterialFilmSerialCardCreatorsPageLayoutBinding(final DataBindingComponent bindings, final View root) {
		super(bindings, root, 0);
		// There are nine slots. Slot 0 is the root, slot 1 is the progress scroll view, and slots
		// 2 to 8 are the ids mapped above. Slots 0 and 1 have no id entry and are found through
		// their tags.
		final Object[] bindingViews = mapBindings(bindings, root, 9, includes, viewsWithIds);
		this.actorsRecyclerView = (RecyclerView) bindingViews[8];
		this.actorsTitle = (CustomFontTextView) bindingViews[7];
		this.creatorsLayout = (NestedScrollView) bindingViews[3];
		this.creatorsProgress = (NestedScrollView) bindingViews[1];
		// Slots 0 and 1 are the two views mapped without an id, so each has its tag cleared once
		// it is found.
		this.creatorsProgress.setTag(null);
		this.creatorsStub = (NestedScrollView) bindingViews[2];
		this.directorsRecyclerView = (RecyclerView) bindingViews[5];
		this.directorsTitle = (CustomFontTextView) bindingViews[4];
		this.divider = (View) bindingViews[6];
		this.recyclerViewCrashWorkaround = (FrameLayout) bindingViews[0];
		this.recyclerViewCrashWorkaround.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// While this is nonzero, hasPendingBindings returns true; executeBindings sets it
				// back to 0.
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
