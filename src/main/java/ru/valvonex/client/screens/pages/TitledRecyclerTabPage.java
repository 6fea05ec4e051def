/*
 * Base for a tab page that shows a RecyclerView and takes its title from a TabScreenState. The
 * constructor asks the subclass for an adapter, attaches it to the page's recycler view, then
 * stores and applies the initial state. Later updates go through setTabState, which reports
 * whether the title changed.
 */
package ru.valvonex.client.screens.pages;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.models.screen.state.TabScreenState;
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage;
import ru.valvonex.utils.ViewUtils;

public abstract class TitledRecyclerTabPage<TabState extends TabScreenState, VB extends ViewDataBinding>  extends BaseRecyclerTabPage<VB> {

    public TabScreenState mTabState;

    public TitledRecyclerTabPage(Context context, final TabState tabState, final BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, final int layoutId) {
        super(context, tabState.title, null);
        // createAdapter and applyTabState run from this constructor, before any subclass
        // constructor body or field initialiser. Subclass implementations must not rely on their
        // own fields being set yet.
        mAdapter = createAdapter(autoSubscriptionProvider, layoutId);
        ViewUtils.applyAdapter(provideRecyclerView(), mAdapter);
        setTabState(tabState);
    }

    @Override
    public final String provideTitle() {
        // A null state reads as an empty title, but a state whose title is null returns null.
        return mTabState == null ? "" : mTabState.title;
    }

    public abstract RecyclerView.Adapter createAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int layoutId);
    public abstract void applyTabState(ViewDataBinding vb, final TabScreenState tabState);

    /** Applies the new state and returns whether the tab title changed. */
    public final boolean setTabState(final TabScreenState tabState) {
        // The old title is read before mTabState is replaced. Going from null to a state titled
        // "Tab" compares "" with "Tab" and returns true. Two states with null titles compare equal
        // through TextUtils.equals and return false.
        final String currentTabTitle = provideTitle();
        mTabState = tabState;
        applyTabState(mLayoutBinding, tabState);
        return !TextUtils.equals(provideTitle(), currentTabTitle);
    }
}
