/*
 * Android TV fragment that plays one TV channel and switches between three overlays inside one
 * layout binding: player controls, a program guide and a subscription landing. The
 * TvChannelPresenter drives it through the TvChannelView callbacks (tabs, channel strip, cast
 * info, program days and items, landing channels), while the fragment turns clicks, focus changes
 * and Back presses into visibility changes and presenter calls. onStartInner wires listeners and
 * starts playback, and onStopInner removes what it added, so the two are meant to run in pairs.
 * One Runnable, posted with a delay on the main-thread handler, hides the player controls five
 * seconds after the latest interaction.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitFragmentTvChannelBinding;
import ru.valvonex.client.tv.di.tvchannels.DaggerTvChannelComponent;
import ru.valvonex.client.tv.di.tvchannels.TvChannelModule;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.TvChannelView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.WrapGridLayoutManager;
import ru.valvonex.uikit.WrapLinearLayoutManager;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class TvChannelFragment extends BaseTvFragment implements TvChannelView, BackPressHandler {

    /**
     * Channel passed to newInstance and handed to initPlayback in onStartInner; it stays null when
     * the public no-argument constructor is used.
     */
    private TvChannel mChannel;
    private UiKitButton mAboutSubscription;
    private UiKitButton mGoToSubscription;
    private WrapLinearLayoutManager mLinearLayoutManager;
    /**
     * Horizontal manager for the channel strip, created in onStartInner; setListPosition and the
     * focus handler in setupChannelsList scroll and search through it.
     */
    WrapLinearLayoutManager mChannelsManager;
    /**
     * Not assigned anywhere in this class; initializeDaggerComponent's inject(this) is the only
     * source shown, and the lifecycle and view callbacks dereference it without a null check.
     */
    public TvChannelPresenter mTvChannelPresenter;
    /**
     * Held in a final field so the exact instance added to the tab layout in onStartInner can be
     * removed in onStopInner; a new method reference made at removal time would not match the one
     * in the list. Any tab focus change restarts the hide timer.
     */
    private final UiKitTabLayout.OnTabItemFocusChangeListener mTabFocusListener = this::hidePlayerControlsWithDelay;

    /**
     * Runs five seconds after being posted, possibly after the view is gone, which is why it
     * checks the binding for null before hiding the controls.
     */
    private final Runnable mHidePlayerControls = () -> {
        if (mLayoutBinding != null) {
            ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.uikit_fragment_tv_channel;
    }

    public TvChannelFragment() {
    }

    @Override
    public void onCreateView(final ViewDataBinding inflatedView) {
    }

    @Override
    public void onAttachView() {
        // Gives the presenter its view reference; onDetachView undoes this with unbind.
        mTvChannelPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mTvChannelPresenter.unbind();
        // Resets the root background, which showLanding may have replaced with the landing image.
        mBaseBinding.rootView.setBackgroundColor(requireContext().getResources().getColor(R.color.metz));
    }

    @Override
    public void onStartInner() {
        // Presenter setup runs before the player view is bound and well before initPlayback at the
        // end of this method.
        mTvChannelPresenter.initialize(null);
        mTvChannelPresenter.bindPlayerView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerView);
        mAboutSubscription = ((UikitFragmentTvChannelBinding) mLayoutBinding).landing.findViewById(R.id.about_subscription);
        mGoToSubscription = ((UikitFragmentTvChannelBinding) mLayoutBinding).landing.findViewById(R.id.subscription);
        mLinearLayoutManager = new WrapLinearLayoutManager(getActivity(),
                WrapLinearLayoutManager.VERTICAL, false) {
            // Overrides D-pad focus in the program list: Down goes to the next adapter position,
            // so from item 3 to item 4, when that row is laid out. A null result, for any other
            // direction or when the next row has no view, leaves the decision to the normal focus
            // search.
            @Override
            public View onInterceptFocusSearch(final View focused, final int direction) {
                int currentFocusedPosition = getPosition(focused);
                int itemCount = getItemCount();
                return direction == View.FOCUS_DOWN ? findViewByPosition(currentFocusedPosition + 1) : null;
            }
        };

        mChannelsManager = new WrapLinearLayoutManager(getActivity(), WrapLinearLayoutManager.HORIZONTAL, false);


        ((UikitFragmentTvChannelBinding) mLayoutBinding).showProgramLayout.setOnClickListener(v -> {
            // Opening the guide hides the controls and makes the player unfocusable, so D-pad
            // focus cannot fall back onto it; handleBackPressed makes it focusable again.
            ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
            ViewUtils.showView(((UikitFragmentTvChannelBinding) mLayoutBinding).programLayout);
            ((UikitFragmentTvChannelBinding) mLayoutBinding).playerView.setFocusable(false);
            ((UikitFragmentTvChannelBinding) mLayoutBinding).playerView.setFocusableInTouchMode(false);
        });

        ((UikitFragmentTvChannelBinding) mLayoutBinding).playerView.setOnClickListener(v -> {
            // While the guide is open a click on the player does nothing; otherwise the controls
            // appear, focus moves to the category tabs and the hide timer starts.
            if (!ViewUtils.isVisible(((UikitFragmentTvChannelBinding) mLayoutBinding).programLayout)) {
                ViewUtils.showView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
                ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories.requestFocus();
                hidePlayerControlsWithDelay();
            }
        });

        mAboutSubscription.setOnClickListener(v -> mTvChannelPresenter.showSubscriptionLanding());
        mGoToSubscription.setOnClickListener(v -> mTvChannelPresenter.showSubscriptionLanding());
        UiKitTabLayout tvCategories = ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories;
        UiKitTabLayout.OnTabItemFocusChangeListener listener = mTabFocusListener;
        // The tab layout's listener list may still be null, so it is created before adding. The
        // listener is removed again in onStopInner.
        if (tvCategories.mTabItemFocusChangeListeners == null) {
            tvCategories.mTabItemFocusChangeListeners = new ArrayList<>();
        }
        tvCategories.mTabItemFocusChangeListeners.add(listener);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories.setOnTabClickListener(
                position -> setListPosition(mTvChannelPresenter.getChannelPosition(position)));

        // Playback starts only after every listener above is in place; mChannel is null here if
        // the fragment came from the public constructor.
        mTvChannelPresenter.initPlayback(mChannel);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).playerView.requestFocus();
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories.setFocusOnSelectedTab(true);
    }

    @Override
    public void onStopInner() {
        mTvChannelPresenter.dispose();
        // Drops a pending hide so it cannot fire after stop, then removes the tab listener that
        // onStartInner added.
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mHidePlayerControls);
        UiKitTabLayout tvCategories = ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories;
        if (tvCategories.mTabItemFocusChangeListeners != null) {
            tvCategories.mTabItemFocusChangeListeners.remove(mTabFocusListener);
        }
    }

    @Override
    public void initTabs(final String[] titles) {
        // Tabs are built only while the layout has none, so repeated calls from the presenter do
        // not add duplicate tabs.
        if (((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories.getTabAt(0) == null) {
            UiKitTabTvBehaviour.setupWithoutViewPager(titles, ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories);
        }
    }

    @Override
    public void setChannel(final String title) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvChannelName.setText(title);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).programChannelName.setText(title);
    }

    @Override
    public void setCurrentCastInfo(final String name, final String timeAndGenre, final int progress) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCastName.setText(name);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCastTimeGenre.setText(timeAndGenre);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCastProgress.setProgress(progress);
    }

    @Override
    public void setNextCastInfo(final String name, final String timeAndGenre) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvNextCastName.setText(name);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvNextCastTimeGenre.setText(timeAndGenre);
    }

    @Override
    public void setupChannelsList(final List<TvChannel> arr) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvChannelsList.setLayoutManager(mChannelsManager);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvChannelsList.setAdapter(new TvChannelAdapter(arr, getActivity().getLayoutInflater(), mTvChannelPresenter));
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvChannelsList.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            // On gaining focus the strip is aligned so its first visible channel sits at the start
            // edge; 50 ms later, once the scroll has had time to lay out, that channel's view
            // takes focus. Losing focus does nothing.
            setListPosition(mChannelsManager.findFirstVisibleItemPosition());
            ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // focus the first visible channel once the list has scrolled
                    if (mLayoutBinding != null) {
                        View view = mChannelsManager.findViewByPosition(mChannelsManager.findFirstVisibleItemPosition());
                        // findViewByPosition gives null when that row has no view yet; focus then
                        // stays on the list itself.
                        if (view != null) {
                            view.requestFocus();
                        }
                    }
                }
            }, 50);
        });
        // Initial scroll puts the presenter's current channel at the start of the strip.
        setListPosition(mTvChannelPresenter.getCurrentChannelPosition());
    }

    @Override
    public void initProgramDays(final String[] strings) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).programDaysList.setLayoutManager(
                new WrapLinearLayoutManager(getActivity(), WrapLinearLayoutManager.VERTICAL, false));
        ((UikitFragmentTvChannelBinding) mLayoutBinding).programDaysList.setAdapter(new TvCastDateAdapter(strings, getActivity().getLayoutInflater(), mTvChannelPresenter));
    }

    /**
     * The scroll target is the current program's index plus the visible span minus two. With the
     * current program at 10 and rows 0 to 5 visible, the target is 10 + 5 - 0 - 2 = 13. Right
     * after setAdapter no rows may be laid out; both find calls then return -1, the span cancels
     * out and the target is 8.
     */
    @Override
    public void initProgramItems(final TvCast[] tvCasts) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).programItemList.setLayoutManager(mLinearLayoutManager);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).programItemList.setAdapter(new TvCastItemAdapter(tvCasts, mTvChannelPresenter, getActivity().getLayoutInflater()));
        ((UikitFragmentTvChannelBinding) mLayoutBinding).programItemList.scrollToPosition(
                mTvChannelPresenter.getCurrentProgramPosition(mTvChannelPresenter.getCurrentDayTag())
                        + mLinearLayoutManager.findLastVisibleItemPosition() - mLinearLayoutManager.findFirstVisibleItemPosition() - 2);
    }

    @Override
    public void initLandingItems(final TvChannel[] tvChannels) {
        // Landing channels are shown three per row in a vertical grid; the list view is looked up
        // inside the landing view on every call.
        WrapGridLayoutManager manager = new WrapGridLayoutManager(getActivity(), 3,
                GridLayoutManager.VERTICAL, false);
        UiKitRecyclerView mChannelsList =
                ((UikitFragmentTvChannelBinding) mLayoutBinding).landing.findViewById(R.id.landing_channels_list);
        mChannelsList.setLayoutManager(manager);
        ViewUtils.applyAdapter(mChannelsList, new TvChannelLandingAdapter(tvChannels, getActivity().getLayoutInflater()));
    }

    @Override
    public void setProgress(final int progress) {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCastProgress.setProgress(progress);
    }

    @Override
    public boolean handleBackPressed() {
        ((UikitFragmentTvChannelBinding) mLayoutBinding).playerView.setFocusable(true);
        ((UikitFragmentTvChannelBinding) mLayoutBinding).playerView.setFocusableInTouchMode(true);
        // Focusability is restored before either branch. Back closes one layer per press: visible
        // controls are just hidden; an open guide is closed, the controls are shown with the hide
        // timer restarted and focus goes to the tabs. Returning false when neither is visible
        // leaves Back to the caller.
        if (ViewUtils.isVisible(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls)) {
            ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
            return true;
        } else if (ViewUtils.isVisible(((UikitFragmentTvChannelBinding) mLayoutBinding).programLayout)) {
            hidePlayerControlsWithDelay();
            ViewUtils.showView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
            ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).programLayout);
            ((UikitFragmentTvChannelBinding) mLayoutBinding).tvCategories.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public void initializeDaggerComponent() {
        // Builds the channel component on top of the app-wide main component and injects this
        // fragment's fields.
        DaggerTvChannelComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .tvChannelModule(new TvChannelModule()).build()
                .inject(this);
    }

    /**
     * The only path that sets mChannel; the public constructor leaves it null.
     */
    public static TvChannelFragment newInstance(TvChannel tvChannel) {
        return new TvChannelFragment(tvChannel);
    }

    private TvChannelFragment(final TvChannel tvChannel) {
        mChannel = tvChannel;
    }


    /**
     * Scrolls the strip so position lands at the start edge with zero offset; the tab click
     * listener passes the presenter's channel position for the tapped tab.
     */
    void setListPosition(int position) {
        if (((UikitFragmentTvChannelBinding) mLayoutBinding).tvChannelsList != null) {
            mChannelsManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Switches to the subscription landing: hides player and controls, puts focus on the subscribe
     * button, shows the landing and asks the presenter to load its channels. The landing
     * background image is set on the UI thread, and only when the presenter reports it is in the
     * player.
     */
    public void showLanding() {
        ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
        ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerView);
        ((UiKitButton) ((UikitFragmentTvChannelBinding) mLayoutBinding).landing.findViewById(R.id.subscription)).requestFocus();
        if (mTvChannelPresenter.isInPlayer()) {
            ThreadUtils.runOnUiThread(() -> mBaseBinding.rootView.setBackgroundResource(R.drawable.tv_channels_landing_image));
        }
        ViewUtils.showView(((UikitFragmentTvChannelBinding) mLayoutBinding).landing);
        mTvChannelPresenter.loadChannelsForLanding();
    }

    /**
     * Reverse of showLanding: shows player and controls, hides the landing, restores the plain
     * background and starts the hide timer.
     */
    public void initPlayerLayout() {
        ViewUtils.showView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerControls);
        ViewUtils.showView(((UikitFragmentTvChannelBinding) mLayoutBinding).playerView);
        ViewUtils.hideView(((UikitFragmentTvChannelBinding) mLayoutBinding).landing);
        mBaseBinding.rootView.setBackgroundColor(requireContext().getResources().getColor(R.color.metz));
        hidePlayerControlsWithDelay();
    }

    public void onChannelsFocusChange() {
        hidePlayerControlsWithDelay();
    }

    /**
     * The countdown restarts instead of stacking: the pending hide is removed before a new one is
     * posted, so the controls hide five seconds after the latest call. Calls at 0 s and 3 s hide
     * them at 8 s.
     */
    void hidePlayerControlsWithDelay() {
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mHidePlayerControls);
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mHidePlayerControls, 5000L);
    }
}
