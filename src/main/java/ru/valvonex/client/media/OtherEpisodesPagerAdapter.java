/*
 * Pages episode blocks for the player, one page per block as counted by the presenter. Each page
 * is a horizontal RecyclerView listing that block's episodes. As each page is built, its adapter
 * is stored by block index, so change notifications from the presenter, which this class listens
 * for, can refresh pages that already exist. Page titles are also taken from the presenter, using
 * the resources passed in.
 */
package ru.valvonex.client.media;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.view.OtherEpisodesPresenter;
import ru.valvonex.uikit.WrapLinearLayoutManager;

public final class OtherEpisodesPagerAdapter extends PagerAdapter implements OtherEpisodesPresenter.OtherEpisodesListener {

    private final OtherEpisodesPresenter mOtherEpisodesPresenter;

    private final Resources mResources;

    /**
     * Entries are added in instantiateItem and are not removed in destroyItem, so a destroyed
     * page's adapter stays in the array until the page is built again and replaces it.
     */
    private final SparseArray<RecyclerView.Adapter> mAdapterSparseArray = new SparseArray<>();

    public OtherEpisodesPagerAdapter(OtherEpisodesPresenter otherEpisodesPresenter, Resources resources) {
        this.mOtherEpisodesPresenter = otherEpisodesPresenter;
        this.mResources = resources;
    }

    @Override
    public int getCount() {
        return mOtherEpisodesPresenter.getPagesCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView rv = (RecyclerView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_other_episodes_player_page, container, false);
        rv.setLayoutManager(new WrapLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        rv.setHasFixedSize(true);
        RecyclerView.Adapter adapterOtherEpisodes = new OtherEpisodesPlayerAdapter(mOtherEpisodesPresenter, position);
        rv.setAdapter(adapterOtherEpisodes);
        rv.setItemAnimator(null);
        // Each new page starts scrolled to the presenter's current episode within that block.
        rv.scrollToPosition(mOtherEpisodesPresenter.getCurrentEpisodeInBlock(position));
        mAdapterSparseArray.put(position, adapterOtherEpisodes);
        container.addView(rv);
        return rv;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mOtherEpisodesPresenter.getPageTitle(mResources, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every block's page that was instantiated is refreshed.
     */
    @Override
    public void onOtherEpisodesChanged(Video[][] blocks, int currentBlock) {
        // The loop runs over the block indices of the array; a block whose page was never built
        // has no stored adapter and is skipped by the overload.
        for (int block = 0; block < blocks.length; block++) {
            onOtherEpisodesChanged(block);
        }
    }

    public void onOtherEpisodesChanged(int block) {
        final RecyclerView.Adapter adapter = mAdapterSparseArray.get(block);
        // The adapter is null when the page for this block has never been instantiated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
