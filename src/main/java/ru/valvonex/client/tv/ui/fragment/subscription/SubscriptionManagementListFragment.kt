/*
 * Shows a three-column grid of subscription states under a title and subtitle header and forwards
 * clicks and Rocket click events to a presenter. initializeDaggerComponent must run first, because
 * it creates both the presenter and the presenter selector that providePresenterSelector uses.
 * onCreateViewInner then inflates and adds the header and calls initialize, and the presenter
 * fills the grid through addSubscriptions. onStartInner starts the presenter and onStopInner
 * disposes it, while attach and detach switch its binding. The loading, error and loadMore
 * callbacks are empty, so those presenter signals change nothing on screen.
 */
package ru.valvonex.client.tv.ui.fragment.subscription

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ClassPresenterSelector


import dagger.internal.DoubleCheck
import dagger.internal.Providers

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.HeaderSubscriptionManagementListHeaderBinding
import ru.valvonex.client.screens.groot.SubscriptionsManagementRocketInteractor_Factory
import ru.valvonex.client.screens.interactor.LandingSubscriptionsInteractor_Factory
import ru.valvonex.client.tv.di.profile.subscription.`DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$AppBuildConfigurationProvider` as AppBuildConfigurationProvider
import ru.valvonex.client.tv.di.profile.subscription.`DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$NavigatorProvider` as NavigatorProvider
import ru.valvonex.client.tv.di.profile.subscription.`DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$RocketProvider` as RocketProvider
import ru.valvonex.client.tv.di.profile.subscription.`DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$StringResourceWrapperProvider` as StringResourceWrapperProvider
import ru.valvonex.client.tv.di.profile.subscription.`DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$UserControllerProvider` as UserControllerProvider
import ru.valvonex.client.tv.di.profile.subscription.`DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$VersionInfoProviderProvider` as VersionInfoProviderProvider
import ru.valvonex.client.tv.di.profile.subscription.SubscriptionsManagementModule
import ru.valvonex.client.tv.di.profile.subscription.SubscriptionsManagementModule_ProvideSubscriptionsManagementPresenterFactory
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.subscription.SubscriptionsManagementPresenter
import ru.valvonex.client.tv.presentation.presenter.subscription.SubscriptionsManagementPresenterImpl_Factory
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.subscription.SubscriptionManagementListView
import ru.valvonex.client.tv.ui.components.presenter.subscription.SubscriptionManagementListPresenterSelector
import ru.valvonex.client.tv.ui.fragment.base.BaseGridFragment
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.di.RepositoriesModule
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.utils.ViewUtils

class SubscriptionManagementListFragment : BaseGridFragment(), SubscriptionManagementListView {

    lateinit var mPresenter: SubscriptionsManagementPresenter
    /**
     * Stays null until onCreateViewInner inflates the header. The safe calls below then yield null
     * instead of throwing.
     */
    private var mHeaderBinding: HeaderSubscriptionManagementListHeaderBinding? = null

    /**
     * Built in initializeDaggerComponent and read in providePresenterSelector, so the grid must
     * not ask for presenters before that.
     */
    private lateinit var mSubscriptionManagementListPresenterSelector: SubscriptionManagementListPresenterSelector

    /**
     * This and the other empty overrides below are deliberate no-ops: the screen shows no loading
     * state, no error and no paging.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun loadMore() {
    }

    /**
     * Returning true keeps the grid aligned to the left.
     */
    override fun isNeedToAlignLeftGrid(): Boolean {
        return true
    }

    override fun onItemClicked(item: Any?) {
        mPresenter.onItemClicked(item)
    }

    override fun showLoading(message: String?) {
    }

    override fun showError(bundle: DefaultErrorBundle?, retryInterface: RetryInterface?) {
    }


