/*
 * Presenter for an about screen that shows a description loaded from a URL and turns clicks into
 * navigation requests. On entry it starts one use case and loads the description, wrapping each
 * string in InfoDescriptionState. A registered handler supplies a fixed string if that load fails.
 * Each click event builds HtmlTextInitData from a title string and a link string and hands it to
 * AboutNavigationInteractor. For the agreement and privacy links, the link depends on the vendor
 * flag or on the country code that withWhoAmI supplies.
 */
package ru.valvonex.client.screensimpl.about

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.VendorChecker
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.about.event.CertificatesRulesClickEvent
import ru.valvonex.client.screensimpl.about.event.PrivacyPolicyClickEvent
import ru.valvonex.client.screensimpl.about.event.RecommendationsClickEvent
import ru.valvonex.client.screensimpl.about.event.UserAgreementClickEvent
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.CertificateRulesButtonState
import ru.valvonex.models.screen.state.InfoDescriptionState
import ru.valvonex.tools.StringResourceWrapper

class AboutScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    val mAboutNavigationInteractor: AboutNavigationInteractor,
    val mGetTextFromUrlInteractor: GetTextFromUrlInteractor,
    val mStrings: StringResourceWrapper,
    val mWhoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    val mVendorChecker: VendorChecker,
    val turkDiziStateInteractor: TurkDiziStateInteractor,
    errorHandler: PresenterErrorHandler,
    rocketInteractor: AboutScreenRocketInteractor,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<ScreenInitData>(screenResultProvider, rocketInteractor, errorHandler, navigator) {

    /**
     * The handler is keyed by InfoDescriptionState::class.java, the same class that onEnter passes
     * along with the description flow, and it answers with a state of that same type.
     */
    init {
        // If the description text fails to load, show a fallback message instead
        registerErrorHandler(InfoDescriptionState::class.java) {
            val text = mStrings.getString(2131951644)
            fireState(InfoDescriptionState(text))
        }
    }

    override fun onEnter() {
        // The interactor is passed as is, with no mapping and no state class, so what it emits is
        // not handled in this presenter.
        fireUseCase(turkDiziStateInteractor)
        val url = mStrings.getString(R.string.about_url)
        // The URL comes from a string resource, and each text the flow emits becomes one
        // InfoDescriptionState.
        fireUseCase(mGetTextFromUrlInteractor.doBusinessLogicAsFlow(url)
            .map { InfoDescriptionState(it) }, InfoDescriptionState::class.java)
    }

    override fun onInited() {
        fireState(CertificateRulesButtonState().apply {
            // Visibility is the inverse of the vendor flag, so the certificate rules button is
            // hidden only when isKartinaTv is true.
            isVisible = !mVendorChecker.isKartinaTv
        })
    }

    override fun onLeave() {}

    /**
     * Returns five flows, one per event type; each does its navigation inside onEach as a side
     * effect of collection.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session.ofType(UserAgreementClickEvent::class.java).onEach {
            // withWhoAmI supplies the object whose country_code picks the link resource; when
            // isKartinaTv is true, the country is ignored and a fixed resource is used.
            mWhoAmIProvider.withWhoAmI {
                mAboutNavigationInteractor.doBusinessLogic(
                    HtmlTextInitData.createAgreement(
                        mStrings.getString(2131954806),
                        mStrings.getString(
                            if (mVendorChecker.isKartinaTv) {
                                2131953435
                            } else {
                                // AgreementLinkUtils maps the country code to a resource id, which
                                // getString then resolves to the link.
                                AgreementLinkUtils.getTermOfUseLinkResId(it.country_code)
                            }
                        )
                    )
                )
            }
        },
        session.ofType(PrivacyPolicyClickEvent::class.java).onEach {
            // Same pattern as the user agreement branch, but with the privacy-policy title, fixed
            // link and per-country link.
            mWhoAmIProvider.withWhoAmI {
                mAboutNavigationInteractor.doBusinessLogic(
                    HtmlTextInitData.createAgreement(
                        mStrings.getString(2131954181),
                        mStrings.getString(
                            if (mVendorChecker.isKartinaTv) {
                                2131953430
                            } else {
                                AgreementLinkUtils.getPrivacyPolicyLinkResId(it.country_code)
                            }
                        )
                    )
                )
            }
        },
        session.ofType(CertificatesRulesClickEvent::class.java).onEach {
            // Certificate rules and recommendations use fixed title and link resources, with no
            // vendor or country lookup.
            mAboutNavigationInteractor.doBusinessLogic(
                    HtmlTextInitData.createAgreement(
                        mStrings.getString(2131952052),
                        mStrings.getString(2131953421)
                    )
                )
        },
        session.ofType(RecommendationsClickEvent::class.java).onEach {
            mAboutNavigationInteractor.doBusinessLogic(
                HtmlTextInitData.createAgreement(
                    mStrings.getString(2131954394),
                    mStrings.getString(2131953431)
                )
            )
        },
        session.ofType(ToolBarBackClickEvent::class.java).onEach { mAboutNavigationInteractor.doBusinessLogic(it) }
    )

}
