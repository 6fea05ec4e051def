/*
 * Renders the content bundle screen: a title, a description, two optional buttons, a background
 * image and a scrolling list of features. ContentBundleState emissions arrive through
 * subscribeToScreenStates and are written into the layout and the features adapter. Taps on the
 * three buttons become screen events for ContentBundleScreenPresenter, the presenter class this
 * screen names. The adapter and the scroll-state Bundle belong to the screen object, not to a
 * view, so they outlive view re-inflation and stop/start cycles; onStop saves the scroll position
 * and onStart restores it.
 */
package ru.valvonex.client.screensimpl.contentbundle;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.contentbundle.adapter.ContentBundleFeaturesAdapter;
import ru.valvonex.client.screensimpl.contentbundle.event.ContentBundleAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.contentbundle.event.ContentBundleDefaultButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ContentBundleState;
import ru.valvonex.screencontentbundle.R;
import ru.valvonex.screencontentbundle.databinding.ContentBundleScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class ContentBundleScreen extends BaseScreen<ContentBundleScreenLayoutBinding> {

    /**
     * Minimum background image height in pixels, read again from resources on every inflation.
     */
    public int mBgImageMinSize;
    /**
     * The resource integer divided by 100, so a resource value of 40 gives 0.4.
     */
    public float mBgImageHeightProportion;

    /**
     * Created once in the constructor and reused across inflations, so features applied earlier
     * stay in the list.
     */
    public final ContentBundleFeaturesAdapter mAdapter;
    /**
     * Holds the list's scroll position from onStop until the next onStart.
     */
    public final Bundle mScrollState = new Bundle();

    public ContentBundleScreen() {
        mAdapter = new ContentBundleFeaturesAdapter(getAutoSubscriptionProvider());
    }

    @Override
    public void onStart() {
        ViewUtils.applyAdapter(getLayoutBinding().features, mAdapter);
        ViewUtils.restoreScrollPosition(getLayoutBinding().features, mScrollState);
    }

    @Override
    public void onStop(boolean leaveApp) {
        // The position is saved first, while the list still holds its items; only then are the
        // view holders released and the background bitmap cleared.
        ViewUtils.saveScrollPosition(getLayoutBinding().features, mScrollState);
        ViewUtils.fireRecycleViewHolders(getLayoutBinding().features);
        ApplyImageToViewCallback.clearBitmapAndRecycle(getLayoutBinding().bgImage);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.content_bundle_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return ContentBundleScreenPresenter.class;
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> observable) {
        // Only ContentBundleState emissions pass the filter, and for each one the title is set
        // before the layout is filled, since doOnNext callbacks run in the order they are chained.
        return new Observable[]{
                observable
                        .ofType(ContentBundleState.class)
                        .doOnNext(this::setTitle)
                        .doOnNext(this::applyContentBundle)
        };
    }

    @Override
    public void onViewInflated(@NonNull ContentBundleScreenLayoutBinding layoutBinding,
                                  @Nullable ContentBundleScreenLayoutBinding prevLayoutBinding) {
        final Resources resources = layoutBinding.getRoot().getResources();
        mBgImageMinSize = resources.getDimensionPixelSize(R.dimen.content_bundle_min_bg_image_height);
        // Dividing by 100f keeps the fraction; integer division by 100 would turn 40 into 0.
        mBgImageHeightProportion = resources.getInteger(R.integer.content_bundle_bg_image_height_proportion) / 100f;

        layoutBinding.closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        layoutBinding.accentButton.setOnClickListener(v -> fireEvent(new ContentBundleAccentButtonClickEvent()));
        layoutBinding.defaultButton.setOnClickListener(v -> fireEvent(new ContentBundleDefaultButtonClickEvent()));

        // On the first inflation the shared adapter is set directly; on a re-inflation the old and
        // new lists are handed to ViewUtils.switchAdapter instead.
        if (prevLayoutBinding == null) {
            layoutBinding.features.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(prevLayoutBinding.features, layoutBinding.features);
        }
    }

    @Override
    public void onViewDestroy(@NonNull ContentBundleScreenLayoutBinding layoutBinding) {
        //nop
    }

    private void applyContentBundle(ContentBundleState screenState) {
        // A state without a contentBundle leaves the whole layout as an earlier state left it.
        if (screenState.contentBundle != null) {
            //text
            getLayoutBinding().title.setText(screenState.contentBundle.title);
            getLayoutBinding().text.setText(screenState.contentBundle.description);

            //buttons
            getLayoutBinding().accentButton.setText(screenState.contentBundle.buttonTextAccent);
            getLayoutBinding().defaultButton.setText(screenState.contentBundle.buttonTextDefault);

            // A button whose text is null or empty is hidden with GONE, so it takes no space; a
            // buttonTextAccent of "" hides the accent button and leaves the default one as it is.
            getLayoutBinding().accentButton.setVisibility(
                    TextUtils.isEmpty(screenState.contentBundle.buttonTextAccent) ? View.GONE : View.VISIBLE);
            getLayoutBinding().defaultButton.setVisibility(
                    TextUtils.isEmpty(screenState.contentBundle.buttonTextDefault) ? View.GONE : View.VISIBLE);

            //adapter
            mAdapter.apply(screenState.contentBundle.features);
        }
    }

}
