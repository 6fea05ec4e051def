/*
 * Shows a landing variant laid out as a feature table in a RecyclerView, with one action button
 * and two text links, and acts as the view for an injected LandingTablePresenter. As with the rows
 * landing, the AuthContext travels through the arguments under "key_auth_context" into a
 * LandingModule of DaggerLandingComponent. onCreateView sets the background, creates the adapter
 * and wires the three click targets to the presenter. After that, the presenter pushes feature
 * data, texts and visibility flags back through the view methods. The screen offers a close button
 * and no back button.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.landing;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentLandingTableBinding;
import ru.valvonex.client.tv.di.redesign.landing.DaggerLandingComponent;
import ru.valvonex.client.tv.di.redesign.landing.LandingModule;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.FeatureLandingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.landing.LandingTableView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.landing.table.LandingTableAdapter;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ViewUtils;

public final class LandingTableFragment extends BaseTvFragment implements LandingTableView, BackPressHandler {

    /**
     * Injected in initializeDaggerComponent; the click lambdas read it at click time.
     */
    public LandingTablePresenter mLandingTablePresenter;

    /**
     * Created in onCreateView, so setFeaturesData must not run before then or it dereferences
     * null.
     */
    private LandingTableAdapter mFeaturesAdapter;

    public static Fragment newInstance(final AuthContext authContext) {
        final Bundle args = new Bundle();
        // The key must match the one read in initializeDaggerComponent.
        PersistCache.writeToArgs(authContext, args, AuthContext.class, "key_auth_context");
        final Fragment fragment = new LandingTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        // Builds the same DaggerLandingComponent type as the rows landing, but injects this
        // fragment and its table presenter.
        final AuthContext authContext = PersistCache.readFromArgs(getArguments(), "key_auth_context", AuthContext.class);
        DaggerLandingComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .landingModule(new LandingModule(authContext))
                .build()
                .inject(this);
    }

    @Override
    public boolean isNeedShowCloseButton() {
        // Paired with isNeedShowBackButton returning false: close is shown, back is hidden.
        return true;
    }

    @Override
    public boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_landing_table;
    }

    @Override
    public void onCreateView(ViewDataBinding viewDataBinding) {
        final FragmentLandingTableBinding binding = (FragmentLandingTableBinding) viewDataBinding;
        // The background is set on the fragment's root view, not on the bound list.
        getView().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.landing_table_background));
        mFeaturesAdapter = new LandingTableAdapter(getContext());
        binding.featuresList.setAdapter(mFeaturesAdapter);
        // A LinearLayoutManager built from just a context lays items out vertically.
        binding.featuresList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list itself does not take focus, leaving focus to the button and the links.
        binding.featuresList.setFocusable(false);
        binding.actionButton.setOnClickListener(v -> mLandingTablePresenter.onActionButtonClick());
        // The certificate and subscription links each call their own presenter handler.
        binding.activateCertificateLink.setOnClickListener(v -> mLandingTablePresenter.onActivateCertificateClick());
        binding.hasSubscriptionLink.setOnClickListener(v -> mLandingTablePresenter.onHasSubscriptionClick());
    }

    @Override
    public void onAttachView() {
        // Only the view is assigned here; this fragment makes no initialize call on the presenter.
        mLandingTablePresenter.mView = this;
    }

    @Override
    public void onStartInner() {
        mLandingTablePresenter.onStart();
    }

    @Override
    public void onStopInner() {
        mLandingTablePresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mLandingTablePresenter.unbind();
    }

    @Override
    public void setFeaturesData(List<FeatureLandingModel> featuresData) {
        // The adapter keeps the given list reference, and notifyDataSetChanged rebinds every row.
        mFeaturesAdapter.mFeaturesData = featuresData;
        mFeaturesAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean handleBackPressed() {
        mLandingTablePresenter.onBackPressed();
        // Returns false in every case, after the presenter has been notified.
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Delegates unchanged to the base implementation, as setTitle does below.
        super.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * The action button's label comes from the presenter rather than from a resource.
     */
    @Override
    public void setButtonText(String buttonText) {
        ((FragmentLandingTableBinding) mLayoutBinding).actionButton.setTitle(buttonText);
    }

    @Override
    public void showFooterDescription(boolean show) {
        // This and the two link methods below only toggle visibility; the content is fixed by the
        // layout.
        ViewUtils.setViewVisible(((FragmentLandingTableBinding) mLayoutBinding).landingFooterDescription, show);
    }

    @Override
    public void showCertificateLink(boolean show) {
        ViewUtils.setViewVisible(((FragmentLandingTableBinding) mLayoutBinding).activateCertificateLink, show);
    }

    @Override
    public void showHasSubscriptionLink(boolean show) {
        ViewUtils.setViewVisible(((FragmentLandingTableBinding) mLayoutBinding).hasSubscriptionLink, show);
    }
}
