/*
 * Binds recommendation item states to list rows that all share one layout, and turns row clicks
 * and row subscriptions into screen events. The adapter takes each row's id from its state and
 * gives every row the same view type. Each row holder binds its state, clears the image when
 * recycled, and fires click events that carry the row's position at click time. Its subscription
 * callbacks return three observables over a shared event stream. These update the title text, the
 * title color and the video frame color. They also announce the row's surface on subscribe and
 * send null on dispose.
 */
package ru.valvonex.client.screensimpl.testexample.adapter;

import android.graphics.Color;
import android.view.SurfaceView;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.screensimpl.testexample.TestScreenPresenter;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.screentest.R;
import ru.valvonex.screentest.databinding.TestScreenAdapterItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.Tracer;

public class TestScreenRecommendAdapter extends
        BaseSubscriableAdapter<TestScreenPresenter.RecommendsItemState,
                TestScreenAdapterItemBinding,
                SubscribableScreenViewHolder<TestScreenAdapterItemBinding, TestScreenPresenter.RecommendsItemState>> {

    public TestScreenRecommendAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public long getUniqueItemId(
            int position,
            TestScreenPresenter.RecommendsItemState recommendsItemState,
            TestScreenPresenter.RecommendsItemState[] items)
    {
        // The id comes from the state's uniqueId, not from the position, so two states with the
        // same uniqueId get the same id.
        return recommendsItemState.uniqueId;
    }

    /**
     * Position, state and items are ignored: every row gets one view type built from the item
     * layout and 0.
     */
    @Override
    public RecyclerViewType getItemRecyclerViewType(
            int position,
            TestScreenPresenter.RecommendsItemState recommendsItemState,
            TestScreenPresenter.RecommendsItemState[] items)
    {
        // если бы был контейгнер с разными типами контнета, то тут бы пришлось применять
        // switch what-to-present
        return new CustomRecyclerViewType(R.layout.test_screen_adapter_item, 0);
    }

    @Override
    public SubscribableScreenViewHolder<TestScreenAdapterItemBinding, TestScreenPresenter.RecommendsItemState> createLayoutBindingViewHolder(
            RecyclerViewType recyclerViewType, ViewDataBinding binding)
    {
        // The cast holds because getItemRecyclerViewType only returns the item layout type; any
        // other binding class would fail with ClassCastException.
        return new TestItemHolder((TestScreenAdapterItemBinding) binding);
    }

    /**
     * Row holder that binds one RecommendsItemState, frees the row's image on recycle, and reports
     * clicks and surface changes through the bus.
     */
    static final class TestItemHolder extends SubscribableScreenViewHolder<TestScreenAdapterItemBinding,
                                                    TestScreenPresenter.RecommendsItemState> {

        private TestItemHolder(TestScreenAdapterItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindState(TestScreenAdapterItemBinding layoutBinding, TestScreenPresenter.RecommendsItemState state) {
            ((TestScreenAdapterItemBinding)layoutBinding).setState((TestScreenPresenter.RecommendsItemState) state);
        }

        @Override
        public void recycleViews(TestScreenAdapterItemBinding layoutBinding) {
            final TestScreenAdapterItemBinding binding = (TestScreenAdapterItemBinding)layoutBinding;
            // Clears the image view through the image-fetcher helper when the row's views are
            // recycled, so the reused row starts without the previous item's image.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.imageView2);
        }

        @Override
        public void createClicksCallbacks(TestScreenAdapterItemBinding layoutBinding) {
            final TestScreenAdapterItemBinding binding = (TestScreenAdapterItemBinding)layoutBinding;
            // getCurrPos is read when the click happens, not when the listener is set, so a reused
            // row reports the position it shows now.
            binding.imageView2.setOnClickListener(view -> getBus().fireEvent(new ItemClickScreenEvent(getCurrPos())));
            // The title click also carries this row's SurfaceView, so the receiver gets the
            // surface belonging to the clicked item.
            binding.title.setOnClickListener(view -> getBus().fireEvent(new ItemTitleClickScreenEvent(getCurrPos(), binding.surface)));
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            // Maps the shared event stream to three observables. The first keeps only the
            // RecommendsItemState whose position equals this row's current position and sets its
            // title. The second has no position filter, so every row turns its title red when a
            // SwitchState is checked and blue otherwise. The third starts with DEFAULT, which
            // passes the same filter as later events. It lets through playback for this row or
            // with pos -1, which matches every row, and paints the video frame with its color. On
            // subscribe it fires ItemSurfaceScreenEvent with the row's surface, and on dispose
            // with null.
            return obs -> new Observable[] {
                    obs.ofType(TestScreenPresenter.RecommendsItemState.class)
                       .filter(state -> state.position == getCurrPos())
                       .map(state -> state.title)
                       .doOnNext(title -> {
                           // Only the row currently at position 8 logs a call stack, here with the
                           // title and below on dispose, complete and subscribe.
                           if(getCurrPos() == 8) Tracer.logCallStack(title);
                       })
                       .doOnNext(((TestScreenAdapterItemBinding)LayoutBinding).title::setText)
                       .doOnDispose(() -> {
                           if(getCurrPos() == 8) Tracer.logCallStack("dispose");
                       })
                       .doOnComplete(()-> {
                           if(getCurrPos() == 8) Tracer.logCallStack("complete");
                       })
                       .doOnSubscribe(disp -> {
                           if(getCurrPos() == 8) Tracer.logCallStack("subscribe");
                       })
                    ,

                    obs.ofType(TestScreenPresenter.SwitchState.class)
                       .map(state -> state.checked)
                       .doOnNext(checked ->
                               ((TestScreenAdapterItemBinding)LayoutBinding).title.setTextColor(checked ? Color.RED : Color.BLUE)),

                    obs.ofType(TestScreenPresenter.RecommendsItemStatePlayback.class)
                       .startWithItem(TestScreenPresenter.RecommendsItemStatePlayback.DEFAULT)
                       .filter(playback -> getCurrPos() == playback.pos || playback.pos == -1)
                       .doOnNext(playback -> {
                           ((TestScreenAdapterItemBinding)LayoutBinding).videoFrame.setBackgroundColor(playback.color);
                       })
                       .doOnDispose(() -> getBus().fireEvent(new ItemSurfaceScreenEvent(getCurrPos(), null)))
                       .doOnSubscribe(x -> getBus().fireEvent(new ItemSurfaceScreenEvent(getCurrPos(), ((TestScreenAdapterItemBinding)LayoutBinding).surface)))
            };
        }
    }


    /**
     * Fired when a row's image is clicked, with the row's position at that moment.
     */
    public static class ItemClickScreenEvent extends ScreenEvent {

        @Value public int mPosition;

        public ItemClickScreenEvent(int position) {
            mPosition = position;
        }
    }

    /**
     * Fired when a row's title is clicked, with the row's position and its SurfaceView.
     */
    public static class ItemTitleClickScreenEvent extends ScreenEvent {

        @Value  public int mPosition;
        @Value  public SurfaceView mSurfaceView;

        public ItemTitleClickScreenEvent(int position, SurfaceView surfaceView) {
            mPosition = position;
            mSurfaceView = surfaceView;
        }
    }

    /**
     * Fired when a row's playback stream is subscribed, with the row's surface, and when it is
     * disposed, with a null surface for the same position.
     */
    public static class ItemSurfaceScreenEvent extends ScreenEvent {

        @Value public int mPosition;
        @Value public SurfaceView mSurfaceView;

        public ItemSurfaceScreenEvent(int position, SurfaceView surfaceView) {
            mPosition = position;
            mSurfaceView = surfaceView;
        }
    }
}
