/*
 * Shows informer banners in a RecyclerView of the activity's content view, and keeps them in step
 * with navigation, sign-in state and the activity lifecycle. The constructor builds the
 * InformerAdapter, sets up swipe-to-dismiss, registers listeners with the lifecycle provider and
 * the navigator, and subscribes to user auth events. Add, remove and update requests go to the
 * adapter through ThreadUtils.runOnUiThread, and swipes come back through onDismissItem. The
 * adapter sits on the list only between onStart and onStop. onDestroy unregisters the listeners
 * and drops the list, the touch helper, the navigator and the close callback.
 */
package ru.valvonex.client.activity;

import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.UserLoginEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.fragment.CommonFragmentContract;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.uikit.informer.InformerAdapter;
import ru.valvonex.uikit.informer.InformerModel;
import ru.valvonex.uikit.informer.SwipeToDismissInformerCallback;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

@Singleton
public class UiKitInformerControllerImpl implements InformerAdapter.OnDismissItemListener, UiKitInformerController {

    public RecyclerView mInformerList;
    public Navigator mNavigator;
    public final ActivityCallbacksProvider mLifecycleProvider;

    /**
     * Only onNewFragment reacts to navigation; the two before-callbacks do nothing.
     */
    public final Navigator.FragmentsChangedListener mFragmentsChangedListener = new Navigator.FragmentsChangedListener() {
        @Override
        public void beforeCloseFragment(Fragment lastFragment, Fragment nextFragment) {}

        @Override
        public void beforeNewFragment(Fragment lastFragment, Fragment nextFragment) {}

        @Override
        public void onNewFragment(Fragment newFragment) {
            // Из некоторых экранов информер нам показать не нужно
            // Также не нужно показывать информер на попапах
            ScreenInitData initData;
            // Informers are hidden when the fragment is on EXCLUDED_INFORMER, or is a
            // CommonFragmentContract whose init data is non-null and has isPopup set, unless the
            // fragment is on ALLOW_TO_HAVE_INFORMER. For example, a popup that is not on that list
            // gets hideAllUnnecessaryInformers and returns, while an allowed popup falls through
            // to showAllInformers. Because of the ||, getInitData is not called for excluded
            // fragments.
            if ((!NavigationHelper.notExcluded(newFragment, NavigationHelper.EXCLUDED_INFORMER))
                    ||
                    (newFragment instanceof CommonFragmentContract contract &&
                            (initData = contract.getInitData()) != null && initData.isPopup)
            ) {
                if (!NavigationHelper.included(newFragment, NavigationHelper.ALLOW_TO_HAVE_INFORMER)) {
                    mInformerAdapter.hideAllUnnecessaryInformers();
                    return;
                }
            }

            mInformerAdapter.showAllInformers();
        }
    };
    public InformerAdapter mInformerAdapter;
    public ItemTouchHelper mItemTouchHelper;
    public Function0<Unit> mInformerClosedCallback;
    public final Handler mHandler;
    /**
     * Runnables keyed by an informer tag's hashCode. onDismissItem removes the dismissed tag's
     * runnable from mHandler, and onDestroy clears the map.
     */
    public final SparseArray<Runnable> mHiders = new SparseArray<>();

