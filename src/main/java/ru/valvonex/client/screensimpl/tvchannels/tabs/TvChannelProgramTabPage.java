/*
 * A tab page whose content is a recycler list: it returns the page's layout id and hands the base
 * page the recycler view from that layout's binding, while the title and adapter go to the base
 * page.
 */
package ru.valvonex.client.screensimpl.tvchannels.tabs;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screensimpl.R;
import ru.valvonex.screentvchannels.databinding.TvChannelProgramTabPageLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage;

public class TvChannelProgramTabPage extends BaseRecyclerTabPage<TvChannelProgramTabPageLayoutBinding> {

    public TvChannelProgramTabPage(Context context, String title, RecyclerView.Adapter adapter) {
        super(context, title, adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tv_channel_program_tab_page_layout;
    }

    /**
     * The view comes from the base page's mLayoutBinding; if that binding is still null, this call
     * throws NullPointerException.
     */
    @Override
    public final UiKitRecyclerView provideRecyclerView() {
        return mLayoutBinding.tvChannelsRecyclerView;
    }
}
