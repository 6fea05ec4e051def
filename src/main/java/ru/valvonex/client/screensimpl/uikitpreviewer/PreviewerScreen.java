/*
 * Shows the UI kit's example pages as swipeable tabs. When the view is inflated, onViewInflated
 * rebuilds a list of 28 example pages, gives it to the adapter the pager supplies, installs that
 * adapter and links the tab strip to the pager, so tabs follow the list order. The adapter is
 * started in onStart and stopped in onStop and onViewDestroy, so its running state follows the
 * screen's lifecycle. Behaviour lives in PreviewerScreenPresenter, named by providePresenterClass,
 * and the screen subscribes to no screen states of its own.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer;

import android.content.Context;
import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleAnnounceBubblePage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleAvatarPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleBankCardPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleButtonPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleChatMessagePage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleCheckPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleCodeInputPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleColorPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleCounterPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleDropDownPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleIconPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleIconedTextPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleInformerPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleInputsPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleKnobPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleLinkPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleListsPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleNoPhotoPersonPosterPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleOfferTilePage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleOthersPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExamplePlankPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExamplePosterPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleShowCasePage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleSliderIndicatorPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleStubPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleTilePage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleToolTipPage;
import ru.valvonex.client.screensimpl.uikitpreviewer.pages.ExampleTypographyPage;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.PreviewerScreenLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;

/**
 * Raw types are used for BaseScreen, BaseTabPage and the Observable array, so the unchecked
 * warnings they cause are suppressed for the whole class.
 */
@SuppressWarnings("rawtypes")
public class PreviewerScreen extends BaseScreen
        {

    /**
     * Holds the pages in tab order; it is refilled on every inflation and handed to the adapter,
     * so its order is the order of the tabs.
     */
    private final List<BaseTabPage> mTabPages = new ArrayList<>();

    @Override
    public final int provideLayoutId() {
        return R.layout.previewer_screen_layout;
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PreviewerScreenPresenter.class;
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> states) {
        // An empty array means the screen reacts to no state streams.
        return new Observable[0];
    }

    @Override
    public final void onViewInflated(ViewDataBinding contentBinding, ViewDataBinding screenBinding) {
        // The cast assumes the content layout is previewer_screen_layout, the id returned by
        // provideLayoutId; any other binding type would fail here with a ClassCastException.
        final PreviewerScreenLayoutBinding binding = (PreviewerScreenLayoutBinding) contentBinding;
        final Context context = binding.getRoot().getContext();

        // Clearing first keeps a repeated inflation from appending a second set of 28 pages to the
        // list the adapter receives.
        mTabPages.clear();
        mTabPages.add(new ExampleColorPage(context));
        mTabPages.add(new ExampleTypographyPage(context));
        mTabPages.add(new ExampleIconPage(context));
        mTabPages.add(new ExampleListsPage(context));
        mTabPages.add(new ExampleCheckPage(context));
        mTabPages.add(new ExampleInputsPage(context));
        mTabPages.add(new ExampleButtonPage(context));
        mTabPages.add(new ExampleDropDownPage(context));
        mTabPages.add(new ExamplePosterPage(context));
        mTabPages.add(new ExampleToolTipPage(context));
        mTabPages.add(new ExampleTilePage(context));
        mTabPages.add(new ExampleStubPage(context));
        mTabPages.add(new ExamplePlankPage(context));
        // Unlike every other page, the informer page also takes a value from
        // mAutoSubscriptionProvider, requested for its own class.
        mTabPages.add(new ExampleInformerPage(context,mAutoSubscriptionProvider.provide(ExampleInformerPage.class)));
        mTabPages.add(new ExampleCodeInputPage(context));
        mTabPages.add(new ExampleChatMessagePage(context));
        mTabPages.add(new ExampleShowCasePage(context));
        mTabPages.add(new ExampleBankCardPage(context));
        mTabPages.add(new ExampleIconedTextPage(context));
        mTabPages.add(new ExampleCounterPage(context));
        mTabPages.add(new ExampleOthersPage(context));
        mTabPages.add(new ExampleNoPhotoPersonPosterPage(context));
        mTabPages.add(new ExampleOfferTilePage(context));
        mTabPages.add(new ExampleLinkPage(context));
        mTabPages.add(new ExampleKnobPage(context));
        mTabPages.add(new ExampleAvatarPage(context));
        mTabPages.add(new ExampleAnnounceBubblePage(context));
        mTabPages.add(new ExampleSliderIndicatorPage(context));

        // The adapter comes from the pager itself; the lifecycle methods below fetch it again the
        // same way through getAdapterProvider to start and stop it.
        final UiKitPagerAdapter adapter = binding.pager.getAdapterProvider();
        adapter.setPages(mTabPages);
        binding.pager.setAdapter(adapter);

        // Linking the tabs after setAdapter gives the tab strip a pager that already holds its
        // pages.
        binding.tabs.setViewPager(binding.pager);
    }

    /**
     * Stops the adapter of the pager being destroyed, reached through the binding passed in rather
     * than through mLayoutBinding.
     */
    @Override
    public final void onViewDestroy(ViewDataBinding binding) {
        ((PreviewerScreenLayoutBinding) binding).pager.getAdapterProvider().stop();
    }

    @Override
    public void onStart() {
        ((PreviewerScreenLayoutBinding) mLayoutBinding).pager.getAdapterProvider().start();
        // Each static develop flag controls its own grid view independently, so both, one or
        // neither overlay may get debug fills; this relies on mLayoutBinding already being set by
        // inflation.
        if (GeneralConstants.DevelopOptions.Drawing.sIsEnableGrid) {
            ((PreviewerScreenLayoutBinding) mLayoutBinding).testGrid.addDebugFills();
        }
        if (GeneralConstants.DevelopOptions.Drawing.sIsEnableEvenGrid) {
            ((PreviewerScreenLayoutBinding) mLayoutBinding).testEvenGrid.addDebugFills();
        }
    }

    /**
     * Pairs with onStart: each start of the adapter there is matched by a stop here when the
     * screen stops.
     */
    @Override
    public void onStop() {
        ((PreviewerScreenLayoutBinding) mLayoutBinding).pager.getAdapterProvider().stop();
    }
}
