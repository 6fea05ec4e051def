/*
 * Binds the frame of the film or serial card screen: a CoordinatorLayout root with an app bar, a
 * toolbar, a tab layout and a view pager. The constructor maps five slots once and keeps typed
 * references. With no variables or includes, the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MaterialFilmSerialCardLayoutBinding extends ViewDataBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	public final AppBarLayout appBar;
	private final CoordinatorLayout rootLayout;
	public final ViewPager pager;
	public final TabLayout tabLayout;
	public final Toolbar toolBar;
	private long dirtyFlags = -1;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.app_bar, 1);
		viewsWithIds.put(R.id.tool_bar, 2);
		viewsWithIds.put(R.id.tab_layout, 3);
		// The pager id comes from ru.valvonex.client.R, not this module's R.
		viewsWithIds.put(ru.valvonex.client.R.id.pager, 4);
	}

	public MaterialFilmSerialCardLayoutBinding(final DataBindingComponent bindings, final View root) {
		super(bindings, root, 0);
		// Slot 0 is the root CoordinatorLayout, and slots 1 to 4 follow the ids above, so pager
		// lands at 4 even though its id comes from another R class.
		final Object[] bindingViews = mapBindings(bindings, root, 5, includes, viewsWithIds);
		this.appBar = (AppBarLayout) bindingViews[1];
		this.rootLayout = (CoordinatorLayout) bindingViews[0];
		this.rootLayout.setTag(null);
		this.pager = (ViewPager) bindingViews[4];
		this.tabLayout = (TabLayout) bindingViews[3];
		this.toolBar = (Toolbar) bindingViews[2];
		// Attaches this binding to the root view so it can be looked up from that view;
		// invalidateAll then schedules the first pass.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
