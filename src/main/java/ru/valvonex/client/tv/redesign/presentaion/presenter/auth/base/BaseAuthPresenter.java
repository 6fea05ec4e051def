/*
 * Shared base for auth screen presenters. It shows the login as the header subtitle and maps the
 * action that started auth to a subtitle resource. After login it routes to the success screen or
 * back. It reports impressions, clicks and errors to Rocket. Every Rocket element is built from
 * mRocketId and mRocketTitle, which only the two-argument rocketPageImpression sets. Click and
 * error reports made before that call use whatever was stored last, initially null. Each reporting
 * method does nothing while mRocket is null.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base;

import android.text.TextUtils;
import android.util.Patterns;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public abstract class BaseAuthPresenter<V extends BaseAuthView> extends BasePresenter<V, Void> {

    @Inject
    public Navigator mNavigator;

    /**
     * initialize tolerates null here, but finishSuccessAuth reads it without a check, so it must
     * be set before a successful auth is finished.
     */
    public AuthContext mAuthContext;
    protected VersionInfoProvider.Runner mRunner;
    public Rocket mRocket;

    private String mRocketId;
    private String mRocketTitle;

    @Override
    public void initialize(Void model) {
        // A null context or a null or empty login leaves the view's subtitle as it was.
        if (mAuthContext != null && !TextUtils.isEmpty(mAuthContext.login)) {
            mView.setHeaderSubtitle(mAuthContext.login);
        }
    }

    protected static boolean isEmailValid(final CharSequence value) {
        return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    protected static int getAuthContextMessage(final AuthSourceAction authSourceAction) {
        // A null action, or one with no case such as SETTINGS_SUBSCRIBE, falls through to the
        // default subtitle. The two filter actions share one string.
        if (authSourceAction != null) {
            switch (authSourceAction) {
                case ACTIVATE_CERTIFICATE:
                    return R.string.auth_login_activate_certificate_subtitle;
                case MAIN_WATCH_LATER_SUBSCRIBE:
                    return R.string.auth_login_main_watch_later_subtitle;
                case PROFILE_WATCH_LATER:
                    return R.string.auth_login_profile_watch_later_subtitle;
                case PROFILE_WATCH_LATER_SUBSCRIBE:
                    return R.string.auth_login_profile_watch_later_subscribe_subtitle;
                case MAIN_WATCH_HISTORY_SUBSCRIBE:
                    return R.string.auth_login_main_watch_history_subtitle;
                case PROFILE_WATCH_HISTORY:
                    return R.string.auth_login_profile_watch_history_subtitle;
                case PROFILE_WATCH_HISTORY_SUBSCRIBE:
                    return R.string.auth_login_profile_watch_history_subscribe_subtitle;
                case PROFILE_PURCHASES:
                    return R.string.auth_login_profile_purchases_subtitle;
                case MAIN_FILTERS_SUBSCRIBE:
                case CATALOG_FILTERS_SUBSCRIBE:
                    return R.string.auth_login_filters_subscribe_subtitle;
                case PROFILE:
                    return R.string.auth_login_profile_subtitle;
                case PROFILE_SUBSCRIBE:
                    return R.string.auth_login_profile_subscribe_subtitle;
                case BUY_CONTENT:
                    return R.string.auth_login_buy_content_subtitle;
                case TV_CHANNELS_SUBSCRIBE:
                    return R.string.auth_login_tv_channels_subscribe;
                case CONTENT_SCREEN_SUBSCRIBE:
                    return R.string.auth_login_content_screen_subscribe;
            }
        }
        return R.string.auth_login_default_subtitle;
    }

    public final void finishSuccessAuth() {
        // Does nothing when isBinded returns false, so no navigation happens without a bound view.
        if (isBinded()) {
            // Registration, any subscribe action, certificate activation or content purchase leads
            // to the success screen. For example, PROFILE_WATCH_LATER without registration pops
            // back, while PROFILE_WATCH_LATER_SUBSCRIBE shows the success screen.
            boolean isNeedShowSuccessRegisterFragment = mAuthContext.isRegistration ||
                isSubscribeAction(mAuthContext.authSourceAction) ||
                mAuthContext.authSourceAction == AuthSourceAction.ACTIVATE_CERTIFICATE ||
                mAuthContext.authSourceAction == AuthSourceAction.BUY_CONTENT;
            if (isNeedShowSuccessRegisterFragment) {
                mNavigator.showRegisterSuccessFragment(mAuthContext);
            } else {
                mNavigator.popupTo();
            }
        }
    }

    protected static boolean isSubscribeAction(final AuthSourceAction authSourceAction) {
        // Matches ten actions. This includes SETTINGS_SUBSCRIBE, which getAuthContextMessage does
        // not map to its own subtitle.
        return authSourceAction == AuthSourceAction.PROFILE_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.MAIN_FILTERS_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.CATALOG_FILTERS_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.MAIN_WATCH_LATER_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.PROFILE_WATCH_LATER_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.MAIN_WATCH_HISTORY_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.PROFILE_WATCH_HISTORY_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.SETTINGS_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.TV_CHANNELS_SUBSCRIBE ||
            authSourceAction == AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE;
    }

    /**
     * No-op by default; subclasses override it to react to their action button.
     */
    public void onActionButtonClick(String idForRocket) {
    }

    public abstract void rocketPageImpression(String idForRocket);

    public final void rocketPageImpression(String idForRocket, String titleForRocket) {
        if (mRocket != null) {
            // These must be stored before the impressions below, because rocketPage and
            // rocketSection read them.
            mRocketId = idForRocket;
            mRocketTitle = titleForRocket;
            mRocket.pageImpression(rocketPage());
            // The section impression goes out after the page impression, with empty elements and
            // details, and is tied to the same page.
            mRocket.sectionImpression(rocketSection(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());
        }
    }

    public final void rocketError(Throwable exception, String errorDescription) {
        if (mRocket != null) {
            // Details exist only when a description is given, stored under "user_input"; otherwise
            // the shared EMPTY details are sent.
            RocketEvent.Details details = null;
            if (errorDescription != null) {
                details = new RocketEvent.Details();
                details.put("user_input", errorDescription);
            }
            final RocketEvent.Error error = new RocketEvent.Error();
            // The error text comes from DefaultErrorBundle wrapping the exception, not from the
            // exception itself.
            error.mMessage = new DefaultErrorBundle(exception).getErrorMessage();
            mRocket.error(rocketSection(), error,
                details != null ? details : RocketEvent.Details.EMPTY);
        }
    }

    public final void rocketSectionClicked() {
        if (mRocket != null) {
            mRocket.click(rocketPage(), rocketSection());
        }
    }

    public final void rocketPrimaryButtonClicked(String id, String title) {
        if (mRocket != null) {
            // Same page and section as every other report; only the element kind differs: primary
            // here, other in rocketOtherButtonClicked.
            mRocket.click(RocketUiFactory.primaryButton(id, title), rocketPage(), rocketSection());
        }
    }

    public final void rocketOtherButtonClicked(String id, String title) {
        if (mRocket != null) {
            mRocket.click(RocketUiFactory.otherButton(id, title), rocketPage(), rocketSection());
        }
    }

    /**
     * Rebuilt on every call from the stored id and title, so it changes after the next
     * two-argument rocketPageImpression.
     */
    public final RocketUIElement rocketPage() {
        return RocketUiFactory.authRegPage(mRocketId, mRocketTitle);
    }

    public final RocketUIElement rocketSection() {
        return RocketUiFactory.authRegSection(mRocketId, mRocketTitle);
    }

}
