/*
 * Shows a help screen with support contacts and user details, and acts as the view its injected
 * HelpPresenter writes to. initializeDaggerComponent builds a Dagger component from the app-wide
 * main component, a HelpModule and a RepositoriesModule, and injects mPresenter. Every later
 * method dereferences mPresenter, so injection must come first. The presenter receives this
 * fragment in onAttachView, is started and disposed in the start and stop hooks, and is unbound in
 * onDetachView. Its callbacks cast mLayoutBinding to the help binding, so they depend on that
 * binding already existing.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.help;

import android.content.res.Resources;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentHelpScreenBinding;
import ru.valvonex.client.tv.di.help.DaggerHelpComponent;
import ru.valvonex.client.tv.di.help.HelpModule;
import ru.valvonex.client.tv.redesign.presentaion.presenter.help.HelpPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.HelpView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.utils.ViewUtils;

public final class HelpFragment extends BaseTvFragment implements HelpView {

    public static Fragment newInstance() {

        return new HelpFragment();
    }

    /**
     * Filled by the inject call in initializeDaggerComponent; stays null until then.
     */
    public HelpPresenter mPresenter;

    @Override
    public void initializeDaggerComponent() {
        DaggerHelpComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .helpModule(new HelpModule())
                .repositoriesModule(new RepositoriesModule())
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_help_screen;
    }

    @Override
    public void onCreateView(ViewDataBinding viewDataBinding) {
        final FragmentHelpScreenBinding binding = (FragmentHelpScreenBinding) viewDataBinding;
        // Title and subtitle come from fixed string resources rather than from the presenter.
        final Resources resources = getContext().getResources();
        setTitle(resources.getString(R.string.help_title));
        setSubtitle(resources.getString(R.string.help_subtitle));
        // The lambda reads mPresenter on each click, not when the listener is registered.
        binding.sendInfoButton.setOnClickListener((View v) -> mPresenter.sendLog());
    }

    @Override
    public void onAttachView() {
        // The view is assigned before initialize, so any view callback the presenter makes from
        // initialize finds it set.
        mPresenter.mView = this;
        mPresenter.initialize(null);
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        // After the presenter starts, the next step moves focus to the send button so remote
        // navigation begins there.
        mPresenter.onStart();
        ((FragmentHelpScreenBinding) mLayoutBinding).sendInfoButton.requestFocus();
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void setSupportInfo(final SupportInfo info, boolean showPhoneSubtitle) {
        // TextUtils.isEmpty treats null and "" alike, so either value hides the group. For
        // example, phone "" with email set hides phoneGroup and shows emailGroup.
        final boolean hasPhone = !TextUtils.isEmpty(info.phone);
        ViewUtils.setViewVisible(((FragmentHelpScreenBinding) mLayoutBinding).phoneGroup, hasPhone);
        // The subtitle is only touched when a phone exists; otherwise it keeps its earlier state
        // inside the hidden phone group.
        if (hasPhone) {
            ViewUtils.setViewVisible(((FragmentHelpScreenBinding) mLayoutBinding).phoneSubtitle, showPhoneSubtitle);
        }
        final boolean hasEmail = !TextUtils.isEmpty(info.email);
        ViewUtils.setViewVisible(((FragmentHelpScreenBinding) mLayoutBinding).emailGroup, hasEmail);
        final boolean hasSite = !TextUtils.isEmpty(info.site);
        // The three texts are then set unconditionally, so hidden groups still receive their
        // possibly null value.
        ViewUtils.setViewVisible(((FragmentHelpScreenBinding) mLayoutBinding).siteGroup, hasSite);
        ((FragmentHelpScreenBinding) mLayoutBinding).phoneTitle.setText(info.phone);
        ((FragmentHelpScreenBinding) mLayoutBinding).emailTitle.setText(info.email);
        ((FragmentHelpScreenBinding) mLayoutBinding).siteTitle.setText(info.site);
    }

    /**
     * Writes the three strings straight into the bound text views, with no empty or null checks.
     */
    @Override
    public void setUserData(String uid, String auth, String appVersion) {
        ((FragmentHelpScreenBinding) mLayoutBinding).infoUid.setText(uid);
        ((FragmentHelpScreenBinding) mLayoutBinding).infoAuth.setText(auth);
        ((FragmentHelpScreenBinding) mLayoutBinding).appVersion.setText(appVersion);
    }

    /**
     * This and hideButtonLoader flip the loading state of the same sendInfoButton whose click
     * calls sendLog.
     */
    @Override
    public void showButtonLoader() {
        ((FragmentHelpScreenBinding) mLayoutBinding).sendInfoButton.setIsLoading(true);
    }

    @Override
    public void hideButtonLoader() {
        ((FragmentHelpScreenBinding) mLayoutBinding).sendInfoButton.setIsLoading(false);
    }
}
