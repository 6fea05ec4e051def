/*
 * Fragment base that wraps a subclass layout in a shared frame with a header container, a content
 * container and a progress bar. onCreateView inflates the frame, the header and the subclass
 * binding into the content container, and sets whether the back and close buttons are visible.
 * onViewCreated then passes that binding to the subclass and moves focus into the content. Loading
 * swaps the content for the progress bar, and errors open a retry dialog.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentBaseBinding;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.components.dialog.CommonDialogs;
import ru.valvonex.utils.ViewUtils;

/**
 * Base fragment class for extention of view architecture.
 * It contant two containers for next layout parts.:
 * <ul>
 *     <li>Header: fragment title, subtitle</li>
 *     <li>Layout container: view content of this fragment</li>
 * </ul>
 */

public abstract class BaseTvFragment<VB extends ViewDataBinding> extends StateTvFragment implements BaseView {

    private TextView mHeaderTitle;
    private TextView mHeaderSubtitle;
    protected FragmentBaseBinding mBaseBinding;

    public VB mLayoutBinding;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dependencies and the attach hook are set up before super.onCreate runs.
        initializeDaggerComponent();
        onAttachView();
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);

        // Because the header is inflated attached to the container, the returned view is the
        // container itself, and the title and subtitle are looked up inside it.
        final View headerView = inflateHeader(inflater, mBaseBinding.headerContainer);
        if (headerView != null) {
            mHeaderTitle = headerView.findViewById(R.id.fragmentTitle);
            mHeaderSubtitle = headerView.findViewById(R.id.fragmentSubtitle);
        }
        // The subclass layout is attached to fragmentContainer; this binding is what
        // onCreateView(VB) receives later.
        mLayoutBinding = DataBindingUtil.inflate(inflater, getLayoutID(), mBaseBinding.fragmentContainer, true);

        // The back and close buttons are looked up by id: the base binding does not hold them.
        ViewUtils.setViewVisible(mBaseBinding.getRoot().findViewById(R.id.back_button), isNeedShowBackButton());
        ViewUtils.setViewVisible(mBaseBinding.getRoot().findViewById(R.id.close_button), isNeedShowCloseButton());

        return mBaseBinding.getRoot();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass gets its binding only after the view hierarchy exists, and focus is set
        // afterwards.
        onCreateView(mLayoutBinding);
        setInitialFocus();
    }

    @CallSuper
    @Override
    public final void onDetach() {
        super.onDetach();
        onDetachView();
    }

    public abstract void onAttachView();

    public abstract void onDetachView();

    public abstract void initializeDaggerComponent();

    public abstract int getLayoutID();

    protected abstract void onCreateView(final VB binding);

    @Nullable
    protected View inflateHeader(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_header, container, true);
    }

    @Override
    public void showLoading() {
        ViewUtils.setViewVisible(mBaseBinding.fragmentContainer, false);
        ViewUtils.setViewVisible(mBaseBinding.progressBar, true);
        // Content is hidden while loading, so focus moves to the progress bar.
        mBaseBinding.progressBar.requestFocus();
    }

    @Override
    public void hideLoading() {
        ViewUtils.setViewVisible(mBaseBinding.progressBar, false);
        ViewUtils.setViewVisible(mBaseBinding.fragmentContainer, true);
        // Focus goes back into the content once it is visible again.
        setInitialFocus();
    }

    protected void setInitialFocus() {
        // Focus is requested only when the container holds something focusable.
        if (mBaseBinding.fragmentContainer.hasFocusable()) {
            mBaseBinding.fragmentContainer.requestFocus();
        }
    }

    @Override
    public void showError(final ErrorBundle errorBundle, final RetryInterface retryInterface) {
        // With no retry interface the dialog gets a null retry action.
        CommonDialogs.showUnknownErrorWithRetry(getContext(), getFragmentManager(), errorBundle, retryInterface != null ? retryInterface::retry : null);
    }

    @Nullable
    public final CharSequence getTitle() {
        return mHeaderTitle != null ? mHeaderTitle.getText() : null;
    }

    public final void setTitle(@Nullable final CharSequence title) {
        if (mHeaderTitle != null) {
            mHeaderTitle.setText(title);
            // The title stays visible only for a non-null title.
            ViewUtils.setViewVisible(mHeaderTitle, title != null);
        }
    }

    public final void setTitle(@StringRes final int titleRes) {
        if (mHeaderTitle != null) {
            mHeaderTitle.setText(titleRes);
            // The text is read back after the resource is applied to decide whether the title
            // stays visible.
            ViewUtils.setViewVisible(mHeaderTitle, mHeaderTitle.getText() != null);
        }
    }

    public final void setSubtitle(@Nullable final CharSequence subtitle) {
        if (mHeaderSubtitle != null) {
            mHeaderSubtitle.setText(subtitle);
            ViewUtils.setViewVisible(mHeaderSubtitle, subtitle != null);
        }
    }

    public final void hideHeader() {
        ViewUtils.setViewVisible(mBaseBinding.headerContainer, false);
    }

    protected boolean isNeedShowBackButton() {
        return true;
    }

    protected boolean isNeedShowCloseButton() {
        return false;
    }

    public boolean saveInBackStack() {
        return true;
    }
}
