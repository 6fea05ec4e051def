/*
 * Sorts screens into named groups of classes that navigation code checks a screen against: whether
 * the screen gets a cast control, a navigation view, no-connection and error screens, informers,
 * animations, orientation, screenshots or a super VPK. Each static HashSet is filled once, when
 * the class initializes. The helpers resolve an entity (a Class, a fragment or any object) to one
 * class through getClass, then test that class against a set. included and notExcluded are the two
 * lookups, and allowOpenAsDialog and hasNavigationView combine them with fixed sets.
 * getMainScreenCls picks the main screen class from a feature toggle.
 */
package ru.valvonex.client.utils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashSet;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.FragmentExtensionsKt;
import ru.valvonex.client.fragment.CommonFragmentContract;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.screensimpl.adultprofile.AdultProfileScreen;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreen;
import ru.valvonex.client.screensimpl.chat.ChatScreen;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesScreen;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterNewScreen;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreen;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreen;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreen;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreen;
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreen;
import ru.valvonex.client.screensimpl.flow.FlowScreen;
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreen;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreen;
import ru.valvonex.client.screensimpl.infinity.InfinityScreen;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreen;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreen;
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreen;
import ru.valvonex.client.screensimpl.main.MainComposeScreen;
import ru.valvonex.client.screensimpl.main.MainScreen;
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreen;
import ru.valvonex.client.screensimpl.person.PersonScreen;
import ru.valvonex.client.screensimpl.pincode.PincodeScreen;
import ru.valvonex.client.screensimpl.profile.ProfileScreen;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreen;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreen;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreen;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreen;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreen;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreen;
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreen;
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreen;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreen;
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreen;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreen;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreen;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreen;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreen;
import ru.valvonex.client.screensimpl.screenwebview.WebViewScreen;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogScreen;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreen;
import ru.valvonex.client.screensimpl.supportphones.SupportPhonesScreen;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingShareSubsScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingSingleProfileScreen;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.models.screen.initdata.ScreenInitData;

/**
 * Screen lists are matched by exact class through getClass(entity), so a subclass of a listed
 * screen does not match. Each list is a raw HashSet, as included and notExcluded take it.
 */
public class NavigationHelper {

    //Cast кнопка
    public static final HashSet EXCLUDED_CAST_CONTROLS = new HashSet<Class>() {
        {
            // Entries are Class objects compared with equals, so only the exact class that
            // getClass resolves counts as a member.
            add(ChatScreen.class);
            add(ForeignCountryScreen.class);
            add(TvChannelPlayerScreen.class);
            add(PlayerFragment.class);
            add(RemoteWarningScreen.class);
            add(FlowScreen.class);
        }
    };

    /**
     * hasNavigationView reads this set: a screen listed here gets false even when its init data
     * does not ask to hide navigation.
     */
    public static final HashSet EXCLUDED_NAVIGATION = new HashSet<Class>() {
        {
            add(ChatScreen.class);
            add(WebViewScreen.class);
            add(ForeignCountryScreen.class);
            add(PlayerFragment.class);
            add(WhoIsWatchingScreen.class);
            add(WhoIsWatchingSingleProfileScreen.class);
            add(AdultProfileScreen.class);
            add(BroadcastPlayerScreen.class);
            add(PlayerErrorsScreen.class);
            add(PincodeScreen.class);
            add(SubscriptionOnboardingScreen.class);
            add(ChooseAccountPopupScreen.class);
            add(InfinityRateContentScreen.class);
            add(InfinityContextMenuScreen.class);
        }
    };

    public static final HashSet EXCLUDED_TO_SHOW_NO_CONNECTION = new HashSet<Class>() {
        {
            add(DownloadsCatalogScreen.class);
            add(DownloadsCatalogSerialScreen.class);
            add(PlayerFragment.class);
            add(ForeignCountryScreen.class);
            add(DownloadsOnboardingScreen.class);
            add(RemoveAllDownloadsScreen.class);
            add(GoToDownloadsScreen.class);
            add(ContinueWatchScreen.class);
        }
    };

