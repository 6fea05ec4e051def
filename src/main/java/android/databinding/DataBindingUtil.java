/*
 * Maps a layout resource id to a data-binding object for a view inflated from that layout. inflate
 * calls the LayoutInflater, works out which view is the layout's root, and passes it with the id
 * to the three-argument bind, which switches on the id. Layouts with a single variant go to the
 * binding class's static bind(root, component). Layouts with several configuration variants read
 * the root view's tag to choose which implementation class to construct. Both methods use the
 * shared static default component, and an id with no matching case yields null rather than an
 * exception.
 */
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.ActivateCertificateLayoutBinding;
import ru.valvonex.client.databinding.BrandingLayoutBinding;
import ru.valvonex.client.databinding.BundleItemBinding;
import ru.valvonex.client.databinding.BundleUnBoughtLayoutBindingImpl;
import ru.valvonex.client.databinding.BundleUnBoughtLayoutBindingW512dpImpl;
import ru.valvonex.client.databinding.BundleUnBoughtLayoutBindingW880dpImpl;
import ru.valvonex.client.databinding.CardDialogBindingImpl;
import ru.valvonex.client.databinding.CardDialogBindingW720dpImpl;
import ru.valvonex.client.databinding.CardDialogWithButtonBinding;
import ru.valvonex.client.databinding.CardListItemBinding;
import ru.valvonex.client.databinding.CardManagingLayoutBinding;
import ru.valvonex.client.databinding.CastExpandedControllerLayoutBindingImpl;
import ru.valvonex.client.databinding.CastExpandedControllerLayoutBindingW600dpImpl;
import ru.valvonex.client.databinding.CastMiniControllerLayoutBinding;
import ru.valvonex.client.databinding.CastNextContentLayoutBinding;
import ru.valvonex.client.databinding.CatalogCollectionCardContentLayoutBinding;
import ru.valvonex.client.databinding.CollectionItemBinding;
import ru.valvonex.client.databinding.CollectionsLayoutBinding;
import ru.valvonex.client.databinding.ContentFilterCheckableListItemBinding;
import ru.valvonex.client.databinding.ContentFilterDrawerLayoutBinding;
import ru.valvonex.client.databinding.ContinuePlayItemBinding;
import ru.valvonex.client.databinding.CopyrightIncludeBinding;
import ru.valvonex.client.databinding.CountBundleLayoutBindingImpl;
import ru.valvonex.client.databinding.CountBundleLayoutBindingW600dpImpl;
import ru.valvonex.client.databinding.CreatePasswordPageLayoutBinding;
import ru.valvonex.client.databinding.CreditCardBinding;
import ru.valvonex.client.databinding.DialogLoginLandingBinding;
import ru.valvonex.client.databinding.DialogRegistrationMotivationBinding;
import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.databinding.DownloadsSettingsFragmentLayoutBindingImpl;
import ru.valvonex.client.databinding.DownloadsSettingsFragmentLayoutBindingLandImpl;
import ru.valvonex.client.databinding.EnterPageButtonIncludeBinding;
import ru.valvonex.client.databinding.EnterPageFragmentLayoutBinding;
import ru.valvonex.client.databinding.EnterPasswordPageLayoutBinding;
import ru.valvonex.client.databinding.EnterPrivacyPolicyPageLayoutBinding;
import ru.valvonex.client.databinding.EnterRegistrationCompletePageLayoutBinding;
import ru.valvonex.client.databinding.EnterRegistrationWithTrialCompletePageLayoutBinding;
import ru.valvonex.client.databinding.EnterSmsCodePageLayoutBinding;
import ru.valvonex.client.databinding.EpisodeDoubleFakeItemBinding;
import ru.valvonex.client.databinding.EpisodeDoubleItemBinding;
import ru.valvonex.client.databinding.EpisodeDoubleRealFakeItemBinding;
import ru.valvonex.client.databinding.EpisodeSingleFakeItemBinding;
import ru.valvonex.client.databinding.EpisodeSingleItemBinding;
import ru.valvonex.client.databinding.FaqAnswerFragmentBinding;
import ru.valvonex.client.databinding.FaqFragmentBinding;
import ru.valvonex.client.databinding.FaqItemBinding;
import ru.valvonex.client.databinding.FragmentAboutLayoutBinding;
import ru.valvonex.client.databinding.FragmentAddCardBinding;
import ru.valvonex.client.databinding.FragmentAgreementsBinding;
import ru.valvonex.client.databinding.FragmentAuthLoginBinding;
import ru.valvonex.client.databinding.FragmentAuthPasswordBinding;
import ru.valvonex.client.databinding.FragmentAuthPhoneBinding;
import ru.valvonex.client.databinding.FragmentAuthPolicyBinding;
import ru.valvonex.client.databinding.FragmentAuthRegisterBinding;
import ru.valvonex.client.databinding.FragmentAuthRegisterSuccessBinding;
import ru.valvonex.client.databinding.FragmentBaseBinding;
import ru.valvonex.client.databinding.FragmentCatalogPageLayoutBinding;
import ru.valvonex.client.databinding.FragmentCategoryPageLayoutBinding;
import ru.valvonex.client.databinding.FragmentCertificateAddCardBinding;
import ru.valvonex.client.databinding.FragmentCertificateSuccessBinding;
import ru.valvonex.client.databinding.FragmentHelpLayoutBinding;
import ru.valvonex.client.databinding.FragmentNotificationsBinding;
import ru.valvonex.client.databinding.FragmentOfflineCatalogLayoutBinding;
import ru.valvonex.client.databinding.FragmentOfflineNoConnectionLayoutBinding;
import ru.valvonex.client.databinding.FragmentOnBoardingLikeFilmsBinding;
import ru.valvonex.client.databinding.FragmentSettingsLayoutBinding;
import ru.valvonex.client.databinding.FragmentSimpleFieldBinding;
import ru.valvonex.client.databinding.FragmentStatementBinding;
import ru.valvonex.client.databinding.FragmentStatementSuccessBinding;
import ru.valvonex.client.databinding.FragmentUserlistLayoutBinding;
import ru.valvonex.client.databinding.FragmentWelcomeScreenBinding;
import ru.valvonex.client.databinding.HorizontalDividerDarkBinding;
import ru.valvonex.client.databinding.HorizontalDividerLightBinding;
import ru.valvonex.client.databinding.IncludeAboutSubscriptionBinding;
import ru.valvonex.client.databinding.IncludeCardListBinding;
import ru.valvonex.client.databinding.IncludeSubscriptionPaydTypeBinding;
import ru.valvonex.client.databinding.ItemContentOnBoardingBinding;
import ru.valvonex.client.databinding.ItemNotificationsListBinding;
import ru.valvonex.client.databinding.ItemSeasonDownloadBinding;
import ru.valvonex.client.databinding.ItemWelcomeScreenDescriptionBinding;
import ru.valvonex.client.databinding.LoginCodeConfirmationFragmentLayoutBinding;
import ru.valvonex.client.databinding.MainPageContinuePlayBinding;
import ru.valvonex.client.databinding.MainPageEvoPushBinding;
import ru.valvonex.client.databinding.MainPageQueueAndRelatedBlockBinding;
import ru.valvonex.client.databinding.ManagingSubscriptionBindingImpl;
import ru.valvonex.client.databinding.ManagingSubscriptionBindingW720dpImpl;
import ru.valvonex.client.databinding.MaterialAutocompleteItemBinding;
import ru.valvonex.client.databinding.MaterialBundleHeaderItemBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding;
import ru.valvonex.client.databinding.MaterialContentPosterLayoutBindingImpl;
import ru.valvonex.client.databinding.MaterialContentPosterLayoutBindingW540dpImpl;
import ru.valvonex.client.databinding.MaterialContentTechShieldsBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardAwardLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardAwardsPageLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW640dpImpl;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorsPageLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardReviewLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardReviewsPageLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardSeeAlsoLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardTrailerLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardTrailersPageLayoutBinding;
import ru.valvonex.client.databinding.MaterialMainActivityBinding;
import ru.valvonex.client.databinding.MaterialPersonFragmentBinding;
import ru.valvonex.client.databinding.MaterialTextFragmentLayoutBinding;
import ru.valvonex.client.databinding.MaterialWebViewFragmentLayoutBinding;
import ru.valvonex.client.databinding.MiniPromoItemBinding;
import ru.valvonex.client.databinding.MiniPromoLayoutBinding;
import ru.valvonex.client.databinding.MyCardsFragmentBinding;
import ru.valvonex.client.databinding.MyCardsListItemBinding;
import ru.valvonex.client.databinding.MyIviFragmentBindingImpl;
import ru.valvonex.client.databinding.MyIviFragmentBindingLargeImpl;
import ru.valvonex.client.databinding.MyIviFragmentBindingLargeLandImpl;
import ru.valvonex.client.databinding.MyIviFragmentInnerBindingImpl;
import ru.valvonex.client.databinding.MyIviFragmentInnerBindingLargeImpl;
import ru.valvonex.client.databinding.MyIviFragmentInnerBindingLargeLandImpl;
import ru.valvonex.client.databinding.MyIviIncludeBindingImpl;
import ru.valvonex.client.databinding.MyIviIncludeBindingLargeLandImpl;
import ru.valvonex.client.databinding.NotificationsControlFragmentLayoutBinding;
import ru.valvonex.client.databinding.OfflineFileEpisodeListItemBinding;
import ru.valvonex.client.databinding.OfflineFileListItemBinding;
import ru.valvonex.client.databinding.OfflineSeriesCatalogLayoutBinding;
import ru.valvonex.client.databinding.OfflineSeriesCatalogSeasonItemBinding;
import ru.valvonex.client.databinding.PersonBioLayoutBinding;
import ru.valvonex.client.databinding.PreorderPageLayoutBindingImpl;
import ru.valvonex.client.databinding.PreorderPageLayoutBindingW512dpImpl;
import ru.valvonex.client.databinding.PreorderPageLayoutBindingW600dpImpl;
import ru.valvonex.client.databinding.PreorderPageLayoutBindingW740dpImpl;
import ru.valvonex.client.databinding.ProfileFragmentBinding;
import ru.valvonex.client.databinding.ProfileIdVidIncludeBinding;
import ru.valvonex.client.databinding.ProgressFabBinding;
import ru.valvonex.client.databinding.ProgressFabRedBinding;
import ru.valvonex.client.databinding.PromoBlockItemBinding;
import ru.valvonex.client.databinding.RestorePasswordPageLayoutBinding;
import ru.valvonex.client.databinding.SearchFragmentLayoutBinding;
import ru.valvonex.client.databinding.SearchResultItemBinding;
import ru.valvonex.client.databinding.SeasonHeaderItemBinding;
import ru.valvonex.client.databinding.SeasonProductOptionsItemBinding;
import ru.valvonex.client.databinding.SendReportFragmentBindingImpl;
import ru.valvonex.client.databinding.SendReportFragmentBindingLandImpl;
import ru.valvonex.client.databinding.SettingItemBinding;
import ru.valvonex.client.databinding.SettingStorageInfoItemBinding;
import ru.valvonex.client.databinding.SplashLayoutBinding;
import ru.valvonex.client.databinding.StartPageLayoutBinding;
import ru.valvonex.client.databinding.StartWithTrialPageLayoutBinding;
import ru.valvonex.client.databinding.SubscriptionCardBinding;
import ru.valvonex.client.databinding.SubscriptionPurchaseOptionBinding;
import ru.valvonex.client.databinding.TvAwaitSmsPaymentLayoutBinding;
import ru.valvonex.client.databinding.TvPayBySmsLayoutBinding;
import ru.valvonex.client.databinding.UserListItemBinding;
import ru.valvonex.client.databinding.ViewBillingByPurchaseTemplateBinding;
import ru.valvonex.client.databinding.ViewBillingProcessSvodBinding;
import ru.valvonex.client.databinding.ViewBillingProgressBinding;
import ru.valvonex.client.databinding.ViewBillingSuccessBinding;
import ru.valvonex.client.databinding.ViewBillingSuccessSvodBinding;
import ru.valvonex.client.databinding.ViewErrorBinding;
import ru.valvonex.client.databinding.ViewSplashPremiumBinding;
import ru.valvonex.client.databinding.ViewSplashSimpleBinding;

