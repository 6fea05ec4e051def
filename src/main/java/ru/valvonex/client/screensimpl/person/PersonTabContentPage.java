/*
 * Supplies one tab page of the person screen as a recycler-based page. It passes the context,
 * title and adapter straight to BaseRecyclerTabPage and tells it which layout and list view to
 * use.
 */
package ru.valvonex.client.screensimpl.person;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screensimpl.R;
import ru.valvonex.screenperson.databinding.PersonScreenPageLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage;

public class PersonTabContentPage extends BaseRecyclerTabPage<PersonScreenPageLayoutBinding> {
    public PersonTabContentPage(Context context, String title, RecyclerView.Adapter adapter) {
        super(context, title, adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.person_screen_page_layout;
    }

    /**
     * Reads the inherited mLayoutBinding, so it throws a NullPointerException if that binding is
     * not set yet.
     */
    @Override
    public final UiKitRecyclerView provideRecyclerView() {
        return mLayoutBinding.rvVideoPerson;
    }
}