    /**
     * SomethingWentWrongScreen is listed here itself, so notExcluded returns false when that
     * screen is checked against this set.
     */
    public static final HashSet EXCLUDED_TO_SHOW_SOMETHING_WENT_WRONG = new HashSet<Class>() {
        {
            add(PopupConstructorScreen.class);
            add(PlayerFragment.class);
            add(ForeignCountryScreen.class);
            add(SomethingWentWrongScreen.class);
        }
    };

    public static final HashSet EXCLUDED_TO_RETAIN_ORIENTATION = new HashSet<Class>() {
        {
            add(PlayerErrorsScreen.class);
            add(RemoteWarningScreen.class);
        }
    };

    public static final HashSet EXCLUDED_TO_NEED_SCREENSHOT = new HashSet<Class>() {
        {
            add(PlayerFragment.class);
            add(CollectionScreen.class);
            add(InfinityScreen.class);
            // getMainScreenCls(false) and the toggle on the next line are read once, when this
            // class initializes. A toggle that changes later does not change which main or search
            // screen class the set holds.
            add(getMainScreenCls(false));
            add(AppConfiguration.FeatureToggles.Toggle.COMPOSE_SEARCH_SCREEN.isOn() ? LiveSearchScreen.class : LiveSearchCatalogScreen.class);
            add(PersonScreen.class);
            add(ProfileScreen.class);
            add(DownloadsCatalogScreen.class);
            add(DownloadsCatalogSerialScreen.class);
            add(ChatScreen.class);
            add(DownloadsOnboardingScreen.class);
        }
    };

    public static final HashSet EXCLUDED_INFORMER = new HashSet<Class>() {
        {
            add(DownloadsCatalogScreen.class);
            add(DownloadsCatalogSerialScreen.class);
            add(ForeignCountryScreen.class);
            add(TvChannelPlayerScreen.class);
            add(ChatScreen.class);
            add(DownloadsOnboardingScreen.class);
            add(PlayerFragment.class);
            add(FlowScreen.class);
        }
    };

    /**
     * Holds a single class, ContentCardAllEpisodesScreen, which EXCLUDED_INFORMER does not list.
     */
    public static final HashSet ALLOW_TO_HAVE_INFORMER = new HashSet<Class>() {
        {
            add(ContentCardAllEpisodesScreen.class);
        }
    };

    public static final HashSet EXCLUDED_FIX_ADJUST_RESIZE = new HashSet<Class>() {
        {
            add(PlayerFragment.class);
        }
    };

    public static final HashSet EXCLUDED_LANDING = new HashSet<Class>() {
        {
            add(LandingScreen.class);
        }
    };

    public static final HashSet EXCLUDED_TRANSITION_ANIMATION = new HashSet<Class>() {
        {
            add(ModalInformerScreen.class);
            add(BroadcastPlayerScreen.class);
            add(PlayerFragment.class);
            add(PlayerErrorsScreen.class);
            add(SupportPhonesScreen.class);
            add(LongClickContentScreen.class);
            add(ContentCardAllEpisodesScreen.class);
        }
    };

    public static final HashSet REMOVE_DOWNLOAD_INFORMER = new HashSet<Class>() {
        {
            add(DownloadsCatalogScreen.class);
            add(DownloadsCatalogSerialScreen.class);
            add(TvChannelPlayerScreen.class);
            add(DownloadsOnboardingScreen.class);
            add(PlayerFragment.class);
        }
    };

    public static final HashSet ALLOW_NOT_HIDE = new HashSet<Class>() {
        {
            add(PlayerFragment.class);
        }
    };

    /**
     * This set starts empty and is filled in the static block below. While it stays empty,
     * allowOpenAsDialog returns false for every pair.
     */
    public static final HashSet ALLOW_OPEN_AS_DIALOG = new HashSet<Class>() {};

    public static final HashSet ALLOW_SUPER_VPK = new HashSet<Class>() {
        {
            add(InfinityScreen.class);
            // getMainScreenCls(false) never returns InfinityScreen, so InfinityScreen needs its
            // own entry on the line above.
            add(getMainScreenCls(false));
        }
    };

