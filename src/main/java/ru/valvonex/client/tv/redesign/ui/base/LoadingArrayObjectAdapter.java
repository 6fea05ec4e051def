package ru.valvonex.client.tv.redesign.ui.base;

import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter that can show placeholder Stub items while real data loads.
 */
public final class LoadingArrayObjectAdapter extends UpdateArrayObjectAdapter {

    private final Collection<Stub> mStubs = new ArrayList<>();

    /**
     * Create loading objectAdapter.
     * If you need to show loading UI, call {@link LoadingArrayObjectAdapter#showLoading()}, and when we need to stop showing,
     * just call {@link LoadingArrayObjectAdapter#stopLoading()}
     *
     * @param presenterSelector presenters for rows and other objects
     *
     * @throws java.lang.IllegalArgumentException if presenterSelector does not support present Stub.class
     */
    public LoadingArrayObjectAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
        // Rejects a selector that returns no presenter for Stub.
        if (presenterSelector.getPresenter(new Stub()) == null) {
            throw new IllegalArgumentException("PresenterSelector must support Stub class!");
        }
        setLoadingItemsCount(5);
    }

    /**
     * The byte argument is ignored.
     */
    public LoadingArrayObjectAdapter(PresenterSelector presenterSelector, byte unused) {
        this(presenterSelector);
    }

    /**
     * Set how many stubs you want to show (more then one: recommend to use in case if user see screen, where only one row)
     * By default count = 5
     *
     * @param count how many stubs will be show
     */
    public final void setLoadingItemsCount(int count) {
        // Only rebuilds the stub list; items already in the adapter are left as they are. Zero or
        // negative count leaves no stubs.
        mStubs.clear();
        for (int i = 0; i < count; i++) {
            mStubs.add(new Stub());
        }
    }

    /**
     * Stubs are shared instances, so flipping the flag here changes items already shown once a
     * change is notified.
     */
    private void animateStubs(boolean shouldAnimate) {
        for (Stub stub : mStubs) {
            stub.mIsAnimated = shouldAnimate;
        }
    }

    /**
     * Show UI loading (estimate position and count of rows/cards). After call this method, you can call {@link #stopLoading()} to stop animation.
     */
    public final void showLoading() {
        animateStubs(true);
        // Already showing stubs: only rebind them so the new flag is seen.
        if (isLoading()) {
            updateAll();
        }else {
            replaceAll(mStubs);
        }

    }

    /**
     * Stops animation in UI loading
     */
    public final void stopLoading() {
        animateStubs(false);
        if (isLoading()) {
            updateAll();
        }else {
            clear();
            addAll(mStubs);
        }
    }

    public final boolean isLoading() {
        // Only the first item is checked.
        return mItems.size() > 0 && get(0) instanceof Stub;
    }

}