/**
 * Every return in this class casts a concrete binding to the caller's type parameter T, and
 * erasure makes those casts unchecked. A caller that asks for the wrong T gets a
 * ClassCastException where it assigns the result, not inside these methods.
 */
@SuppressWarnings("unchecked")
public final class DataBindingUtil {

    private static DataBinderMapper sMapper = new DataBinderMapper();
    /**
     * Starts as null. inflate reads it once per call and passes that value to every binding built
     * from that call, including the implementation constructors in the tagged branches.
     */
    private static DataBindingComponent sDefaultComponent = null;
    /**
     * Returns the binding for the layout's root, or null when no single root can be identified or
     * the id has no case in bind. When parent is null or attachToParent is false, the inflater's
     * return value is the root. When attaching, the inflater returns the parent, so the root must
     * be found among the parent's children instead.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        // The field is copied to a local once, so both the single-child path and the detached path
        // hand bind the same component for the whole call.
        final DataBindingComponent bindingComponent = sDefaultComponent;
        // Only a non-null parent together with attachToParent true makes the inflater add views to
        // the parent and return the parent itself. Any other combination leaves the parent's child
        // list untouched, so the child counting below is skipped.
        final boolean useChildren = parent != null && attachToParent;
        // The child count is taken before inflating so that the difference afterwards gives
        // exactly the number of views this layout added. When the parent is not used, 0 is only a
        // placeholder and is never read.
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        // With attachToParent true this returns the parent, not the layout root, which is why the
        // attached path ignores view and looks at the parent's children. With false it returns the
        // layout root, already given the parent's layout params if a parent was passed.
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        // The attached path must find the new root among the parent's children, because view here
        // is the parent itself.
        if (useChildren) {
            final int endChildren = parent.getChildCount();
            // Worked example: the parent had 3 children, a layout with one root adds one, so
            // endChildren is 4 and childrenAdded is 1. A layout that adds two top-level views
            // gives childrenAdded 2. If nothing is added, childrenAdded is 0 and control also goes
            // to the else branch, which returns null.
            final int childrenAdded = endChildren - startChildren;
            // Exactly one added view means that view is the layout's root, so it can be bound like
            // a detached root.
            if (childrenAdded == 1) {
                // New children are appended at the end, so the added root sits at index
                // endChildren - 1. In the example with 3 children before and 4 after, that is
                // index 3.
                return (T) bind(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
            } else {
                final View[] children = new View[childrenAdded];
                for (int i = 0; i < childrenAdded; i++) {
                    children[i] = parent.getChildAt(i + startChildren);
                }
                // No binding is produced when several root views were added
                return null;
            }
        } else {
            // The detached case: view is the layout root returned by the inflater, whether parent
            // was null or only supplied layout params.
            return bind(bindingComponent, view, layoutId);
        }
    }
    static <T extends ViewDataBinding> T bind() {
        return null;
    }
    /**
     * Chooses the binding for root by layoutId. Single-variant layouts delegate to that binding
     * class's static bind, which takes root before the component. Multi-variant layouts construct
     * an implementation class directly, whose constructor takes the component before root. For a
     * multi-variant layout, a null tag throws RuntimeException and an unmatched tag throws
     * IllegalArgumentException. An id with no case falls through and returns null.
     */
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
                                              int layoutId) {
        // Each case label is an R.layout constant, so each must be a compile-time constant, and
        // two layouts can never share a label without a compile error. Adding a layout without
        // adding a case here makes bind return null for it.
        switch(layoutId) {
            // Single-variant layout: no tag is read, and the root and component go straight to the
            // binding class's static bind.
            case ru.valvonex.client.R.layout.activate_certificate_layout: {
                return (T) ActivateCertificateLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.branding_layout: {
                return (T) BrandingLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.bundle_item: {
                return (T) BundleItemBinding.bind(root, bindingComponent);
            }
            // This layout has three variants, the default and the w512dp and w880dp width folders.
            // The root's tag names the folder and layout, and that name selects the implementation
            // class. Every check is an exact equals, so their order does not affect which class is
            // chosen.
            case ru.valvonex.client.R.layout.bundle_un_bought_layout: {
                // The tag is read from the root view alone, so a root passed in without the
                // layout's tag cannot be matched to any variant.
                final Object tag = root.getTag();
                // The null check comes first, because calling equals on a null tag would throw a
                // NullPointerException instead of this clearer message.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Worked example: on a screen with 600dp of available width, Android picks the
                // w512dp folder, since w880dp needs at least 880dp. That root carries this tag and
                // gets the W512dp implementation.
                if (tag.equals("layout-w512dp/bundle_un_bought_layout_0")) {
                    return (T) new BundleUnBoughtLayoutBindingW512dpImpl(bindingComponent, root);
                }
                // The tag from the unqualified layout folder, used when neither width-qualified
                // folder applies, for example below 512dp of width.
                if (tag.equals("layout/bundle_un_bought_layout_0")) {
                    return (T) new BundleUnBoughtLayoutBindingImpl(bindingComponent, root);
                }
                // The tag from the w880dp folder, chosen when the available width is at least
                // 880dp.
                if (tag.equals("layout-w880dp/bundle_un_bought_layout_0")) {
                    return (T) new BundleUnBoughtLayoutBindingW880dpImpl(bindingComponent, root);
                }
                // Reached when the tag is non-null but equals none of the three strings. A tag
                // that is not a String also ends here, since it cannot equal any of them.
                throw new IllegalArgumentException("The tag for bundle_un_bought_layout is invalid. Received: " + tag);
            }
            // Two variants here, the default folder and w720dp, told apart by the same tag check
            // as above.
            case ru.valvonex.client.R.layout.card_dialog: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // A root from the w720dp folder, inflated when the available width is at least
                // 720dp, gets the W720dp implementation.
                if (tag.equals("layout-w720dp/card_dialog_0")) {
                    return (T) new CardDialogBindingW720dpImpl(bindingComponent, root);
                }
                if (tag.equals("layout/card_dialog_0")) {
                    return (T) new CardDialogBindingImpl(bindingComponent, root);
                }
                // Any other non-null tag, including one from another layout, is rejected rather
                // than bound to the wrong class.
                throw new IllegalArgumentException("The tag for card_dialog is invalid. Received: " + tag);
            }
            // Single variant, so no tag check. Note the argument order: static bind takes root
            // first, while the constructors in the tagged cases take the component first.
            case ru.valvonex.client.R.layout.card_dialog_with_button: {
                return (T) CardDialogWithButtonBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.card_list_item: {
                return (T) CardListItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.card_managing_layout: {
                return (T) CardManagingLayoutBinding.bind(root, bindingComponent);
            }
            // Two variants, the default folder and w600dp. The default tag is checked first, but
            // since the matches are exact this order does not change the result.
            case ru.valvonex.client.R.layout.cast_expanded_controller_layout: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The unqualified folder's tag, matching the default variant used below 600dp of
                // available width.
                if (tag.equals("layout/cast_expanded_controller_layout_0")) {
                    return (T) new CastExpandedControllerLayoutBindingImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w600dp/cast_expanded_controller_layout_0")) {
                    return (T) new CastExpandedControllerLayoutBindingW600dpImpl(bindingComponent, root);
                }
                // A null tag never reaches this line, because the check above throws first. Only a
                // non-null tag that is unrecognised gets here.
                throw new IllegalArgumentException("The tag for cast_expanded_controller_layout is invalid. Received: " + tag);
            }
            // Single-variant layout, delegated without reading the root's tag.
            case ru.valvonex.client.R.layout.cast_mini_controller_layout: {
                return (T) CastMiniControllerLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.cast_next_content_layout: {
                return (T) CastNextContentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.catalog_collection_card_content_layout: {
                return (T) CatalogCollectionCardContentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.collection_item: {
                return (T) CollectionItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.collections_layout: {
                return (T) CollectionsLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.content_filter_checkable_list_item: {
                return (T) ContentFilterCheckableListItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.content_filter_drawer_layout: {
                return (T) ContentFilterDrawerLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.continue_play_item: {
                return (T) ContinuePlayItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.copyright_include: {
                return (T) CopyrightIncludeBinding.bind(root, bindingComponent);
            }
            // Two variants, the default and w600dp. At 600dp of width or more the root carries the
            // w600dp tag and gets the W600dp implementation.
            case ru.valvonex.client.R.layout.count_bundle_layout: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The default variant's tag, which selects the plain implementation class.
                if (tag.equals("layout/count_bundle_layout_0")) {
                    return (T) new CountBundleLayoutBindingImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w600dp/count_bundle_layout_0")) {
                    return (T) new CountBundleLayoutBindingW600dpImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for count_bundle_layout is invalid. Received: " + tag);
            }
            // From here through the single-variant cases, the root is passed straight through.
            // Whether it has the right structure is left to each binding class's own bind.
            case ru.valvonex.client.R.layout.create_password_page_layout: {
                return (T) CreatePasswordPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.credit_card: {
                return (T) CreditCardBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.dialog_login_landing: {
                return (T) DialogLoginLandingBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.dialog_registration_motivation: {
                return (T) DialogRegistrationMotivationBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.download_control_view: {
                return (T) DownloadControlViewBinding.bind(root, bindingComponent);
            }
            // Variants by orientation rather than width: the land folder is used in landscape and
            // the default folder otherwise, and each carries its own tag.
            case ru.valvonex.client.R.layout.downloads_settings_fragment_layout: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The landscape folder's tag, which maps to the Land implementation class.
                if (tag.equals("layout-land/downloads_settings_fragment_layout_0")) {
                    return (T) new DownloadsSettingsFragmentLayoutBindingLandImpl(bindingComponent, root);
                }
                if (tag.equals("layout/downloads_settings_fragment_layout_0")) {
                    return (T) new DownloadsSettingsFragmentLayoutBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for downloads_settings_fragment_layout is invalid. Received: " + tag);
            }
            // The enter_* page layouts below each have a single variant, so none reads the tag.
            case ru.valvonex.client.R.layout.enter_page_button_include: {
                return (T) EnterPageButtonIncludeBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.enter_page_fragment_layout: {
                return (T) EnterPageFragmentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.enter_password_page_layout: {
                return (T) EnterPasswordPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.enter_privacy_policy_page_layout: {
                return (T) EnterPrivacyPolicyPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.enter_registration_complete_page_layout: {
                return (T) EnterRegistrationCompletePageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.enter_registration_with_trial_complete_page_layout: {
                return (T) EnterRegistrationWithTrialCompletePageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.enter_sms_code_page_layout: {
                return (T) EnterSmsCodePageLayoutBinding.bind(root, bindingComponent);
            }
            // The episode item layouts each map to their own binding class, with no shared variant
            // handling.
            case ru.valvonex.client.R.layout.episode_double_fake_item: {
                return (T) EpisodeDoubleFakeItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.episode_double_item: {
                return (T) EpisodeDoubleItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.episode_double_real_fake_item: {
                return (T) EpisodeDoubleRealFakeItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.episode_single_fake_item: {
                return (T) EpisodeSingleFakeItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.episode_single_item: {
                return (T) EpisodeSingleItemBinding.bind(root, bindingComponent);
            }
            // The faq layouts are single-variant and delegate directly.
            case ru.valvonex.client.R.layout.faq_answer_fragment: {
                return (T) FaqAnswerFragmentBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.faq_fragment: {
                return (T) FaqFragmentBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.faq_item: {
                return (T) FaqItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_about_layout: {
                return (T) FragmentAboutLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_add_card: {
                return (T) FragmentAddCardBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_agreements: {
                return (T) FragmentAgreementsBinding.bind(root, bindingComponent);
            }
            // The fragment_auth_* layouts are each single-variant, so only the id decides the
            // binding class.
            case ru.valvonex.client.R.layout.fragment_auth_login: {
                return (T) FragmentAuthLoginBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_auth_password: {
                return (T) FragmentAuthPasswordBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_auth_phone: {
                return (T) FragmentAuthPhoneBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_auth_policy: {
                return (T) FragmentAuthPolicyBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_auth_register: {
                return (T) FragmentAuthRegisterBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_auth_register_success: {
                return (T) FragmentAuthRegisterSuccessBinding.bind(root, bindingComponent);
            }
            // Single-variant layout, passed straight to its binding's static bind with the shared
            // component.
            case ru.valvonex.client.R.layout.fragment_base: {
                return (T) FragmentBaseBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_catalog_page_layout: {
                return (T) FragmentCatalogPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_category_page_layout: {
                return (T) FragmentCategoryPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_certificate_add_card: {
                return (T) FragmentCertificateAddCardBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_certificate_success: {
                return (T) FragmentCertificateSuccessBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_help_layout: {
                return (T) FragmentHelpLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_notifications: {
                return (T) FragmentNotificationsBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_offline_catalog_layout: {
                return (T) FragmentOfflineCatalogLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_offline_no_connection_layout: {
                return (T) FragmentOfflineNoConnectionLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_on_boarding_like_films: {
                return (T) FragmentOnBoardingLikeFilmsBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_settings_layout: {
                return (T) FragmentSettingsLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_simple_field: {
                return (T) FragmentSimpleFieldBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_statement: {
                return (T) FragmentStatementBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_statement_success: {
                return (T) FragmentStatementSuccessBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_userlist_layout: {
                return (T) FragmentUserlistLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.fragment_welcome_screen: {
                return (T) FragmentWelcomeScreenBinding.bind(root, bindingComponent);
            }
            // The two divider layouts have separate ids and so separate binding classes, even
            // though they differ only in name.
            case ru.valvonex.client.R.layout.horizontal_divider_dark: {
                return (T) HorizontalDividerDarkBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.horizontal_divider_light: {
                return (T) HorizontalDividerLightBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.include_about_subscription: {
                return (T) IncludeAboutSubscriptionBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.include_card_list: {
                return (T) IncludeCardListBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.include_subscription_payd_type: {
                return (T) IncludeSubscriptionPaydTypeBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.item_content_on_boarding: {
                return (T) ItemContentOnBoardingBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.item_notifications_list: {
                return (T) ItemNotificationsListBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.item_season_download: {
                return (T) ItemSeasonDownloadBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.item_welcome_screen_description: {
                return (T) ItemWelcomeScreenDescriptionBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.login_code_confirmation_fragment_layout: {
                return (T) LoginCodeConfirmationFragmentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.main_page_continue_play: {
                return (T) MainPageContinuePlayBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.main_page_evo_push: {
                return (T) MainPageEvoPushBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.main_page_queue_and_related_block: {
                return (T) MainPageQueueAndRelatedBlockBinding.bind(root, bindingComponent);
            }
            // Two variants, the default and w720dp, chosen by the tag as in the other
            // width-qualified cases.
            case ru.valvonex.client.R.layout.managing_subscription: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The default folder's tag, which selects the plain implementation class used
                // below 720dp of width.
                if (tag.equals("layout/managing_subscription_0")) {
                    return (T) new ManagingSubscriptionBindingImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w720dp/managing_subscription_0")) {
                    return (T) new ManagingSubscriptionBindingW720dpImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for managing_subscription is invalid. Received: " + tag);
            }
            case ru.valvonex.client.R.layout.material_autocomplete_item: {
                return (T) MaterialAutocompleteItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_bundle_header_item: {
                return (T) MaterialBundleHeaderItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_content_description_button: {
                return (T) MaterialContentDescriptionButtonBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_content_description_creators: {
                return (T) MaterialContentDescriptionCreatorsBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_content_description_description: {
                return (T) MaterialContentDescriptionDescriptionBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_content_description_inside_collection: {
                return (T) MaterialContentDescriptionInsideCollectionBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_content_description_raiting: {
                return (T) MaterialContentDescriptionRaitingBinding.bind(root, bindingComponent);
            }
            // Two variants, w540dp and the default. At 540dp of available width or more the tag
            // names the w540dp folder.
            case ru.valvonex.client.R.layout.material_content_poster_layout: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The w540dp tag maps to the W540dp implementation class.
                if (tag.equals("layout-w540dp/material_content_poster_layout_0")) {
                    return (T) new MaterialContentPosterLayoutBindingW540dpImpl(bindingComponent, root);
                }
                if (tag.equals("layout/material_content_poster_layout_0")) {
                    return (T) new MaterialContentPosterLayoutBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for material_content_poster_layout is invalid. Received: " + tag);
            }
            case ru.valvonex.client.R.layout.material_content_tech_shields: {
                return (T) MaterialContentTechShieldsBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_award_layout: {
                return (T) MaterialFilmSerialCardAwardLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_awards_page_layout: {
                return (T) MaterialFilmSerialCardAwardsPageLayoutBinding.bind(root, bindingComponent);
            }
            // Four variants: default, w540dp, w640dp and w1024dp. Worked example: at 800dp of
            // width Android picks w640dp, the largest qualifier not above 800. The root's tag then
            // names that folder and the W640dp implementation is built.
            case ru.valvonex.client.R.layout.material_film_serial_card_content_description_head_and_buttons: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The default folder's tag, used below 540dp of width.
                if (tag.equals("layout/material_film_serial_card_content_description_head_and_buttons_0")) {
                    return (T) new MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w640dp/material_film_serial_card_content_description_head_and_buttons_0")) {
                    return (T) new MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW640dpImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w540dp/material_film_serial_card_content_description_head_and_buttons_0")) {
                    return (T) new MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w1024dp/material_film_serial_card_content_description_head_and_buttons_0")) {
                    return (T) new MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl(bindingComponent, root);
                }
                // A tag from any other layout, or a malformed one, stops here instead of building
                // one of the four classes.
                throw new IllegalArgumentException("The tag for material_film_serial_card_content_description_head_and_buttons is invalid. Received: " + tag);
            }
            // Single-variant layouts follow again, each a direct delegation.
            case ru.valvonex.client.R.layout.material_film_serial_card_content_description_layout: {
                return (T) MaterialFilmSerialCardContentDescriptionLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_content_layout: {
                return (T) MaterialFilmSerialCardContentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_creator_layout: {
                return (T) MaterialFilmSerialCardCreatorLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_creators_page_layout: {
                return (T) MaterialFilmSerialCardCreatorsPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_layout: {
                return (T) MaterialFilmSerialCardLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_review_layout: {
                return (T) MaterialFilmSerialCardReviewLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_reviews_page_layout: {
                return (T) MaterialFilmSerialCardReviewsPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_see_also_layout: {
                return (T) MaterialFilmSerialCardSeeAlsoLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_trailer_layout: {
                return (T) MaterialFilmSerialCardTrailerLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_film_serial_card_trailers_page_layout: {
                return (T) MaterialFilmSerialCardTrailersPageLayoutBinding.bind(root, bindingComponent);
            }
            // Single-variant layout, delegated without any tag check.
            case ru.valvonex.client.R.layout.material_main_activity: {
                return (T) MaterialMainActivityBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_person_fragment: {
                return (T) MaterialPersonFragmentBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_text_fragment_layout: {
                return (T) MaterialTextFragmentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.material_web_view_fragment_layout: {
                return (T) MaterialWebViewFragmentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.mini_promo_item: {
                return (T) MiniPromoItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.mini_promo_layout: {
                return (T) MiniPromoLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.my_cards_fragment: {
                return (T) MyCardsFragmentBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.my_cards_list_item: {
                return (T) MyCardsListItemBinding.bind(root, bindingComponent);
            }
            // Three variants by screen size and orientation: the default, large, and large in
            // landscape. Each is matched by its exact folder name in the tag.
            case ru.valvonex.client.R.layout.my_ivi_fragment: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The large folder's tag maps to the Large implementation. Because equals is
                // exact, it is never confused with the large-land tag.
                if (tag.equals("layout-large/my_ivi_fragment_0")) {
                    return (T) new MyIviFragmentBindingLargeImpl(bindingComponent, root);
                }
                if (tag.equals("layout/my_ivi_fragment_0")) {
                    return (T) new MyIviFragmentBindingImpl(bindingComponent, root);
                }
                if (tag.equals("layout-large-land/my_ivi_fragment_0")) {
                    return (T) new MyIviFragmentBindingLargeLandImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for my_ivi_fragment is invalid. Received: " + tag);
            }
            // The same three variants as the layout above, with their own tags and implementation
            // classes.
            case ru.valvonex.client.R.layout.my_ivi_fragment_inner: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The default folder's tag, which selects the plain implementation.
                if (tag.equals("layout/my_ivi_fragment_inner_0")) {
                    return (T) new MyIviFragmentInnerBindingImpl(bindingComponent, root);
                }
                if (tag.equals("layout-large-land/my_ivi_fragment_inner_0")) {
                    return (T) new MyIviFragmentInnerBindingLargeLandImpl(bindingComponent, root);
                }
                if (tag.equals("layout-large/my_ivi_fragment_inner_0")) {
                    return (T) new MyIviFragmentInnerBindingLargeImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for my_ivi_fragment_inner is invalid. Received: " + tag);
            }
            // Only two variants here, the default and large-land. A root tagged with a plain large
            // folder would not match and throws below.
            case ru.valvonex.client.R.layout.my_ivi_include: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The large-land folder's tag maps to the LargeLand implementation class.
                if (tag.equals("layout-large-land/my_ivi_include_0")) {
                    return (T) new MyIviIncludeBindingLargeLandImpl(bindingComponent, root);
                }
                if (tag.equals("layout/my_ivi_include_0")) {
                    return (T) new MyIviIncludeBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for my_ivi_include is invalid. Received: " + tag);
            }
            // Single-variant layouts continue, each delegated directly.
            case ru.valvonex.client.R.layout.notifications_control_fragment_layout: {
                return (T) NotificationsControlFragmentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.offline_file_episode_list_item: {
                return (T) OfflineFileEpisodeListItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.offline_file_list_item: {
                return (T) OfflineFileListItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.offline_series_catalog_layout: {
                return (T) OfflineSeriesCatalogLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.offline_series_catalog_season_item: {
                return (T) OfflineSeriesCatalogSeasonItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.person_bio_layout: {
                return (T) PersonBioLayoutBinding.bind(root, bindingComponent);
            }
            // Four width variants: default, w512dp, w600dp and w740dp. Worked example: at 700dp of
            // width Android picks w600dp, because w740dp needs 740 and w600dp beats w512dp. The
            // root's tag then names that folder and the W600dp implementation is constructed.
            case ru.valvonex.client.R.layout.preorder_page_layout: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The w740dp tag, used at 740dp of available width or more.
                if (tag.equals("layout-w740dp/preorder_page_layout_0")) {
                    return (T) new PreorderPageLayoutBindingW740dpImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w600dp/preorder_page_layout_0")) {
                    return (T) new PreorderPageLayoutBindingW600dpImpl(bindingComponent, root);
                }
                if (tag.equals("layout-w512dp/preorder_page_layout_0")) {
                    return (T) new PreorderPageLayoutBindingW512dpImpl(bindingComponent, root);
                }
                // The default tag, used below 512dp of width.
                if (tag.equals("layout/preorder_page_layout_0")) {
                    return (T) new PreorderPageLayoutBindingImpl(bindingComponent, root);
                }
                // Any non-null tag other than the four above is rejected with the tag included in
                // the message.
                throw new IllegalArgumentException("The tag for preorder_page_layout is invalid. Received: " + tag);
            }
            // Single-variant layout, delegated without reading the tag.
            case ru.valvonex.client.R.layout.profile_fragment: {
                return (T) ProfileFragmentBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.profile_id_vid_include: {
                return (T) ProfileIdVidIncludeBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.progress_fab: {
                return (T) ProgressFabBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.progress_fab_red: {
                return (T) ProgressFabRedBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.promo_block_item: {
                return (T) PromoBlockItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.restore_password_page_layout: {
                return (T) RestorePasswordPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.search_fragment_layout: {
                return (T) SearchFragmentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.search_result_item: {
                return (T) SearchResultItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.season_header_item: {
                return (T) SeasonHeaderItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.season_product_options_item: {
                return (T) SeasonProductOptionsItemBinding.bind(root, bindingComponent);
            }
            // Variants by orientation: the default folder and land.
            case ru.valvonex.client.R.layout.send_report_fragment: {
                final Object tag = root.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (tag.equals("layout/send_report_fragment_0")) {
                    return (T) new SendReportFragmentBindingImpl(bindingComponent, root);
                }
                // The landscape folder's tag maps to the Land implementation class.
                if (tag.equals("layout-land/send_report_fragment_0")) {
                    return (T) new SendReportFragmentBindingLandImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for send_report_fragment is invalid. Received: " + tag);
            }
            // Single-variant layouts down to the end of the switch, each delegating with the
            // shared component.
            case ru.valvonex.client.R.layout.setting_item: {
                return (T) SettingItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.setting_storage_info_item: {
                return (T) SettingStorageInfoItemBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.splash_layout: {
                return (T) SplashLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.start_page_layout: {
                return (T) StartPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.start_with_trial_page_layout: {
                return (T) StartWithTrialPageLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.subscription_card: {
                return (T) SubscriptionCardBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.subscription_purchase_option: {
                return (T) SubscriptionPurchaseOptionBinding.bind(root, bindingComponent);
            }
            // The tv_* layouts each have a single variant and delegate like the rest.
            case ru.valvonex.client.R.layout.tv_await_sms_payment_layout: {
                return (T) TvAwaitSmsPaymentLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.tv_pay_by_sms_layout: {
                return (T) TvPayBySmsLayoutBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.user_list_item: {
                return (T) UserListItemBinding.bind(root, bindingComponent);
            }
            // The view_billing_* layouts each map to their own binding class through static bind.
            case ru.valvonex.client.R.layout.view_billing_by_purchase_template: {
                return (T) ViewBillingByPurchaseTemplateBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.view_billing_process_svod: {
                return (T) ViewBillingProcessSvodBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.view_billing_progress: {
                return (T) ViewBillingProgressBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.view_billing_success: {
                return (T) ViewBillingSuccessBinding.bind(root, bindingComponent);
            }
            case ru.valvonex.client.R.layout.view_billing_success_svod: {
                return (T) ViewBillingSuccessSvodBinding.bind(root, bindingComponent);
            }
            // Single-variant layout, delegated directly.
            case ru.valvonex.client.R.layout.view_error: {
                return (T) ViewErrorBinding.bind(root, bindingComponent);
            }
            // The two splash view layouts are separate ids with separate binding classes.
            case ru.valvonex.client.R.layout.view_splash_premium: {
                return (T) ViewSplashPremiumBinding.bind(root, bindingComponent);
            }
            // The last case. Any id not listed in the switch falls through to the return below.
            case ru.valvonex.client.R.layout.view_splash_simple: {
                return (T) ViewSplashSimpleBinding.bind(root, bindingComponent);
            }
        }
        // Reached only for a layout id that has no case, so an unknown layout gives null instead
        // of an exception, and inflate passes that null on to its caller.
        return null;
    }
}
