/*
 * Previews loading placeholders. The constructor gives each of four lists its own
 * UiKitLoadingAdapter with a count of 10 and one animated stub type each: slim poster, slim thumb,
 * broad poster and broad thumb. onDetach passes null to ViewUtils.applyAdapter for the same four
 * lists, while onStart and onStop do nothing.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.client.screens.adapter.UiKitLoadingAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleStubLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public final class ExampleStubPage extends BaseTabPage<ExampleStubLayoutBinding> {

    public ExampleStubPage(final Context context) {
        super(context);

        // Each list gets a separate adapter instance, so no adapter is shared between lists.
        mLayoutBinding.stubSlimPosters.setAdapter(new UiKitLoadingAdapter(10, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM));
        mLayoutBinding.stubSlimThumbs.setAdapter(new UiKitLoadingAdapter(10, RecyclerViewTypeImpl.STUB_SLIM_THUMB_ANIM));
        mLayoutBinding.stubBroadPosters.setAdapter(new UiKitLoadingAdapter(10, RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM));
        mLayoutBinding.stubBroadThumbs.setAdapter(new UiKitLoadingAdapter(10, RecyclerViewTypeImpl.STUB_BROAD_THUMB_ANIM));
    }

    @Override
    public String getTitle() {
        return "Stub";
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_stub_layout;
    }

    @Override
    public void onStart() {
        // Empty
    }

    @Override
    public void onStop() {
        // Empty
    }

    @Override
    public void onDetach() {
        // All four lists filled in the constructor are covered here, in a different order than
        // they were set up.
        ViewUtils.applyAdapter(mLayoutBinding.stubSlimPosters, null);
        ViewUtils.applyAdapter(mLayoutBinding.stubBroadThumbs, null);
        ViewUtils.applyAdapter(mLayoutBinding.stubBroadPosters, null);
        ViewUtils.applyAdapter(mLayoutBinding.stubSlimThumbs, null);
    }

}