    public static final HashSet EXCLUDE_SUPER_VPK = new HashSet<Class>() {
        {
            add(SuperVpkScreen.class);
            add(SuperVpkModernScreen.class);
            add(DeviceLimiterScreen.class);
            add(DeviceLimiterNewScreen.class);
            add(SuperVpkStoriesScreen.class);
            // With Object.class in the set, an entity whose resolved class is exactly Object, or
            // Object.class passed directly, counts as a member.
            add(Object.class);
            add(GdprAgreementScreen.class);
            add(ForeignCountryScreen.class);
            add(WhoIsWatchingScreen.class);
            add(WhoIsWatchingShareSubsScreen.class);
            add(WhoIsWatchingSingleProfileScreen.class);
            add(PopupConstructorScreen.class);
            add(LandingScreen.class);
            add(DeviceLimitOrShareSubsScreen.class);
        }
    };

    public static final HashSet ALLOW_APPLY_ORIENTATION = new HashSet<Class>() {
        {
            add(ContentCardScreen.class);
            add(ContentCardAllEpisodesScreen.class);
            add(InfinityScreen.class);
            add(getMainScreenCls(false));
            add(RateAppPopupScreen.class);

        }
    };

    static {
        // This block runs after the field initializers above it, in textual order, so
        // ALLOW_OPEN_AS_DIALOG is already built here. If the block were moved above that field,
        // the field would still be null. addAll copies the single entry of the temporary set into
        // it.
        ALLOW_OPEN_AS_DIALOG.addAll(new HashSet<Class>() {
            {
                add(LongClickContentScreen.class);
            }
        });
    }

    /**
     * A null entity resolves to a null class, and none of these sets holds null, so included(null,
     * set) returns false.
     */
    public static boolean included(@Nullable Object entity, HashSet set) {
        Class aClass = getClass(entity);
        return set.contains(aClass);
    }

    /**
     * This is the negation of included, so a null entity, which resolves to no class, counts as
     * not excluded and gets true.
     */
    public static boolean notExcluded(Object entity, HashSet set) {
        Class aClass = getClass(entity);
        return !set.contains(aClass);
    }

    @Nullable
    public static Class getClass(@Nullable Object entity) {
        final Class aClass;

        // A Class argument is returned as is, so callers can test a screen type without having an
        // instance of it.
        if (entity instanceof Class) {
            return (Class) entity;
        }

        // Both checks must pass before the screen class comes from
        // FragmentExtensionsKt.getScreenCls. A fragment without CommonFragmentContract, or a
        // non-fragment contract object, falls back to its runtime class.
        if (entity instanceof CommonFragmentContract && entity instanceof Fragment) {
            aClass = FragmentExtensionsKt.getScreenCls((Fragment) entity);
        } else {
            aClass = entity == null ? null : entity.getClass();
        }
        return aClass;
    }

    /**
     * The opener must resolve to PlayerFragment, the only entry of ALLOW_NOT_HIDE, and the target
     * must be in ALLOW_OPEN_AS_DIALOG. For example, (PlayerFragment.class,
     * LongClickContentScreen.class) gives true, and swapping the two arguments gives false.
     */
    public static boolean allowOpenAsDialog(Object from, Object to) {
        return included(from, ALLOW_NOT_HIDE) && included(to, ALLOW_OPEN_AS_DIALOG);
    }

    /**
     * Returns false for a screen in EXCLUDED_NAVIGATION, and also for a contract fragment whose
     * init data sets hideNavigation. Any other fragment gets true.
     */
    public static boolean hasNavigationView(Fragment fragment) {
        if (notExcluded(fragment, EXCLUDED_NAVIGATION)) {

            if (fragment instanceof CommonFragmentContract) {

                ScreenInitData screenInitData = ((CommonFragmentContract) fragment).getInitData();

                // Null init data leaves navigation shown; only an explicit hideNavigation flag
                // hides it.
                if (screenInitData != null && screenInitData.hideNavigation) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * true gives InfinityScreen whatever the toggle says. false gives MainComposeScreen when
     * COMPOSE_MAIN_SCREEN is on and MainScreen when it is off.
     */
    public static Class getMainScreenCls(boolean isInfinity) {
        return isInfinity ? InfinityScreen.class : AppConfiguration.FeatureToggles.Toggle.COMPOSE_MAIN_SCREEN.isOn() ? MainComposeScreen.class : MainScreen.class;
    }
}
