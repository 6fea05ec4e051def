/*
 * Shows a collection's contents as horizontally paged movie pages, with the injected presenter
 * delivering items through addContent. While started, the fragment mutes the music stream and
 * keeps the screen on, and it undoes both on stop. A page-change listener tracks the current
 * position, moves the selected state between child pages and forwards manual swipes to the page
 * being left as left or right clicks. It also updates the arrows and, after a 500 ms pause on the
 * last page, asks the presenter to load more. newInstance stores the collection in the arguments,
 * and initializeDaggerComponent reads it back to build the presenter's module.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.WindowManager;

import java.lang.reflect.Field;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentSlidingMovieDetailBinding;
import ru.valvonex.client.tv.di.sliding.DaggerSlidingMovieComponent;
import ru.valvonex.client.tv.di.sliding.SlidingMovieModule;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.sliding.SlidingMovieView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.utils.ViewPagerScroller;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class SlidingMovieFragment extends BaseTvFragment implements SlidingMovieView {
    /**
     * Argument key that newInstance writes the collection under and initializeDaggerComponent
     * reads it from.
     */
    private static final String KEY_COLLECTION_INFO = "key_collection_info";

    /**
     * Filled by the Dagger inject call in initializeDaggerComponent; onAttachView then links it
     * back to this view.
     */
    public SlidingMoviePresenter mSlidingMoviePresenter;

    /**
     * Page currently marked selected, kept in step with mCurrentPosition by addContent and
     * onPageSelected and cleared on detach.
     */
    private ViewPagerFragment mSelectedFragment;
    private AudioManager mAudioManager;
    private SlidingPageAdapter mPageAdapter;

    /**
     * Size of the latest contents array; showArrows compares the position against it to detect the
     * last page.
     */
    private int mCatalogCount;
    private int mCurrentPosition;
    /**
     * Music volume read on start; when it is zero, neither start nor stop touches the stream.
     */
    private int mCurrentVolume;
    /**
     * When false, the last page hides its right arrow.
     */
    private boolean mCanLoadElse;
    /**
     * Set by selectNextPage so the next onPageSelected does not treat the move as a user click.
     */
    private boolean mIsAutoScroll;

    /**
     * Each page change cancels and reposts this, so a burst of swipes collapses into one check 500
     * ms after the last swipe. It loads only if the pager is still on the last page at that
     * moment.
     */
    private final Runnable mLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPosition == mPageAdapter.getCount() - 1) {
                mSlidingMoviePresenter.loadMore();
            }
        }
    };

    @Override
    public void onCreateView(ViewDataBinding layoutBinding) {

        FragmentSlidingMovieDetailBinding binding = (FragmentSlidingMovieDetailBinding) layoutBinding;

        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Prefetch is enabled only when the codec supports more than two concurrent instances,
        // e.g. 3 or more; the flag is passed to every page.
        final boolean isPrefetchMode = DeviceUtils.getCodecMaxSupportedInstances() > 2;

        mPageAdapter = new SlidingPageAdapter(getChildFragmentManager(), isPrefetchMode);
        // If the reflection fails, the error is logged and the pager keeps its default scroller.
        try {
            // Swap the pager's private scroller for a custom one via reflection
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller.SmoothScroller scroller = new ViewPagerScroller.SmoothScroller(getContext());

            mScroller.set(((FragmentSlidingMovieDetailBinding) mLayoutBinding).viewPager, scroller);

        } catch (Exception e) {
            L.e(e);
        }

        binding.viewPager.setAdapter(mPageAdapter);
        // Keeps one page on each side alive, so the current page and its neighbours are the ones
        // the adapter registers.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public static SlidingMovieFragment newInstance(CollectionInfo collectionInfo) {

        final Bundle args = new Bundle();
        // Written under the collection's runtime class; initializeDaggerComponent reads it back as
        // CollectionInfo.
        PersistCache.writeToArgs(collectionInfo, args, collectionInfo.getClass(), KEY_COLLECTION_INFO);

        SlidingMovieFragment fragment = new SlidingMovieFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {

        final SlidingMovieModule slidingMovieModule = new SlidingMovieModule(PersistCache
                .readFromArgs(getArguments(), KEY_COLLECTION_INFO, CollectionInfo.class));

        DaggerSlidingMovieComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .slidingMovieModule(slidingMovieModule)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_sliding_movie_detail;
    }

    @Override
    public void onAttachView() {
        mSlidingMoviePresenter.mView = this;
    }

    @Override
    public void onStartInner() {
        // Mute the music stream while the fragment is visible
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Mutes only when the volume is non-zero, the API is 21+ and the volume is not fixed; API
        // 23+ uses ADJUST_MUTE and older versions use setStreamMute.
        if (mCurrentVolume != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !mAudioManager.isVolumeFixed()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }
        setKeepScreenOn(true);

        // Re-selects the remembered page so it resumes after a stop.
        if (mSelectedFragment != null) {
            mSelectedFragment.onSelected(true);
        }

        mSlidingMoviePresenter.onStart();

        mPageAdapter.onStart();
    }

    @Override
    public void onStopInner() {
        // Same condition as start, using the saved volume; after unmuting, the saved level is set
        // back explicitly.
        if (mCurrentVolume != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !mAudioManager.isVolumeFixed()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
        }
        setKeepScreenOn(false);

        if (mSelectedFragment != null) {
            mSelectedFragment.onSelected(false);
        }

        // Disposed here and restarted by onStart in onStartInner, so each start/stop pair runs one
        // presenter session.
        mSlidingMoviePresenter.dispose();

        mPageAdapter.onStop();
    }

    @Override
    public void onDetachView() {
        // Every registered page gets onDetach; clearing the selection means a later addContent
        // selects afresh.
        mSlidingMoviePresenter.unbind();

        mPageAdapter.onDetach();
        mSelectedFragment = null;
    }

    @Override
    public boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public void addContent(LocalCollectionInfo collectionInfo) {
        // Replaces rather than appends: the count, the flag and the adapter list all come from
        // this call's contents.
        mCatalogCount = collectionInfo.mContents.length;
        mCanLoadElse = collectionInfo.mCanLoadElse;

        mPageAdapter.addContents(collectionInfo.mContents);

        // The page at mCurrentPosition must already be instantiated, because onSelected is called
        // on it without a null check.
        mSelectedFragment = mPageAdapter.getRegisteredFragment(mCurrentPosition);
        mSelectedFragment.onSelected(true);

        showArrows(mCurrentPosition);
    }

    /**
     * Advances one page and wraps from the last page to the first, e.g. with 5 pages, position 4
     * goes to 0. The flag is set before the move so the listener skips click forwarding.
     */
    public void selectNextPage() {
        mIsAutoScroll = true;

        if (mCurrentPosition != mPageAdapter.getCount() - 1) {
            ((FragmentSlidingMovieDetailBinding) mLayoutBinding).viewPager.setCurrentItem(mCurrentPosition + 1);
        } else {
            ((FragmentSlidingMovieDetailBinding) mLayoutBinding).viewPager.setCurrentItem(0);
        }
    }

    /**
     * Hides the left arrow on the first page, and hides the right arrow on the last page only when
     * nothing more can load. E.g. with 5 items at position 4 and no more to load, only the left
     * arrow shows. With a single item, the first-page branch wins and the right arrow shows.
     */
    private void showArrows(int position) {
        if (position == 0) {
            ViewUtils.setViewVisible(((FragmentSlidingMovieDetailBinding) mLayoutBinding).arrowLeft, false);
            ViewUtils.setViewVisible(((FragmentSlidingMovieDetailBinding) mLayoutBinding).arrowRight, true);
        } else if (position == (mCatalogCount - 1) && !mCanLoadElse) {
            ViewUtils.setViewVisible(((FragmentSlidingMovieDetailBinding) mLayoutBinding).arrowLeft, true);
            ViewUtils.setViewVisible(((FragmentSlidingMovieDetailBinding) mLayoutBinding).arrowRight, false);
        } else {
            ViewUtils.setViewVisible(((FragmentSlidingMovieDetailBinding) mLayoutBinding).arrowLeft, true);
            ViewUtils.setViewVisible(((FragmentSlidingMovieDetailBinding) mLayoutBinding).arrowRight, true);
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private void setKeepScreenOn(final boolean enable) {
        final Activity activity = getActivity();

        if (activity != null) {
            if (enable) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Order matters: click forwarding reads the old position and old selected page before they are
     * replaced below.
     */
    final class MyOnPageChangeListener extends SimpleViewPagerListener {
        @Override
        public void onPageSelected(int position) {
            showArrows(position);

            if (!mIsAutoScroll) {
                if (mSelectedFragment != null) {
                    // Moving to a higher index counts as right and anything else as left, e.g. 2→3
                    // is right and 3→2 is left.
                    if (mCurrentPosition < position) {
                        mSelectedFragment.onRightButtonClick();
                    } else {
                        mSelectedFragment.onLeftButtonClick();
                    }
                }
            } else {
                // The auto-scroll flag covers exactly one page change.
                mIsAutoScroll = false;
            }

            mCurrentPosition = position;
            if (mSelectedFragment != null) {
                mSelectedFragment.onSelected(false);
            }
            mSelectedFragment = mPageAdapter.getRegisteredFragment(position);
            mSelectedFragment.onSelected(true);

            // Removing first ensures only one pending load check exists.
            ThreadUtils.removeUiCallback(mLoadMoreRunnable);
            ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mLoadMoreRunnable, 500L);
        }
    }
}
