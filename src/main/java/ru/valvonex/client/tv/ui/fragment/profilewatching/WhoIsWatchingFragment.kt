/*
 * Shows a horizontal row of profile avatars with a "show this screen" checkbox and hands every
 * user action to a presenter. initializeDaggerComponent builds the presenter from providers over
 * the app's main component, and onCreateView then sets up the row, its adapter and the checkbox
 * listener before calling the presenter's initialize. The presenter answers through setData, which
 * fills the row and focuses the first avatar, and through showNeedShowScreenCheckbox. onAttachView
 * and onDetachView switch the presenter's binding on and off, while clicks, back presses and
 * onStartInner are forwarded to it unchanged. The presenter is lateinit, so any callback that runs
 * before initializeDaggerComponent throws.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.recyclerview.widget.LinearLayoutManager


import dagger.internal.DoubleCheck

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentWhoIsWatchingBinding
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$DialogNavigatorProvider` as DialogNavigatorProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$NavigatorProvider` as NavigatorProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$PreferencesManagerProvider` as PreferencesManagerProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$ProfilesControllerProvider` as ProfilesControllerProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$ResultProviderProvider` as ResultProviderProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$RocketProvider` as RocketProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$StringResourceWrapperProvider` as StringResourceWrapperProvider
import ru.valvonex.client.tv.di.profilewatching.`DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$UserControllerProvider` as UserControllerProvider
import ru.valvonex.client.tv.di.profilewatching.WhoIsWatchingModule
import ru.valvonex.client.tv.di.profilewatching.WhoIsWatchingModule_ProvideCreateProfilePresenterFactory
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase_Factory
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenterImpl
import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenterImpl_Factory
import ru.valvonex.client.tv.presentation.view.profilewatching.WhoIsWatchgingView
import ru.valvonex.client.tv.ui.components.common.BridgeAdapterClickListener
import ru.valvonex.client.tv.ui.components.common.CustomBridgeAdapter
import ru.valvonex.client.tv.ui.components.presenter.profilewatching.AvatarUprightViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.tv.ui.utils.WhoIsWatchingItemDecoration
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ViewUtils

/**
 * Экран выбора профиля
 */
class WhoIsWatchingFragment : BaseTvFragment<ViewDataBinding>(), WhoIsWatchgingView, BridgeAdapterClickListener,
    BackPressHandler {

    /**
     * Holds the avatar items. It is assigned only in onCreateView, so a setData call before that
     * throws because the property is lateinit.
     */
    private lateinit var mProfilesAdapter: ArrayObjectAdapter

    /**
     * Assigned once per initializeDaggerComponent call and used by every callback below.
     */
    lateinit var mWhoIsWatchingPresenter: WhoIsWatchingPresenter

    override fun initializeDaggerComponent() {
        val mainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent
        val module = WhoIsWatchingModule()
        val userControllerProvider = UserControllerProvider(mainComponent)
        val stringResourceWrapperProvider = StringResourceWrapperProvider(mainComponent)
        val navigatorProvider = NavigatorProvider(mainComponent)
        val rocketProvider = RocketProvider(mainComponent)
        val resultProviderProvider = ResultProviderProvider(mainComponent)
        val preferencesManagerProvider = PreferencesManagerProvider(mainComponent)
        val profilesControllerProvider = ProfilesControllerProvider(mainComponent)
        // The use case factory gets the same profiles and user controller providers that the
        // presenter factory gets, so both resolve those objects from the same main component.
        val saveChildSettingsUseCaseFactory = SaveChildSettingsUseCase_Factory(profilesControllerProvider, userControllerProvider)
        val dialogNavigatorProvider = DialogNavigatorProvider(mainComponent)
        val presenterFactory = WhoIsWatchingPresenterImpl_Factory(
            userControllerProvider,
            stringResourceWrapperProvider,
            navigatorProvider,
            rocketProvider,
            resultProviderProvider,
            preferencesManagerProvider,
            profilesControllerProvider,
            saveChildSettingsUseCaseFactory,
            dialogNavigatorProvider
        )
        // DoubleCheck.provider caches the first value it creates, but get() is called at once and
        // the wrapper is then dropped. Each run of this method therefore builds a new presenter.
        mWhoIsWatchingPresenter = DoubleCheck.provider(
            WhoIsWatchingModule_ProvideCreateProfilePresenterFactory(
                module,
                // The generated factory implements the raw Provider type.
                presenterFactory as javax.inject.Provider<WhoIsWatchingPresenterImpl>
            )
        ).get()
    }

    override fun onCreateView(binding: ViewDataBinding) {
        (binding as FragmentWhoIsWatchingBinding).run {
            // The selector picks a presenter by item class. Only LocalProfileModel is registered,
            // so items of any other class have no presenter to draw them.
            val presenterSelector = ClassPresenterSelector()
            presenterSelector.addClassPresenter(
                LocalProfileModel::class.java,
                AvatarUprightViewPresenter(requireContext())
            )

            mProfilesAdapter = ArrayObjectAdapter(presenterSelector)

            // The layout is horizontal and not reversed, so adapter position 0 is the leftmost
            // avatar.
            profilesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            profilesList.addItemDecoration(WhoIsWatchingItemDecoration())
            // No focus highlight: an ItemBridgeAdapter has none until one is set.
            profilesList.adapter = CustomBridgeAdapter(mProfilesAdapter, this@WhoIsWatchingFragment)

            // A checked box means the screen is not shown next time.
            checkbox.setOnCheckChangeListener { _, isChecked ->
                mWhoIsWatchingPresenter.onNeedShowScreenCheckboxChanged(isChecked)
            }

            // Called last because setData writes into mProfilesAdapter, which must already be
            // assigned.
            mWhoIsWatchingPresenter.initialize(null)
        }
    }

    override fun onAttachView() {
        // Paired with onDetachView, which undoes this binding by clearing mIsBinded.
        mWhoIsWatchingPresenter.bind(this)
    }

    override fun getLayoutID() = R.layout.fragment_who_is_watching

    override fun onDetachView() {
        // Marks the presenter as unbound by writing its flag directly.
        mWhoIsWatchingPresenter.mIsBinded = false
    }

    override fun setData(listProfile: MutableList<LocalProfileModel>) {
        // With a null diff callback, setItems replaces the whole content instead of matching old
        // and new items.
        mProfilesAdapter.setItems(listProfile, null)

        val profilesList = (mLayoutBinding as FragmentWhoIsWatchingBinding).profilesList
        // Posting waits until the row has laid out the new items, so a view holder for position 0
        // can exist. If the list is empty, no holder is found and focus is left where it was.
        profilesList.post {
            val tempProfile = profilesList.findViewHolderForAdapterPosition(0)
            if (tempProfile != null) {
                tempProfile.itemView.requestFocus()
            }
        }
    }

    override fun showNeedShowScreenCheckbox() {
        // The checkbox is only ever made visible here; nothing in this class hides it again.
        ViewUtils.setViewVisible((mLayoutBinding as FragmentWhoIsWatchingBinding).checkbox, true)
    }

    override fun onClick(item: Any?) {
        mWhoIsWatchingPresenter.onItemClicked(item)
    }

    /**
     * Always returns true, so the back press is consumed here and the presenter decides what
     * happens next.
     */
    override fun handleBackPressed(): Boolean {
        mWhoIsWatchingPresenter.onBackPressed()
        return true
    }

    override fun onStartInner() {
        mWhoIsWatchingPresenter.onStart()
    }
}