    @Inject
    public UiKitInformerControllerImpl(View contentView, Navigator navigator, AppStatesGraph appStatesGraph,
                                       AliveRunner aliveRunner, ActivityCallbacksProvider lifecycleProvider,
                                       ActivityCleaner activityCleaner) {

        mHandler = ThreadUtils.getMainThreadHandler();
        mInformerList = (RecyclerView) contentView.findViewById(R.id.informer_list);
        // Passing this as the dismiss listener is how a swiped item reaches onDismissItem.
        mInformerAdapter = new InformerAdapter(contentView.getContext(),
                2132018825,
                this);

        // This runs after mInformerList and mInformerAdapter are set, because initItemTouchHelper
        // attaches to that list and wraps that adapter.
        ThreadUtils.runOnUiThread(() -> {
            initItemTouchHelper(contentView);
            mInformerAdapter.initInformersBase();
        });

        mNavigator = navigator;
        mLifecycleProvider = lifecycleProvider;
        // Field initializers run before this constructor body, so mLifecycleListener, though
        // declared further down, is already built here.
        mLifecycleProvider.register(mLifecycleListener);
        mNavigator.registerFragmentChangedListener(mFragmentsChangedListener);
        mNavigator.setInformerController(this);

        // The subscription is owned by aliveRunner's mAliveDisposable, not by this controller, and
        // events are handled on the Android main thread.
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_AUTH)
                .compose(RxUtils.betterErrorStackTrace())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only a UserLoginEvent whose data() equals Boolean.TRUE counts as sign-in,
                    // and Boolean.TRUE.equals tolerates null. Any other USER_AUTH event, even a
                    // UserLoginEvent with false or null data, takes the sign-out path and clears
                    // the informers.
                    if (event instanceof UserLoginEvent && Boolean.TRUE.equals(((UserLoginEvent) event).data())) {
                        mInformerAdapter.onUserLoggedIn();
                    } else {
                        mInformerAdapter.onUserLoggedOut();
                        hideInformerIfNeed();
                    }
                }, RxUtils.assertOnError()));

        activityCleaner.invoke(this::hideInformerIfNeed);
    }

    @Override
    public boolean hasAnyInformer() {
        // A null adapter is logged and treated as empty, so hideInformerIfNeed then does nothing.
        if (mInformerAdapter == null) {
            L.e("UiKitInformerControllerImpl", "Unexpected behavior. mInformerAdapter == null");
            return false;
        }

        return mInformerAdapter.mItems.size() > 0;
    }

    private void hideInformerIfNeed() {
        if (!hasAnyInformer())
            return;
        hideAllInformers();
    }

    @Override
    public boolean hasInformer(String neededTag) {
        // A linear scan by tag equality that returns on the first match; an empty list gives
        // false.
        ListIterator<InformerModel> iterator = mInformerAdapter.mItems.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().tag.equals(neededTag)) {
                return true;
            }
        }
        return false;
    }

    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onDestroy() {
            mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener);
            mLifecycleProvider.unregister(mLifecycleListener);
            // The touch helper is detached from the list before its reference is dropped;
            // mInformerAdapter and mHandler stay set.
            mItemTouchHelper.attachToRecyclerView(null);
            mItemTouchHelper = null;
            mInformerList = null;
            mNavigator = null;
            mInformerClosedCallback = null;
            mHiders.clear();
        }

        @Override
        public void onStart() {
            super.onStart();

            // The adapter is on the list only while the activity is started; onStop sets it back
            // to null.
            ViewUtils.applyAdapter(mInformerList, mInformerAdapter);

        }

        @Override
        public void onStop() {
            super.onStop();

            ViewUtils.applyAdapter(mInformerList, null);
        }
    };

    @Override
    public void showInformer(final InformerModel model, Function0<Unit> callback) {
        // Replaces any earlier callback. It stays set until replaced or onDestroy, and
        // onDismissItem runs it for every dismissed informer, not only this model.
        mInformerClosedCallback = callback;
        showInformer(model);
    }

    @Override
    public void showInformer(final InformerModel model) {
        // The tag check and the add run in the same UI-thread block, so a model whose tag is
        // already present is dropped rather than added twice or merged.
        ThreadUtils.runOnUiThread(() -> {
            if (!hasInformer(model.tag)) {
                mInformerAdapter.addItem(model);
            }
        });
    }

    @Override
    public void removeInformer(final String tag) {
        ThreadUtils.runOnUiThread(() -> mInformerAdapter.removeItem(tag));
    }

    @Override
    public void updateInformer(final String tag, InformerModel newInformerModel) {
        ThreadUtils.runOnUiThread(() -> mInformerAdapter.updateItem(tag, newInformerModel));
    }

    private void hideAllInformers() {
        mInformerAdapter.clear();
    }

    private void initItemTouchHelper(View rootView) {
        // A swipe to either side dismisses the informer and reports it to onDismissItem.
        mItemTouchHelper = new ItemTouchHelper(new SwipeToDismissInformerCallback(mInformerAdapter));
        mItemTouchHelper.attachToRecyclerView(mInformerList);
    }

    @Override
    public void onDismissItem(final InformerModel model) {

        // The callback of the last showInformer(model, callback) sends what the informer's close
        // means (the super VPK informer's close action).
        if (mInformerClosedCallback != null) {
            mInformerClosedCallback.invoke();
        }

        // Uses the same hashCode key that mHiders is keyed by, so only the runnable stored for
        // this tag's hash is cancelled.
        Runnable runnable = mHiders.get(model.tag.hashCode());
        mHandler.removeCallbacks(runnable);
    }
}
