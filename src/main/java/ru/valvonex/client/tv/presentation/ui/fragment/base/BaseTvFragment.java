/*
 * Base for TV screens that inflates a subclass layout into the fragmentContainer of a shared frame
 * holding a back button, title and subtitle header, progress bar and content area. The Android
 * lifecycle is mapped onto abstract hooks: injection and onAttachView in onCreate,
 * onCreateView(VB) once the view exists, onStartInner and onStopInner on start, stop and hide
 * changes, and onDetachView on detach. Focus inside the container is saved when the fragment stops
 * and restored when it starts. Across view recreation only the view's id is kept, and it is
 * resolved again in the new hierarchy.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentBaseBinding;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.utils.ViewUtils;

@SuppressWarnings("WeakerAccess")
public abstract class BaseTvFragment<VB extends ViewDataBinding> extends Fragment {

    /**
     * Both bindings are null until onCreateView; mLayoutBinding's root sits inside
     * mBaseBinding.fragmentContainer.
     */
    public VB mLayoutBinding;
    public FragmentBaseBinding mBaseBinding;

    /**
     * Holds either a live view from the current hierarchy or, after the view is destroyed, only
     * its id; View.NO_ID means there is no focus to restore.
     */
    View mFocusedView;
    int mFocusedViewId = View.NO_ID;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection comes before onAttachView, so a subclass can bind an injected presenter in
        // that hook; both run before super.onCreate.
        initializeDaggerComponent();
        onAttachView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        // attachToParent is true, so the subclass layout becomes a child of fragmentContainer and
        // only the base root is returned.
        mLayoutBinding = DataBindingUtil.inflate(inflater, getLayoutID(), mBaseBinding.fragmentContainer, true);
        ViewUtils.setViewVisible(mBaseBinding.getRoot().findViewById(R.id.back_button), isNeedShowBackButton());

        return mBaseBinding.getRoot();
    }

    /**
     * Called from onViewCreated after super, so the subclass receives a binding whose views are
     * fully inflated.
     */
    protected abstract void onCreateView(final VB layoutBinding);

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreateView(mLayoutBinding);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A hidden fragment gets no start hooks or focus restore here; onHiddenChanged(false)
        // calls onStartInner when it is shown later.
        if (isHidden()) return;

        restoreStateOnShow();
        onStartInner();
    }

    protected void onStartInner() {}

    @Override
    public final void onStop() {
        super.onStop();
        if (isHidden()) return;

        // Focus is read before onStopInner, while the hierarchy is still unchanged by the
        // subclass's stop logic.
        saveStateOnHide();
        onStopInner();
    }

    @Override
    public void onDestroyView() {
        // The remembered view belongs to the old hierarchy; keep only its id for the next one.
        if (mFocusedView != null) mFocusedViewId = mFocusedView.getId();
        mFocusedView = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        onDetachView();
    }

    @Override
    public final void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing call only the inner hooks; they do not save or restore focus.
        if (hidden) {
            onStopInner();
        } else {
            onStartInner();
        }
    }

    public abstract void onAttachView();
    public abstract void onDetachView();
    public abstract void onStopInner();

    public abstract void initializeDaggerComponent();

    public abstract int getLayoutID();

    public final void saveStateOnHide() {
        // findFocus returns null when nothing in the container has focus, which clears any focus
        // saved earlier.
        mFocusedView = mBaseBinding.fragmentContainer.findFocus();
    }

    public final void restoreStateOnShow() {
        // Example: after a rotation mFocusedView is null and mFocusedViewId holds the id kept by
        // onDestroyView, so the view is looked up in the new container; the id is then cleared
        // either way.
        if (mFocusedView == null && mFocusedViewId != View.NO_ID) {
            mFocusedView = mBaseBinding.fragmentContainer.findViewById(mFocusedViewId);
        }
        mFocusedViewId = View.NO_ID;
        if (mFocusedView != null) {
            // Posting defers the request until the view's message queue runs, after the current
            // layout; the isFocused check skips a request that is not needed.
            mFocusedView.post(() -> {
                if (!mFocusedView.isFocused()) {
                    mFocusedView.requestFocus();
                }
            });
        }
    }

    protected boolean isNeedShowBackButton() {
        return true;
    }

    /**
     * Loading swaps the content container for the progress bar; hideLoading reverses both changes.
     */
    public void showLoading() {
        ViewUtils.setViewVisible(mBaseBinding.progressBar, true);
        ViewUtils.setViewVisible(mBaseBinding.fragmentContainer, false);
    }

    public void hideLoading() {
        ViewUtils.setViewVisible(mBaseBinding.progressBar, false);
        ViewUtils.setViewVisible(mBaseBinding.fragmentContainer, true);
    }

    public void showError(final ErrorBundle error) {
        // The dialog title comes from R.string.error and its body from the bundle's message.
        DialogUtils.showDialog(getString(R.string.error), error.getErrorMessage(), getActivity());
    }

    public final void setTitle(final CharSequence title) {
        ViewUtils.<TextView>findView(mBaseBinding.getRoot(), R.id.fragment_title).setText(title);
    }

    public final void setSubtitle(final CharSequence title) {
        ViewUtils.<TextView>findView(mBaseBinding.getRoot(), R.id.fragment_subtitle).setText(title);
    }

    public final void hideHeader() {
        // Hides the base view with id grid.
        ViewUtils.setViewVisible(mBaseBinding.getRoot().findViewById(R.id.grid), false);
    }
}
