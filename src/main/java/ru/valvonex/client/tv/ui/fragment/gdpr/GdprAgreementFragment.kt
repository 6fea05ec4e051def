/*
 * Shows the GDPR agreement screen on TV and passes its clicks to a GdprAgreementPresenter that it
 * builds itself from the app's main component. initializeDaggerComponent wires the provider chain
 * and stores the result in mPresenter. Every other override uses mPresenter, so
 * initializeDaggerComponent must run first. onAttachView binds this fragment as the view and
 * initializes the presenter, while onStartInner and onStopInner report the start under a screen
 * key and then dispose it. Cancelling notifies the presenter and finishes the host activity.
 */
package ru.valvonex.client.tv.ui.fragment.gdpr

import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.Providers

import ru.valvonex.appcore.IviAppLogger
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentGdprAgreementBinding
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$AppStatesGraphProvider` as AppStatesGraphProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$CacheManagerProvider` as CacheManagerProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$DeviceIdProviderProvider` as DeviceIdProviderProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$DialogNavigatorProvider` as DialogNavigatorProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$RocketProvider` as RocketProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$StringResourceWrapperProvider` as StringResourceWrapperProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$UserControllerProvider` as UserControllerProvider
import ru.valvonex.client.tv.di.gdpr.`DaggerGdprComponent$GdprComponentImpl$VersionInfoProviderProvider` as VersionInfoProviderProvider
import ru.valvonex.client.tv.di.gdpr.GdprModule_ProvideGdprAgreementPresenterFactory
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase_Factory
import ru.valvonex.client.tv.presentation.presenter.gdpr.GdprAgreementPresenter
import ru.valvonex.client.tv.presentation.view.GdprAgreementView
import ru.valvonex.client.tv.presentation.presenter.gdpr.GdprAgreementPresenterImpl_Factory
import ru.valvonex.client.tv.ui.components.dialog.base.OnCancelListener
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.di.RepositoriesModule
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory
import ru.valvonex.uikit.UiKitUtils

class GdprAgreementFragment : BaseTvFragment<ViewDataBinding>(), OnCancelListener, GdprAgreementView {

    /**
     * Assigned only in initializeDaggerComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: GdprAgreementPresenter

    override fun initializeDaggerComponent() {
        // Presenter graph is assembled from the main component's providers
        val mainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent
        val logger = IviAppLogger()
        val repositoriesModule = RepositoriesModule()
        val appStatesGraphProvider = AppStatesGraphProvider(mainComponent)
        val dialogNavigatorProvider = DialogNavigatorProvider(mainComponent)
        val stringResourceWrapperProvider = StringResourceWrapperProvider(mainComponent)
        // This same versionInfoProvider instance feeds both the user repository factory and the
        // use case factory below.
        val versionInfoProvider = VersionInfoProviderProvider(mainComponent)
        // The repository factory takes the module plus five providers; the last is a lambda that
        // calls preferencesManager() on mainComponent each time it is asked.
        val userRepositoryFactory = RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModule,
                Providers.asDaggerProvider(CacheManagerProvider(mainComponent)),
                Providers.asDaggerProvider(versionInfoProvider),
                Providers.asDaggerProvider(UserControllerProvider(mainComponent)),
                Providers.asDaggerProvider(DeviceIdProviderProvider(mainComponent)),
                Provider { mainComponent.preferencesManager() })
        val setAgreedGdprUseCaseFactory = SetAgreedGdprUserPropertyUseCase_Factory(versionInfoProvider,
                userRepositoryFactory)
        val rocketProvider = RocketProvider(mainComponent)
        val presenterImplFactory = GdprAgreementPresenterImpl_Factory(appStatesGraphProvider, dialogNavigatorProvider,
                stringResourceWrapperProvider, setAgreedGdprUseCaseFactory, rocketProvider)
        // DoubleCheck caches the first instance its provider returns, but this provider is created
        // and queried only once here, so each call of this method yields a fresh presenter; the
        // cast fixes the type used by the other overrides.
        mPresenter = DoubleCheck.provider(GdprModule_ProvideGdprAgreementPresenterFactory(logger,
                presenterImplFactory)).get() as GdprAgreementPresenter
    }

    /**
     * Binding happens before initialize so the presenter already holds this view when it starts;
     * initialize receives null.
     */
    override fun onAttachView() {
        mPresenter.bind(this)
        mPresenter.initialize(null)
    }

    /**
     * The cast throws ClassCastException unless the layout from getLayoutID produces this binding
     * type.
     */
    override fun onCreateView(binding: ViewDataBinding) {
        binding as FragmentGdprAgreementBinding
        // The dialog background is applied only when a parent view exists.
        if (parentView != null) {
            parentView!!.setBackgroundResource(R.drawable.dialog_default_bg)
        }

        binding.privacyPolicy.setOnClickListener {
            mPresenter.onPrivacyPolicyClick()
        }
        binding.userAgreement.setOnClickListener {
            mPresenter.onUserAgreementClick()
        }
        // The agree click passes the button's title, read through UiKitUtils.getTitle, to the
        // presenter.
        binding.agreeBtn.setOnClickListener {
            mPresenter.onAgreeBtnClick(UiKitUtils.getTitle(it))
        }
    }

    /**
     * Only the bound flag is cleared here; disposal is left to onStopInner.
     */
    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun getLayoutID(): Int = R.layout.fragment_gdpr_agreement

    override fun inflateHeader(inflater: LayoutInflater, group: FrameLayout?): View? = null

    /**
     * The presenter hears about the cancel before the host activity is finished; activity!! throws
     * if the fragment is no longer attached.
     */
    override fun onCancel() {
        mPresenter.onCancel()
        activity!!.finish()
    }

    /**
     * This key separates this screen from the cookies screen, which passes "gdpr_cookie" instead.
     */
    override fun onStartInner() {
        mPresenter.onStart("gdpr_block")
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    /**
     * Focus starts on the agree button; the cast must match the one in onCreateView.
     */
    override fun setInitialFocus() {
        (mLayoutBinding as FragmentGdprAgreementBinding).agreeBtn.requestFocus()
    }
}
