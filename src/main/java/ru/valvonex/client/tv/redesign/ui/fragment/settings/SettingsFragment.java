/*
 * Settings screen that keeps the UI and a presenter in sync for an unsafe-search switch and a
 * single-choice list of content qualities. Dagger injection fills in the presenter. The attach and
 * detach hooks link and unlink the presenter as this view. The start and stop hooks start it and
 * dispose it. The presenter pushes state back through setUnsafeSearch and setQualities. User
 * changes in either control go straight back to the presenter, so the fragment keeps no settings
 * state of its own.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.settings;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentSettingsScreenBinding;
import ru.valvonex.client.tv.di.settings.DaggerSettingsComponent;
import ru.valvonex.client.tv.di.settings.SettingsModule;
import ru.valvonex.client.tv.redesign.presentaion.presenter.settings.SettingsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.SettingsView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.uikit.UiKitCheckableView;

public final class SettingsFragment extends BaseTvFragment implements SettingsView {

    @Inject
    public SettingsPresenter mPresenter;

    @Override
    public final void onCreateView(final ViewDataBinding viewDataBinding) {
        // The title comes from a string resource; the binding passed in is not used here.
        setTitle(getContext().getString(R.string.settings_page_title));
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public final void initializeDaggerComponent() {
        // The settings component is built on the shared main component and fills the @Inject
        // presenter field, so it must run before any hook below uses mPresenter.
        DaggerSettingsComponent
                .builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .settingsModule(new SettingsModule())
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_settings_screen;
    }

    @Override
    public final void onAttachView() {
        // The view is assigned before initialize so the presenter can call back into this fragment
        // during initialization.
        mPresenter.mView = this;
        mPresenter.initialize(null);
    }

    @Override
    public final void onDetachView() {
        // Unbinding pairs with the assignment in onAttachView.
        mPresenter.unbind();
    }

    @Override
    public final void onStartInner() {
        super.onStartInner();
        // The base class start work runs before the presenter starts.
        mPresenter.onStart();
    }

    @Override
    public final void onStopInner() {
        // The presenter is disposed on stop; onStartInner starts it again on the next start.
        mPresenter.dispose();
    }

    @Override
    public final void setUnsafeSearch(final boolean unsafeSearchChecked) {
        //снимаем слушатель, чтобы программная установка не вызвала onCheckChanged
        ((FragmentSettingsScreenBinding) mLayoutBinding).searchSwitch.getSwitcher().setOnCheckChangeListener(null);
        ((FragmentSettingsScreenBinding) mLayoutBinding).searchSwitch.getSwitcher().setChecked$25decb5(unsafeSearchChecked);
        ((FragmentSettingsScreenBinding) mLayoutBinding).searchSwitch.getSwitcher().setOnCheckChangeListener(new UiKitCheckableView.OnCheckedChangeListener() {
            @Override
            public final void onCheckChanged(final UiKitCheckableView checkedView, final boolean checked) {
                mPresenter.onUnsafeSearchCheckedChanged(checked);
            }
        });
    }

    @Override
    public final void setQualities(final List<SettingsQualityModel> qualities) {
        // Each call builds a new adapter over the given list. The adapter stores that list and
        // writes checked flags into its models.
        final SettingsQualityAdapter adapter = new SettingsQualityAdapter(qualities);
        adapter.mCheckedItemChangedListener = new SettingsQualityAdapter.CheckedItemChangedListener() {
            @Override
            public void onCheckedItemChanged(final SettingsQualityModel model) {
                mPresenter.onCheckedQualityChanged(model);
            }
        };
        // This must be assigned before setAdapter. The adapter passes it to each motivation button
        // only when it creates a view holder, so a later change would not reach holders that
        // already exist.
        adapter.mMotivationButtonClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                mPresenter.onMotivationButtonClicked();
            }
        };
        ((FragmentSettingsScreenBinding) mLayoutBinding).qualityList.setAdapter(adapter);
        ((FragmentSettingsScreenBinding) mLayoutBinding).qualityList.requestFocus();
    }
}
