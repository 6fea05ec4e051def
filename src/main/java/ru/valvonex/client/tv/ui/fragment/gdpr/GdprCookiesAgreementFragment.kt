/*
 * Shows the GDPR cookies agreement screen on TV, built on the same presenter type and the same
 * hand-wired provider chain as the general agreement screen. mPresenter is created in
 * initializeDaggerComponent and must exist before any other override runs, since all of them use
 * it. The fragment binds itself as the view on attach, reports its start under its own key and
 * disposes the presenter on stop. On back press it notifies the presenter but does not finish the
 * activity itself. Only the privacy policy and agree buttons are wired here.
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
import ru.valvonex.client.appivi.databinding.FragmentGdprCookiesAgreementBinding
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
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.di.RepositoriesModule
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitUtils

class GdprCookiesAgreementFragment : BaseTvFragment<ViewDataBinding>(), BackPressHandler, GdprAgreementView {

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
        // and queried only once here, so each call of this method yields a fresh presenter of the
        // shared GdprAgreementPresenter type.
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

    override fun onCreateView(binding: ViewDataBinding) {
        // The cast throws ClassCastException unless the layout from getLayoutID produces this
        // cookies binding type.
        binding as FragmentGdprCookiesAgreementBinding
        // The dialog background is applied only when a parent view exists.
        if (parentView != null) {
            parentView!!.setBackgroundResource(R.drawable.dialog_default_bg)
        }

        binding.privacyPolicy.setOnClickListener {
            UiKitUtils.getTitle(it)
            mPresenter.onPrivacyPolicyClick()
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

    override fun getLayoutID(): Int = R.layout.fragment_gdpr_cookies_agreement

    /**
     * Focus starts on the agree button; the cast must match the one in onCreateView.
     */
    override fun setInitialFocus() {
        (mLayoutBinding as FragmentGdprCookiesAgreementBinding).agreeBtn.requestFocus()
    }

    /**
     * The presenter is told about the cancel and false is returned; unlike the agreement screen's
     * onCancel, nothing here finishes the activity.
     */
    override fun handleBackPressed(): Boolean {
        mPresenter.onCancel()
        return false
    }

    override fun inflateHeader(inflater: LayoutInflater, group: FrameLayout?): View? = null

    override fun onStartInner() {
        // This key separates this screen from the general agreement screen, which passes
        // "gdpr_block".
        mPresenter.onStart("gdpr_cookie")
    }

    /**
     * Dispose pairs with onStart above, so the presenter is disposed every time the screen stops.
     */
    override fun onStopInner() {
        mPresenter.dispose()
    }
}
