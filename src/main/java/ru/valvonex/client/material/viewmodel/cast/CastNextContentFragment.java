/*
 * Shows a collapsible panel that offers the next content on a cast device, with a title, a
 * thumbnail and play-next and stop-next buttons. It starts collapsed once its view is created, and
 * show and hide expand or collapse it through the base class. applyTitle and applyImage fill it
 * from the presenter, and button clicks go back to the CastNextContentPresenter. The skip and
 * settings loader callbacks do nothing here.
 */
package ru.valvonex.client.material.viewmodel.cast;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CastNextContentLayoutBinding;
import ru.valvonex.client.material.presenterimpl.cast.nextcontent.CastNextContentPresenter;
import ru.valvonex.client.material.presenterimpl.cast.nextcontent.CastNextContentPresenterImpl;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public class CastNextContentFragment extends CastBaseFragment<CastNextContentPresenter, CastNextContentLayoutBinding> {

    @SuppressWarnings("deprecation")
    @NonNull
    public static CastNextContentFragment newInstance() {
        return new CastNextContentFragment();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //start collapsed until show() expands the view
        collapse(0);
        setClickListeners();
    }

    private void setClickListeners() {
        // One listener serves both buttons and tells them apart by view id.
        mLayoutBinding.playNext.setOnClickListener(mOnClickListener);
        mLayoutBinding.stopNext.setOnClickListener(mOnClickListener);
    }

    @Override
    public void hide() {
        collapse(0);
    }

    @Override
    public void show() {
        // Only show passes a nonzero argument; hide and the starting state both collapse with 0.
        expand(600);
    }

    @Override
    public void hideSkipButton() {

    }

    @NonNull
    @Override
    protected CastNextContentPresenter getPlayerViewPresenter(final Bundle savedInstanceState) {
        // mOnClickListener casts mPlayerViewPresenter to CastNextContentPresenter, which this
        // return value satisfies.
        return new CastNextContentPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cast_next_content_layout;
    }

    @Override
    public void applyTitle(final CharSequence title) {
        mLayoutBinding.title.setText(title);
    }

    @Override
    public void applyImage(final String url) {
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mLayoutBinding.thumbnail);
        ImageFetcher.getInstance().loadImage(url, callback);
    }

    private final View.OnClickListener mOnClickListener = v -> {
        final int id = v.getId();
        // Clicks on views with other ids do nothing.
        if (id == R.id.play_next) {
            ((CastNextContentPresenter) mPlayerViewPresenter).onPlayNextButton();
        } else if (id == R.id.stop_next) {
            ((CastNextContentPresenter) mPlayerViewPresenter).onStopNextButton();
        }
    };

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The listeners are set again after the base handling, as in onViewCreated, so the buttons
        // of the current mLayoutBinding keep them.
        setClickListeners();
    }

    @Override
    public void showSkipButton(final DescriptorSkipType skipType, final boolean showSecondButton) {
        // Пустой метод
    }

    @Override
    public void showSettingsLoader() {
        // Пустой метод
    }

    @Override
    public void hideSettingsLoader() {
        // Пустой метод
    }

}