    override fun addSubscriptions(items: Array<SubscriptionsManagementSubscriptionState?>?, hideSubtitle: Boolean) {
        // The subtitle is visible only when hideSubtitle is false. Before the header exists, the
        // view passed is null.
        ViewUtils.setViewVisible(mHeaderBinding?.subtitle, !hideSubtitle, 8)

        // The array itself must be non-null. Null entries inside it are passed on to addItems as
        // they are.
        addItems(items!!.toList())
    }

    override fun initializeDaggerComponent() {
        val appComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent

        val repositoriesModule = RepositoriesModule()
        val presenterModule = SubscriptionsManagementModule()
        val navigatorProvider = NavigatorProvider(appComponent)
        val stringResourceWrapperProvider = StringResourceWrapperProvider(appComponent)
        // This provider is used twice: by the subscription repository and directly by the landing
        // interactor.
        val versionInfoProviderProvider = VersionInfoProviderProvider(appComponent)
        // The landing interactor gets subscriptions through the landing repository, which takes
        // the version runner.
        val subscriptionRepositoryFactory =
            RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModule, Providers.asDaggerProvider(versionInfoProviderProvider))
        val landingSubscriptionsInteractorFactory =
            LandingSubscriptionsInteractor_Factory(versionInfoProviderProvider, subscriptionRepositoryFactory)
        val userControllerProvider = UserControllerProvider(appComponent)
        val rocketProvider = RocketProvider(appComponent)
        val rocketInteractorFactory = SubscriptionsManagementRocketInteractor_Factory(rocketProvider)
        val buildConfigurationProvider = AppBuildConfigurationProvider(appComponent)
        val presenterFactory = SubscriptionsManagementPresenterImpl_Factory(
            navigatorProvider,
            stringResourceWrapperProvider,
            landingSubscriptionsInteractorFactory,
            userControllerProvider,
            rocketInteractorFactory,
            rocketProvider,
            buildConfigurationProvider
        )
        // DoubleCheck caches only inside this wrapper. Because get() is called at once and the
        // wrapper is dropped, each run of this method creates a new presenter.
        mPresenter = DoubleCheck.provider(
            SubscriptionsManagementModule_ProvideSubscriptionsManagementPresenterFactory(presenterModule, presenterFactory)
        ).get()
        // Uses the context held by the app component rather than the fragment's context.
        mSubscriptionManagementListPresenterSelector =
            SubscriptionManagementListPresenterSelector(appComponent.context())
    }

    override fun onCreateViewInner() {
        // The header is inflated with a null parent and attachToRoot false; addHeader later places
        // its root view into the grid.
        mHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.header_subscription_management_list_header,
            null,
            false
        )
        mHeaderBinding?.title?.text = getString(R.string.subscriptions_management_title)
        mHeaderBinding?.subtitle?.text = getString(R.string.subscriptions_management_title_description)
        addHeader(mHeaderBinding?.root)

        // Runs after the header is added, so a following addSubscriptions call can find the
        // subtitle.
        mPresenter.initialize(null)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    /**
     * Fixes the grid at three subscription cards per row.
     */
    override fun getColumnCount() = 3

    override fun providePresenterSelector(): ClassPresenterSelector {
        val presenterSelector = ClassPresenterSelector()
        // Items of the state class are handed to a nested selector, which picks among its own
        // presenters for each item.
        presenterSelector.addClassPresenterSelector(
            SubscriptionsManagementSubscriptionState::class.java,
            mSubscriptionManagementListPresenterSelector
        )

        return presenterSelector
    }

    override fun onStopInner() {
        // Disposing here pairs with onStartInner, so each start follows the dispose from the
        // previous stop.
        mPresenter.dispose()
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    /**
     * Only click events are forwarded, with the UI position and the item; all other Rocket events
     * are ignored.
     */
    override fun onRocketAction(gridRocketEvent: GridRocketEvent) {
        if (gridRocketEvent.mIsClick) {
            mPresenter.rocketItemClicked(gridRocketEvent.mUiPosition, gridRocketEvent.mItem)
        }
    }
}
