/*
 * Answers data binding lookups for the client package and lists the module mappers to consult as
 * well. Its own tables bind nothing. The layout id table and the tag-to-id map start empty, so
 * both getDataBinder overloads return null and getLayoutId returns 0 for every tag unless entries
 * are added. Only the binding-variable table has content: it maps ids 0 to 77 to names for
 * convertBrIdToString. collectDependencies supplies the other mappers, one new instance of each of
 * 138 classes. All tables are static and filled at class load, so every instance shares them.
 */
package ru.valvonex.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Follows the androidx DataBinderMapper contract, in which a null binding or a layout id of 0
 * means this mapper has no answer for that input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a local id. It is created with capacity 0 and this class puts nothing in
     * it. SparseIntArray.get returns 0 for a missing key, so while the table is empty every lookup
     * yields 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an id that is not in the table, such as any id while the table is empty, this is 0
        // and the tag check below is skipped.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive local id counts as a known layout; the missing-key default of 0 and any
        // negative value both skip the check.
        if(localizedLayoutId > 0) {
            // The tag is read only for a known layout. For any other id the view is never touched,
            // so even a null view with an unknown id reaches the null return without throwing.
            final Object tag = view.getTag();
            // A known layout whose view has no tag makes the method throw, so the caller cannot
            // pass it silently with a null binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached on every path that doesn't throw, including a tagged known layout, so this
        // overload never builds a binding.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before views[0] is indexed, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException; a null array would still throw when its length is read.
        if(views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload. Only the first view's tag is checked, and the
        // rest of the array is never read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // As in the single-view overload, every path that doesn't throw ends in null.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag short-circuits to 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        // The map is empty as built, so get returns null for any tag string and the method falls
        // through to 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Testing for null before returning keeps auto-unboxing from throwing NullPointerException
        // on a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so 76 gives "vm" while 78 or -1
        // gives null; that null is returned unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 74 is the number of mappers in the first group below; the list grows for
        // the others.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(74);
        // Each call builds a new list and new instances of every mapper; nothing is cached between
        // calls. The androidx base-adapters mapper comes first, followed by the client modules in
        // the order listed.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.client.appivi.DataBinderMapperImpl());
        result.add(new ru.valvonex.pages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenabout.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbroadcast.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbundle.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencaptcha.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencatalogfilters.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchat.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchooseavatar.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenconfirmemailpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencontentcard.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencreateprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendeleteaccountpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendeviceinfo.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadchoose.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadscatalog.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadscatalogserial.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadstart.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadstartserial.DataBinderMapperImpl());
        result.add(new ru.valvonex.screeneditprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenfadedcontent.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenfaq.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenflow.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenforeigncountry.DataBinderMapperImpl());
        result.add(new ru.valvonex.screengdpragreement.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenhelp.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenhistory.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenhtmltext.DataBinderMapperImpl());
        result.add(new ru.valvonex.screeninfinity.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenlanding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenmain.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenmodalinformer.DataBinderMapperImpl());
        result.add(new ru.valvonex.screennotifications.DataBinderMapperImpl());
        result.add(new ru.valvonex.screennotificationssettings.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenperson.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenplayererrors.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupconstructor.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupdeleteprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupdrmnotsupported.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupleave.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupsettingssaved.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupupdatefirmware.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenprofileonboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpurchases.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrateapppopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenratecontentpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreceiptinfopopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreceiptslist.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrecommendationrate.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrecommendations.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreferralprogram.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenremotewarning.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreportproblem.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearchcatalog.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearchsemantic.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenseasonpaymentvariants.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensettings.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenstatementpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscription.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscriptiononboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscriptionsmanagement.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensupervpk.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensupportphones.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentargetstorageselection.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentvplus.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwatchlater.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwebview.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwhoiswatching.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        // The screen modules' mappers; after the others, so a layout two modules bind keeps its binding.
        result.add(new ru.valvonex.screenaccount.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenadultprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenautologin.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbindcard.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbroadcastplayer.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencancelautorenewalresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencatalog.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencertificateactivation.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencertificateactivationresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchildpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchooseaccountpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencontentbundle.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadsonboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenfilters.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenflexmanagementsubscription.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenguide.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenlongclickcontent.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenmtsonboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpaymentmethodlist.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpaymentmethods.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpaymentmethodsingle.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpincode.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenplayervideoqualityselection.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenprofilepropaganda.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpromotion.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrateplayback.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreportplayerproblem.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensberpaybilling.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearch.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearchpreset.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearchresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensegmentedlanding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensimpleloader.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensport.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentabularlanding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentutorial.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentvchannels.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenunsubscribesurveygallery.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenunsubscribetrimtrial.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenverticalseries.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwelcome.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbasecollection.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownsale.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenforcerenewresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenparentalgate.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpaymentmethod.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenplayergesturespopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupcommunications.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenproblemcategories.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpurchaseoptions.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensecretactivationresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenspecialoffer.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscriptionmanagement.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentimerfinished.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentimerpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenunsubscribepoll.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenunsubscribepopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenupsaleresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenusersettingsresult.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenvpkpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenonboardingupdate.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensimplequestionpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensportstub.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenunsubscribetrimsubscriptiontime.DataBinderMapperImpl());
        // The list holds 138 mappers: 74 in the first group and 64 in the second, so it grows past
        // its initial capacity as soon as the second group starts.
        return result;
    }

    /**
     * Holds the binding-variable names, indexed by numeric id, that convertBrIdToString reads. The
     * class is public but its table is package-private, so only code in this package can read it.
     */
    public static class InnerBrLookup {
        /**
         * A capacity of 78 matches the 78 entries put below, which use ids 0 through 77 with no
         * gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(78);

        static {
            // From id 1 on, the names run in ASCII order. That puts the capitalized names, ids 1
            // to 5, before the lowercase ones starting with "authDependentState" at 6.
            sKeys.put(0, "_all");
            sKeys.put(1, "BundleRecyclerState");
            sKeys.put(2, "CollectionRecyclerState");
            sKeys.put(3, "CollectionState");
            sKeys.put(4, "ProfitState");
            sKeys.put(5, "PurchaseOptionsState");
            sKeys.put(6, "authDependentState");
            sKeys.put(7, "backgroundState");
            sKeys.put(8, "balanceState");
            sKeys.put(9, "betaState");
            sKeys.put(10, "button");
            sKeys.put(11, "buttonState");
            sKeys.put(12, "buttonTitleState");
            sKeys.put(13, "buttonsState");
            sKeys.put(14, "channelInfo");
            sKeys.put(15, "closeButtonState");
            sKeys.put(16, "contactsState");
            sKeys.put(17, "contentCardState");
            sKeys.put(18, "contentInfoState");
            sKeys.put(19, "contentSynopsisState");
            sKeys.put(20, "counterState");
            sKeys.put(21, "creatorsState");
            sKeys.put(22, "deleteModeState");
            sKeys.put(23, "description");
            sKeys.put(24, "descriptionState");
            sKeys.put(25, "downloadState");
            sKeys.put(26, "emailButtonState");
            sKeys.put(27, "episode");
            sKeys.put(28, "expandVisibleState");
            sKeys.put(29, "fadingEpisodesState");
            sKeys.put(30, "fadingState");
            sKeys.put(31, "header");
            sKeys.put(32, "headerState");
            sKeys.put(33, "iconState");
            sKeys.put(34, "info");
            sKeys.put(35, "informer");
            sKeys.put(36, "inputState");
            sKeys.put(37, "item");
            sKeys.put(38, "itemState");
            sKeys.put(39, "languageSubtitleAndQualityState");
            sKeys.put(40, "loading");
            sKeys.put(41, "loadingState");
            sKeys.put(42, "loginButtonState");
            sKeys.put(43, "notificationsAndPromotionsState");
            sKeys.put(44, "onboardingTileState");
            sKeys.put(45, "otherBundlesState");
            sKeys.put(46, "personState");
            sKeys.put(47, "personTabsAndContent");
            sKeys.put(48, "phoneButtonState");
            sKeys.put(49, "place");
            sKeys.put(50, "playerInfo");
            sKeys.put(51, "processingState");
            sKeys.put(52, "profileState");
            sKeys.put(53, "profilesState");
            sKeys.put(54, "progressState");
            sKeys.put(55, "queryState");
            sKeys.put(56, "referee");
            sKeys.put(57, "referralProgramTileState");
            sKeys.put(58, "referralState");
            sKeys.put(59, "removeAllButtonState");
            sKeys.put(60, "selectedState");
            sKeys.put(61, "showAgeRating");
            sKeys.put(62, "state");
            sKeys.put(63, "subscriptionsTileState");
            sKeys.put(64, "supportInfo");
            sKeys.put(65, "tileState");
            sKeys.put(66, "titleState");
            sKeys.put(67, "toolbarViewModel");
            sKeys.put(68, "trailerState");
            sKeys.put(69, "tvChannelItemState");
            sKeys.put(70, "tvChannelPlayerState");
            sKeys.put(71, "tvChannelProgramItemState");
            sKeys.put(72, "tvPlayerMode");
            sKeys.put(73, "userInfo");
            sKeys.put(74, "userlistMotivationState");
            sKeys.put(75, "valvoroState");
            sKeys.put(76, "vm");
            // This is the highest id, 77; any larger id has no name and makes convertBrIdToString
            // return null.
            sKeys.put(77, "whoIsWatchingState");
        }

        /**
         * The private constructor keeps other classes from creating instances, since the class
         * only carries its static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * Holds the tag-to-layout-id map that getLayoutId reads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Created empty with capacity 0, and this class adds nothing to it, so getLayoutId returns
         * 0 for every tag. The map is public and mutable, so entries added elsewhere would change
         * that result.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {}
    }
}
