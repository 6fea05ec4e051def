/*
 * Base for the main browse screen. Dagger injects the user, version and navigation dependencies in
 * the constructor, and the fragment is subscribed to the event bus only between onStart and
 * onStop. Once the activity exists, the version info drives setupPageList, where subclasses
 * register pages with addPage. Search clicks open the search fragment, and Handler messages are
 * checked for landing page removal.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponent;
import ru.valvonex.client.tv.presentation.page.BasePage;
import ru.valvonex.client.tv.presentation.ui.fragment.IviBrowseFragment;
import ru.valvonex.tools.EventBus;

public abstract class BaseMainFragment extends IviBrowseFragment implements Handler.Callback {

    @Inject
    public UserController mUserController;

    @Inject
    public VersionInfoProvider.Runner  mRunner;

    @Inject
    public Navigator                   mNavigator;

    protected final Map<String, BasePage> mPages = new LinkedHashMap<>();

    public BaseMainFragment() {
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getInst().subscribe(this);
    }

    @Override
    public void onStop() {
        EventBus.getInst().unsubscribe(this);
        super.onStop();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pages are built from the paywall flag in the version info and from whether the user has
        // an active subscription at the moment the callback runs.
        mRunner.withVersion((index, versionInfo) -> {
            setupPageList(versionInfo.paywall, mUserController.hasActiveSubscription());
        });
    }

    protected abstract void setupPageList(boolean paywallEnabled, boolean hasActiveSubscription);

    /**
     * Pages are keyed by their localized title and kept in insertion order; a second page with the
     * same title replaces the first but keeps its position.
     */
    protected final void addPage(final BasePage page) {
        mPages.put(getString(page.mTitleResId), page);
    }

    @Override
    protected final void onSearchClicked() {
        super.onSearchClicked();
        mNavigator.showSearchFragment();
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1128:
                //Если у пользователя есть активная подписка, удаляем Main Landing.
                if (mUserController.hasActiveSubscription()) {
                    //Main Landing.
                    mNavigator.removeLandingPage(false, false);
                }
                break;
        }
        // Returning false lets the Handler still run its own handling after this callback.
        return false;
    }
}
