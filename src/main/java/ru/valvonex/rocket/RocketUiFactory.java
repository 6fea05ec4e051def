/*
 * Builds RocketUIElement descriptors for screens, blocks, buttons and popups. Each static method
 * takes a UIType, or a type name as a free string, gets the element for it from
 * RocketUiFlyweight.of, fills in the identifiers it knows and returns it; those identifiers
 * include ui id, title, position and content, compilation, season, collection, object, poster,
 * promo and notify ids. Typed methods go through create(UIType), which passes the constant's
 * name(); the create(String, ...), flow, pages and vertical-series methods pass the caller's
 * string unchanged, so this class does not check that name. No state is shared between calls
 * except the two static page elements built when the class is initialized. Many overloads differ
 * only in argument order, and that order decides which field an id or string lands in.
 */
package ru.valvonex.rocket;

import ru.valvonex.constants.VpkType;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.content.Compilation;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LightContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.vhs.VhsAction;
import ru.valvonex.models.vhs.VhsCatalogueItem;
import ru.valvonex.models.vhs.VhsCompilationOpenParams;
import ru.valvonex.models.vhs.VhsControls;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.models.vhs.VhsUserSubscriptionParams;
import ru.valvonex.utils.Assert;

@SuppressWarnings("unused")
public class RocketUiFactory {

    /**
     * Builds an element whose type is named at run time. The name is resolved through
     * UIType.valueOf, so an unknown name fails there before any element is obtained. The resolved
     * type is then passed to checkNoParams, because this path fills only the ui id and title and
     * cannot supply a type's declared params.
     */
    public static RocketUIElement customElement(String uiTypeName, String uiId, String uiTitle) {
        UIType uiType = UIType.valueOf(uiTypeName);
        checkNoParams(uiType);
        final RocketUiFlyweight element = RocketUiFlyweight.of(uiType.name());
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Returns a bare element with no ids, title or position. checkNoParams runs first, so a type
     * whose haveParams() is true is reported through Assert.fail instead of being sent out empty
     * without notice.
     */
    public static RocketUIElement justType(UIType uiType) {
        checkNoParams(uiType);
        return RocketUiFlyweight.of(uiType.name());
    }

    public static RocketUIElement justType() {
        // The no-argument form is fixed to the pull_to_refresh type and takes the same valueOf and
        // checkNoParams steps as customElement.
        UIType uiType = UIType.valueOf("pull_to_refresh");
        checkNoParams(uiType);
        return RocketUiFlyweight.of(uiType.name());
    }

    /**
     * Guard shared by customElement and both justType forms: it asks the type whether it carries
     * params and, if so, calls Assert.fail with the type in the message. Whether that call stops
     * the caller depends on Assert; the callers shown here build the element right after it
     * returns.
     */
    public static void checkNoParams(UIType uiType) {
        if (uiType.haveParams()) {
            Assert.fail("element have params, but created empty by justType " + uiType);
        }
    }

    /**
     * Avatar at a row position with no object named; the overload below also stores the literal
     * object type "avatar" with the avatar's id.
     */
    public static RocketUIElement avatar(int position) {
        RocketUiFlyweight element = create(UIType.avatar);
        element.uiPosition(position);
        return element;
    }

    /**
     * objectId and the fixed type "avatar" form the object pair, so the element reads as (avatar,
     * objectId) at the given position.
     */
    public static RocketUIElement avatar(int objectId, int position) {
        RocketUiFlyweight element = create(UIType.avatar);
        element.mObjectType = "avatar";
        element.mObjectId = objectId;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement addToFavoritesButton(int position, String uiTitle, boolean isFavourite) {
        RocketUiFlyweight element = create(UIType.add_to_favourites_button);
        element.mUiId = isFavourite ? "remove_favourite" : "add_favourite";
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement addToFavoritesButton(boolean isFavourite) {
        RocketUiFlyweight element = create(UIType.add_to_favourites_button);
        element.mUiId = isFavourite ? "add_favourite" : "remove_favourite";
        return element;
    }

    /**
     * The only favourite-button form that carries a content id and a poster id (the latter in
     * mPosterID), next to the position and title.
     */
    public static RocketUIElement addToFavouritesContentButton(String uiTitle, int position, int contentId, boolean isFavourite, int posterId) {
        RocketUiFlyweight element = create(UIType.add_to_favourites_button);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mPosterID = posterId;
        element.mUiId = isFavourite ? "add_favourite" : "remove_favourite";
        return element;
    }

    /**
     * Position only; no title, ui id or object is set on additional_buttons.
     */
    public static RocketUIElement additionalButtons(int position) {
        RocketUiFlyweight element = create(UIType.additional_buttons);
        element.uiPosition(position);
        return element;
    }

    /**
     * Built as a poster, but keyed by the trailerId stored in mTrailerId rather than by mPosterID,
     * with the title and row position.
     */
    public static RocketUIElement additionalDataPoster(int trailerId, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mTrailerId = trailerId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Title only. The overload below takes the same title plus a row position.
     */
    public static RocketUIElement additionalInfo(String uiTitle) {
        RocketUiFlyweight element = create(UIType.additional_info);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The same, at a row position. */
    public static RocketUIElement additionalInfo(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.additional_info);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * A tab element, not an additional_info element: the tab is told apart by the literal ui id
     * "additional_info". personsTab, seasonsTab, similarTab and descriptionTab follow the same
     * pattern with their own ids.
     */
    public static RocketUIElement additionalInfoTab(String uiTitle) {
        RocketUiFlyweight element = create(UIType.tab);
        element.mUiId = "additional_info";
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement addToFavoritesButton(String uiTitle, boolean isFavourite) {
        RocketUiFlyweight element = create(UIType.add_to_favourites_button);
        element.mUiId = isFavourite ? "add_favourite" : "remove_favourite";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only; activate_certificate takes no ui id here.
     */
    public static RocketUIElement activateCertificate(String uiTitle) {
        RocketUiFlyweight element = create(UIType.activate_certificate);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * objectType is stored as the string given, with no check against ObjectType, paired with
     * objectId as the element's object. The overload below takes the same values in the order
     * (uiTitle, objectType, objectId, position) and delegates here, so both give the same element.
     */
    public static RocketUIElement activeSubscription(int objectId, int position, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.active_subscription);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement activeSubscription(String uiTitle, String objectType, int objectId, int position) {
        return activeSubscription(objectId, position, uiTitle, objectType);
    }

    /**
     * Ui id and title on add_contact_section, nothing else.
     */
    public static RocketUIElement addContactSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.add_contact_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The app icon is identified only by its ui id and row position.
     */
    public static RocketUIElement appIcon(int position, String uiId) {
        RocketUiFlyweight element = create(UIType.app_icon);
        element.mUiId = uiId;
        element.uiPosition(position);
        return element;
    }

    /**
     * Both content and compilation ids are stored exactly as passed, with no -1 check, unlike
     * downloads or seasonCollection, which drop -1.
     */
    public static RocketUIElement audioPage(int contentId, int compilationId, String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.audio_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * Title only on the audio_main_page type.
     */
    public static RocketUIElement createAudioMainPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.audio_main_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * auth_reg_page with the caller's ui id and title; the one-argument overload below leaves the
     * ui id unset.
     */
    public static RocketUIElement authRegPage(String uiId, String title) {
        RocketUiFlyweight element = create(UIType.auth_reg_page);
        element.mUiId = uiId;
        element.mUiTitle = title;
        return element;
    }

    public static RocketUIElement authRegPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.auth_reg_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * auth_reg_section with ui id and title; the overload below sets the ui id only.
     */
    public static RocketUIElement authRegSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.auth_reg_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement authRegSection(String uiId) {
        RocketUiFlyweight element = create(UIType.auth_reg_section);
        element.mUiId = uiId;
        return element;
    }

    /**
     * Title only on auth_seamless.
     */
    public static RocketUIElement authSeamless(String uiTitle) {
        RocketUiFlyweight element = create(UIType.auth_seamless);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The avatar list block, with its title and row position.
     */
    public static RocketUIElement avatarList(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.avatar_list);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * back_button is identified by its ui id alone.
     */
    public static RocketUIElement backButton(String uiId) {
        RocketUiFlyweight element = create(UIType.back_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * Position, ui id and title on a badge; the argument order is position, ui id, title.
     */
    public static RocketUIElement badge(int position, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.badge);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mUiId = uiId;
        return element;
    }

    /**
     * banner is identified by its ui id alone.
     */
    public static RocketUIElement banner(String uiId) {
        RocketUiFlyweight element = create(UIType.banner);
        element.mUiId = uiId;
        return element;
    }

    /**
     * broadcastCollection has three overloads: title only, (uiTitle, uiId) with the title first,
     * and (position, uiTitle). Both parameters of the two-String form are Strings, so swapped
     * arguments compile and swap the fields.
     */
    public static RocketUIElement broadcastCollection(String uiTitle) {
        RocketUiFlyweight element = create(UIType.broadcast_collection);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement broadcastCollection(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.broadcast_collection);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement broadcastCollection(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.broadcast_collection);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * The channel id goes into the object id under the fixed object type "broadcast", not into
     * mChannelId as tvChannelPage stores it.
     */
    public static RocketUIElement broadcastPage(int channelId, String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.broadcast_page);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.mObjectType = "broadcast";
        element.mObjectId = channelId;
        return element;
    }

    /**
     * The fullest broadcast thumb: object ("broadcast", objectId), title, ui id and position, plus
     * compilation and content ids. The four-argument overload below sets the same object pair and
     * puts categoryName in the ui id slot.
     */
    public static RocketUIElement broadcastThumb(int objectId, int uiPosition, String uiTitle, String uiId, int compilationId, int contentId) {
        RocketUiFlyweight element = create(UIType.broadcast_thumb);
        element.uiPosition(uiPosition);
        element.mObjectType = "broadcast";
        element.mObjectId = objectId;
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.mCompilationId = compilationId;
        element.mContentId = contentId;
        return element;
    }

    /**
     * categoryName fills the ui id; content and compilation ids stay unset here.
     */
    public static RocketUIElement broadcastThumb(int id, int position, String title, String categoryName) {
        RocketUiFlyweight element = create(UIType.broadcast_thumb);
        element.uiPosition(position);
        element.mObjectType = "broadcast";
        element.mObjectId = id;
        element.mUiTitle = title;
        element.mUiId = categoryName;
        return element;
    }

    /**
     * bundlePage takes (collectionId, uiTitle); the overload below takes (uiTitle, collectionId)
     * and delegates here, so the result is the same.
     */
    public static RocketUIElement bundlePage(int collectionId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.bundle_page);
        element.mUiTitle = uiTitle;
        element.mCollectionId = collectionId;
        return element;
    }

    public static RocketUIElement bundlePage(String uiTitle, int collectionId) {
        return bundlePage(collectionId, uiTitle);
    }

    /** The page of a promotion's discount card: the promotion is its promo id. */
    public static RocketUIElement discountCardPage(String uiTitle, String uiId, int promoId) {
        RocketUiFlyweight element = create(UIType.discount_card_page);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        // mPromoId is the same field promoElement fills for promo elements.
        element.mPromoId = promoId;
        return element;
    }

    /**
     * A bundle poster names its collection id with the title and row position.
     */
    public static RocketUIElement bundlePoster(int collectionId, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.bundle_poster);
        element.mUiTitle = uiTitle;
        element.mCollectionId = collectionId;
        element.uiPosition(position);
        return element;
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement bundles(String uiTitle) {
        RocketUiFlyweight element = create(UIType.bundles);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The same, at a row position. */
    public static RocketUIElement bundles(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.bundles);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * The catalogue element stores the collection id and title; no position.
     */
    public static RocketUIElement catalogue(int collectionId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.catalogue);
        element.mCollectionId = collectionId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * category_catalogue with ui id and title.
     */
    public static RocketUIElement categoryCatalogue(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.category_catalogue);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Built as a content_set_page with the fixed ui id "category_genre", not as its own type;
     * contentSetPage("category_genre", uiTitle) gives the same fields.
     */
    public static RocketUIElement categoryGenre(String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_set_page);
        element.mUiTitle = uiTitle;
        element.mUiId = "category_genre";
        return element;
    }

    /**
     * The referrer string is sent in the ui id slot of certificate_page.
     */
    public static RocketUIElement certificatePage(String referrer, String uiTitle) {
        RocketUiFlyweight element = create(UIType.certificate_page);
        element.mUiId = referrer;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * As certificatePage: the referrer goes into the ui id, on the certificate_success type.
     */
    public static RocketUIElement certificateSuccess(String referrer, String uiTitle) {
        RocketUiFlyweight element = create(UIType.certificate_success);
        element.mUiId = referrer;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Fixed ui id "bottom_sheet" on change_lang_menu, with the caller's title.
     */
    public static RocketUIElement changeLangMenu(String uiTitle) {
        RocketUiFlyweight element = create(UIType.change_lang_menu);
        element.mUiId = "bottom_sheet";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * check_box is identified by its ui id alone.
     */
    public static RocketUIElement checkBox(String uiId) {
        RocketUiFlyweight element = create(UIType.check_box);
        element.mUiId = uiId;
        return element;
    }

    /**
     * The title comes first and the ui id second here, so swapped arguments compile and swap the
     * fields.
     */
    public static RocketUIElement choiceFavouriteGenre(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.choice_favourite_genre);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * Title only on choose_avatar_section.
     */
    public static RocketUIElement chooseAvatarSection(String uiTitle) {
        RocketUiFlyweight element = create(UIType.choose_avatar_section);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * collectionPage takes (collectionId, uiTitle); the overload below takes them the other way
     * round and delegates here.
     */
    public static RocketUIElement collectionPage(int collectionId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.collection_page);
        element.mUiTitle = uiTitle;
        element.mCollectionId = collectionId;
        return element;
    }

    public static RocketUIElement collectionPage(String uiTitle, int collectionId) {
        return collectionPage(collectionId, uiTitle);
    }

    /**
     * Here the ui id carries the video quality title. The four-argument overload below uses the
     * same slot for the background type, so the meaning of the third String depends on which
     * overload is called.
     */
    public static RocketUIElement compilationPage(int id, final String title, String videoQualityTitle) {
        RocketUiFlyweight element = create(UIType.compilation_page);
        element.mUiId = videoQualityTitle;
        element.mUiTitle = title;
        element.mCompilationId = id;
        return element;
    }

    /**
     * The page with the kind of its background ("trailer" or "poster") as uiId; a trailer's id is
     * kept when the background is a trailer and the id is known (not -1).
     */
    public static RocketUIElement compilationPage(int id, final String title, String backgroundType, int trailerId) {
        RocketUiFlyweight element = create(UIType.compilation_page);
        element.mUiId = backgroundType;
        element.mUiTitle = title;
        element.mCompilationId = id;
        // Both conditions must hold. With backgroundType "poster" and trailerId 57, or "trailer"
        // and -1, no trailer id is set. Calling equals on the literal keeps a null backgroundType
        // from throwing.
        if (trailerId != -1 && "trailer".equals(backgroundType)) {
            element.mTrailerId = trailerId;
        }
        return element;
    }

    /**
     * type is both the ui id and the switch for which id is kept: "trailer" keeps a non-null
     * trailerId, "poster" keeps a non-null posterId through posterId(...), and any other type
     * keeps neither. For ("trailer", 12, 34) the trailer id is 12 and 34 is dropped. type.equals
     * runs only when the matching id is non-null, so a null type is reached only then.
     */
    public static RocketUIElement contentBackgroundMotivation(String type, Integer trailerId, Integer posterId) {
        final RocketUiFlyweight element = create(UIType.content_background_motivation);
        element.mUiId = type;

        if (trailerId != null && type.equals("trailer")) {
            element.mTrailerId = trailerId;
        }
        if (posterId != null && type.equals("poster")) {
            element.posterId(posterId);
        }
        return element;
    }

    /** The poster's motivation, with no ids. */
    public static RocketUIElement contentBackgroundMotivation() {
        // With both ids null neither branch stores an id, so the result carries only the ui id
        // "poster".
        return contentBackgroundMotivation("poster", null, null);
    }

    /**
     * Both branches use the same type and the ui id "user_resolving"; isCompilation() decides
     * whether getId() lands in mCompilationId or mContentId, never both.
     */
    public static RocketUIElement contentChoicePopup(IContent content) {
        if (content.isCompilation()) {
            RocketUiFlyweight element = create(UIType.content_choice_popup);
            element.mUiId = "user_resolving";
            element.mCompilationId = content.getId();
            return element;
        } else {
            RocketUiFlyweight element = create(UIType.content_choice_popup);
            element.mUiId = "user_resolving";
            element.mContentId = content.getId();
            return element;
        }
    }

    // kind 2 marks a compilation
    public static RocketUIElement contentChoicePopup(LightContent content) {
        // Mirrors the IContent overload using the raw kind field; any kind other than 2 is treated
        // as a content and its id stored as a content id.
        if (content.kind == 2) {
            RocketUiFlyweight element = create(UIType.content_choice_popup);
            element.mUiId = "user_resolving";
            element.mCompilationId = content.id;
            return element;
        } else {
            RocketUiFlyweight element = create(UIType.content_choice_popup);
            element.mUiId = "user_resolving";
            element.mContentId = content.id;
            return element;
        }
    }

    /** As contentChoicePopup(IContent) for a content (not a compilation) given by its id. */
    public static RocketUIElement contentChoicePopup(int contentId) {
        RocketUiFlyweight element = create(UIType.content_choice_popup);
        element.mUiId = "user_resolving";
        element.mContentId = contentId;
        return element;
    }

    /**
     * Title only. content_evaluate, content_evaluate_button and content_evaluate_success are three
     * separate types, each built the same way.
     */
    public static RocketUIElement contentEvaluate(String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_evaluate);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement contentEvaluateButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_evaluate_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement contentEvaluateSuccess(String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_evaluate_success);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The ui id is fixed to "date"; the title is the caller's.
     */
    public static RocketUIElement contentExplanation(String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_explanation);
        element.mUiTitle = uiTitle;
        element.mUiId = "date";
        return element;
    }

    /**
     * As compilationPage: in this three-argument form the ui id carries the video quality title,
     * while the four-argument form below puts the background type in the same slot.
     */
    public static RocketUIElement contentPage(int id, final String title, String videoQualityTitle) {
        RocketUiFlyweight element = create(UIType.content_page);
        element.mUiId = videoQualityTitle;
        element.mUiTitle = title;
        element.mContentId = id;
        return element;
    }

    /**
     * The page with the kind of its background ("trailer" or "poster") as uiId; a trailer's id is
     * kept when the background is a trailer and the id is known (not -1).
     */
    public static RocketUIElement contentPage(int id, final String title, String backgroundType, int trailerId) {
        RocketUiFlyweight element = create(UIType.content_page);
        element.mUiId = backgroundType;
        element.mUiTitle = title;
        element.mContentId = id;
        // For ("trailer", 57) the trailer id 57 is stored; for "poster", or for trailerId -1, it
        // is not.
        if (trailerId != -1 && "trailer".equals(backgroundType)) {
            element.mTrailerId = trailerId;
        }
        return element;
    }

    /** The section that names a content's status (e.g. new episodes coming) by its id. */
    public static RocketUIElement contentStatusSection(String uiId) {
        RocketUiFlyweight element = create(UIType.content_status_section);
        element.mUiId = uiId;
        return element;
    }

    /**
     * contentPriceButton with a row position; the overload below leaves the position unset.
     */
    public static RocketUIElement contentPriceButton(int position, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_price_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement contentPriceButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_price_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * content_resolving_error with ui id and title.
     */
    public static RocketUIElement contentResolvingError(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_resolving_error);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * contentSetPage(uiId, uiTitle); the one-argument overload below leaves the ui id unset.
     */
    public static RocketUIElement contentSetPage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_set_page);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement contentSetPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_set_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * contentTitle has three overloads chosen by the ints given: none, a content id, or a content
     * and a compilation id (the last with no title).
     */
    public static RocketUIElement contentTitle(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_title);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement contentTitle(int contentId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.content_title);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.mContentId = contentId;
        return element;
    }

    /**
     * The title of a video (contentId) or of a compilation: the unused id is -1.
     */
    public static RocketUIElement contentTitle(int contentId, int compilationId, String uiId) {
        RocketUiFlyweight element = create(UIType.content_title);
        element.mUiId = uiId;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * The category name is sent in the title slot of the collections element.
     */
    public static RocketUIElement collections(String collectionsCategoryName) {
        RocketUiFlyweight element = create(UIType.collections);
        element.mUiTitle = collectionsCategoryName;
        return element;
    }

    /**
     * context_menu_button is identified by its ui id alone.
     */
    public static RocketUIElement contextMenuButton(String uiId) {
        RocketUiFlyweight element = create(UIType.context_menu_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * Maps a billing ObjectType to the field that holds its id: CONTENT to the content id, SEASON
     * to the season id, COLLECTION to the collection id, and SUBSCRIPTION to the object id with
     * the type's token as object type. A null objectType makes the switch throw
     * NullPointerException, which is why paymentForm, changePaymentMethod and paymentSelection
     * test for null before calling it. It returns the concrete flyweight so callers can set more
     * fields.
     */
    public static RocketUiFlyweight createElementByObjectType(UIType type, int id, ObjectType objectType) {
        switch (objectType) {
            case CONTENT: {
                RocketUiFlyweight element = RocketUiFactory.create(type);
                element.mContentId = id;
                return element;
            }
            case SEASON: {
                RocketUiFlyweight element = RocketUiFactory.create(type);
                element.mSeasonId = id;
                return element;
            }
            case COLLECTION: {
                RocketUiFlyweight element = RocketUiFactory.create(type);
                element.mCollectionId = id;
                return element;
            }
            case SUBSCRIPTION: {
                RocketUiFlyweight element = RocketUiFactory.create(type);
                element.mObjectType = objectType.getToken();
                element.mObjectId = id;
                return element;
            }
        }
        // Reached for any constant without a case above, such as COMPILATION or BROADCAST; the id
        // passed in is dropped and the element carries only its type.
        return RocketUiFactory.create(type);
    }

    /**
     * The mini player always sits at position 1. Its order number travels as the object id under
     * the object type "mark", next to the content and compilation ids; for orderNumber 3 the
     * element reads (mark, 3) at position 1.
     */
    public static RocketUIElement createFlowMiniPlayerItem(int contentId, int compilationId, int orderNumber, String uiTitle) {
        RocketUiFlyweight element = create(UIType.flow_mini_player);
        element.uiPosition(1);
        element.mUiTitle = uiTitle;
        element.mObjectType = "mark";
        element.mObjectId = orderNumber;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * The element type comes in as a free string and goes to RocketUiFlyweight.of unchanged; the
     * order number becomes the position.
     */
    public static RocketUIElement createFlowPlayerItem(int orderNumber, int contentId, int compilationId, String uitype, String uiId, String uiTitle) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.uiPosition(orderNumber);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * A flow player element without an order number (the vertical series player's swipes).
     */
    public static RocketUIElement createFlowPlayerItem(int contentId, int compilationId, String uitype, String uiId) {
        // The same fields as the six-argument form, minus the position and title.
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * An element of the vertical series player: the type comes as a free string, the order number
     * is the position, and the object id is kept as a trailer id when the shot is a trailer.
     */
    public static RocketUIElement createVerticalSeriesPlayerItem(int orderNumber, int contentId, int objectId, int compilationId,
                                                                 String uitype, String uiId, String uiTitle, boolean isTrailer) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.uiPosition(orderNumber);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        // objectId goes into exactly one field: with isTrailer true and objectId 88 the element
        // has trailer id 88 and no object id; with false, object id 88 and no trailer id.
        if (isTrailer) {
            element.mTrailerId = objectId;
        } else {
            element.mObjectId = objectId;
        }
        return element;
    }

    /**
     * The same as the eight-argument form with a null ui id; only the missing uiId parameter tells
     * the two apart.
     */
    public static RocketUIElement createVerticalSeriesPlayerItem(int orderNumber, int contentId, int objectId, int compilationId,
                                                                 String uitype, String uiTitle, boolean isTrailer) {
        return createVerticalSeriesPlayerItem(orderNumber, contentId, objectId, compilationId, uitype, null, uiTitle, isTrailer);
    }

    /**
     * The vertical series player's button to all the series' episodes.
     */
    public static RocketUIElement createVerticalSeriesPlayerItem(String uiTitle) {
        RocketUiFlyweight element = create(UIType.all_series);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The content card's buttons section, the last path element of its button clicks.
     */
    public static RocketUIElement contentButtons() {
        return create(UIType.content_buttons);
    }

    /**
     * One decoder found on the device: its format as the id, and as the title whether it is a
     * hardware or software decoder of video or audio.
     */
    public static RocketUIElement createCodecInfoItem(String format, boolean isHardware, boolean isVideo) {
        RocketUiFlyweight element = create(UIType.device);
        element.mUiId = format;
        // The title is built from the two flags: hardware video gives "hardware_video", a software
        // audio decoder gives "software_audio".
        element.mUiTitle = (isHardware ? "hardware" : "software") + "_" + (isVideo ? "video" : "audio");
        return element;
    }

    /**
     * general_tooltip is identified by its ui id alone.
     */
    public static RocketUIElement generalTooltip(String uiId) {
        RocketUiFlyweight element = create(UIType.general_tooltip);
        element.mUiId = uiId;
        return element;
    }

    /**
     * errorPopup has three forms: this one is fixed to the ui id "user_is_donor_error", the (uiId,
     * uiTitle) form takes both from the caller, and the (objectId, uiTitle, objectType) form
     * leaves the ui id unset and names an object instead.
     */
    public static RocketUIElement errorPopup() {
        RocketUiFlyweight element = create(UIType.error_popup);
        element.mUiId = "user_is_donor_error";
        return element;
    }

    public static RocketUIElement errorPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.error_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement errorPopup(int objectId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.error_popup);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement favourites(String uiTitle) {
        RocketUiFlyweight element = create(UIType.favourites);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement favourites(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.favourites);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Note the type is favourites_page, distinct from favourites above, with the ui id fixed to
     * "main_favourites".
     */
    public static RocketUIElement favouritePage() {
        RocketUiFlyweight element = create(UIType.favourites_page);
        element.mUiId = "main_favourites";
        return element;
    }

    /**
     * The one-argument form fills the ui id with "all_filters"; the two-argument form below takes
     * any other ui id from the caller.
     */
    public static RocketUIElement filterSettings(String uiTitle) {
        RocketUiFlyweight element = create(UIType.filter_settings);
        element.mUiTitle = uiTitle;
        element.mUiId = "all_filters";
        return element;
    }

    public static RocketUIElement filterSettings(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.filter_settings);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * fullscreen_button is identified by its ui id alone.
     */
    public static RocketUIElement fullscreenButton(String uiId) {
        RocketUiFlyweight element = create(UIType.fullscreen_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * generalInformer has three forms: ui id only, ui id with title, or content and compilation
     * ids with a ui id.
     */
    public static RocketUIElement generalInformer(String uiId) {
        RocketUiFlyweight element = create(UIType.general_informer);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement generalInformer(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.general_informer);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement generalInformer(int contentId, int compilationId, String uiId) {
        RocketUiFlyweight element = create(UIType.general_informer);
        element.mUiId = uiId;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * generalPopup with a ui id only; the overloads below add a title, an object, or a content id.
     */
    public static RocketUIElement generalPopup(String uiId) {
        RocketUiFlyweight element = create(UIType.general_popup);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement generalPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.general_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A general_popup about an object, such as a subscription, named by its id and type.
     */
    public static RocketUIElement generalPopup(String uiId, String uiTitle, int objectId, String objectType) {
        RocketUiFlyweight element = create(UIType.general_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        return element;
    }

    /**
     * An int alone selects this overload: the ui id is fixed to "flow_player_guide" and the int
     * becomes the content id, unlike the String forms above.
     */
    public static RocketUIElement generalPopup(int contentId) {
        RocketUiFlyweight element = create(UIType.general_popup);
        element.mUiId = "flow_player_guide";
        element.mContentId = contentId;
        return element;
    }

    /**
     * The genre id is sent as text in the ui id, so id 42 becomes "42"; the content and collection
     * id fields stay unset.
     */
    public static RocketUIElement genreThumb(int id, final int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.genre_thumb);
        element.mUiTitle = uiTitle;
        element.mUiId = String.valueOf(id);
        element.uiPosition(position);
        return element;
    }

    /**
     * The from argument fills the ui id; paymentGoToPayment builds the same two fields on the same
     * type.
     */
    public static RocketUIElement goToPayment(String from, String uiTitle) {
        RocketUiFlyweight element = create(UIType.go_to_payment);
        element.mUiId = from;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A bare go_to_payment element with no ui id or title.
     */
    public static RocketUIElement goToPayment() {
        return create(UIType.go_to_payment);
    }

    /**
     * goToPlayerButton has three forms: title, position with title, and position with title and an
     * ad flag; only the last sets a ui id.
     */
    public static RocketUIElement goToPlayerButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.go_to_player_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement goToPlayerButton(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.go_to_player_button);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * withAd picks the ui id: "watch_with_ad" when true, "watch" when false.
     */
    public static RocketUIElement goToPlayerButton(int position, String uiTitle, boolean withAd) {
        RocketUiFlyweight element = create(UIType.go_to_player_button);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mUiId = withAd ? "watch_with_ad" : "watch";
        return element;
    }

    /**
     * The int is stored as a content id under the fixed ui id "micro_controller"; the overload
     * below takes the ui id from the caller.
     */
    public static RocketUIElement googlecastController(int id) {
        RocketUiFlyweight element = create(UIType.googlecast_controller);
        element.mUiId = "micro_controller";
        element.mContentId = id;
        return element;
    }

    /** The controller named by uiId (e.g. "full_controller"), the id stored as a content id. */
    public static RocketUIElement googlecastController(String uiId, int id) {
        RocketUiFlyweight element = create(UIType.googlecast_controller);
        element.mUiId = uiId;
        element.mContentId = id;
        return element;
    }

    /**
     * guide_section with ui id and title.
     */
    public static RocketUIElement guideSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.guide_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A primary_button built by createElementByObjectType, so the id lands where the ObjectType
     * says; the fixed ui id "hdr_4k_restrict_confirm" and the title are set afterwards. objectType
     * must not be null, because the helper's switch throws on null.
     */
    public static RocketUIElement hdrUhdRestrictConfirmed(String uiTitle, int id, ObjectType objectType) {
        RocketUiFlyweight element = createElementByObjectType(UIType.primary_button, id, objectType);
        element.mUiId = "hdr_4k_restrict_confirm";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * As hdrUhdRestrictConfirmed but on hdr_4k_restrict_section and with no ui id; the same
     * non-null objectType rule applies.
     */
    public static RocketUIElement hdrUhdRestrictSection(String uiTitle, int id, ObjectType objectType) {
        RocketUiFlyweight element = createElementByObjectType(UIType.hdr_4k_restrict_section, id, objectType);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Built as a profile_page whose ui id is the text of UIType.help_main, not as an element of
     * that type.
     */
    public static RocketUIElement helpMain(String uiTitle) {
        RocketUiFlyweight element = create(UIType.profile_page);
        element.mUiId = UIType.help_main.toString();
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement history(String uiTitle) {
        RocketUiFlyweight element = create(UIType.history);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement history(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.history);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * invitation_section with the caller's ui id. invitationSection$1 below uses the same type
     * with the fixed ui id "invitation_send_error" and a title.
     */
    public static RocketUIElement invitationSection(String uiId) {
        RocketUiFlyweight element = create(UIType.invitation_section);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement invitationSection$1(String uiTitle) {
        RocketUiFlyweight element = create(UIType.invitation_section);
        element.mUiId = "invitation_send_error";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * invitation_send_page is identified by its ui id alone.
     */
    public static RocketUIElement invitationSendPage(String uiId) {
        RocketUiFlyweight element = create(UIType.invitation_send_page);
        element.mUiId = uiId;
        return element;
    }

    /**
     * The same item_remove_button type as itemContentRemoveButton; only the field that gets the id
     * differs, here the compilation id.
     */
    public static RocketUIElement itemCompilationRemoveButton(int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.item_remove_button);
        element.mCompilationId = id;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement itemContentRemoveButton(int contentId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.item_remove_button);
        element.mContentId = contentId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * manage_accounts_section is identified by its ui id alone.
     */
    public static RocketUIElement manageAccountsSection(String uiId) {
        RocketUiFlyweight element = create(UIType.manage_accounts_section);
        element.mUiId = uiId;
        return element;
    }

    /**
     * menu_section with ui id and title.
     */
    public static RocketUIElement menuSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.menu_section);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * isContentStyle decides the shape. True stores contentId as the content id and ignores
     * seasonId; false stores the same contentId argument as the compilation id together with
     * seasonId. For (7, 3, title, false) the element has compilation 7 and season 3 and no content
     * id.
     */
    public static RocketUIElement monetizationChoicePage(int contentId, int seasonId, String uiTitle, boolean isContentStyle) {
        final RocketUiFlyweight element = create(UIType.monetization_choice_page);
        element.mUiTitle = uiTitle;
        if (isContentStyle) {
            element.mContentId = contentId;
        } else {
            element.mCompilationId = contentId;
            element.mSeasonId = seasonId;
        }
        return element;
    }

    /**
     * The end screen names both the content and its compilation, with a title.
     */
    public static RocketUIElement nextContentSelectionEndScreen(int contentId, int compilationId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.next_content_selection_endscreen);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * notifyId goes into mNotifyId alongside the ui id, title and row position.
     */
    public static RocketUIElement notification(int position, int notifyId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.notification);
        element.mUiId = uiId;
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * The type is notifications_list, identified by its ui id.
     */
    public static RocketUIElement notificationList(String uiId) {
        RocketUiFlyweight element = create(UIType.notifications_list);
        element.mUiId = uiId;
        return element;
    }

    /**
     * A settings_page with the ui id "notification_settings". pushNotificationSettings instead
     * uses the notification_settings type with the ui id "push_token".
     */
    public static RocketUIElement notificationSettings(String uiTitle) {
        RocketUiFlyweight element = create(UIType.settings_page);
        element.mUiId = "notification_settings";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * All three notifyButton forms map subscribed true to "turn_off" and false to "turn_on"; they
     * differ only in whether a title and a position are set.
     */
    public static RocketUIElement notifyButton(String uiTitle, boolean subscribed) {
        RocketUiFlyweight element = create(UIType.notify_button);
        element.mUiId = subscribed ? "turn_off" : "turn_on";
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement notifyButton(int position, String uiTitle, boolean subscribed) {
        RocketUiFlyweight element = create(UIType.notify_button);
        element.mUiId = subscribed ? "turn_off" : "turn_on";
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement notifyButton(boolean subscribed) {
        RocketUiFlyweight element = create(UIType.notify_button);
        element.mUiId = subscribed ? "turn_off" : "turn_on";
        return element;
    }

    /**
     * A collection element with the ui id "onboarding", not an onboarding_page.
     */
    public static RocketUIElement onBoarding() {
        RocketUiFlyweight element = create(UIType.collection);
        element.mUiId = "onboarding";
        return element;
    }

    /**
     * The no-argument form is fixed to the ui id "product_features_after_trial"; the overload
     * below takes the ui id and title from the caller.
     */
    public static RocketUIElement onboardingPage() {
        RocketUiFlyweight element = create(UIType.onboarding_page);
        element.mUiId = "product_features_after_trial";
        return element;
    }

    public static RocketUIElement onboardingPage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.onboarding_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * onboarding_section with a ui id only.
     */
    public static RocketUIElement onboardingSection(String uiId) {
        RocketUiFlyweight element = create(UIType.onboarding_section);
        element.mUiId = uiId;
        return element;
    }

    /**
     * The title comes first and the ui id second here; since both are Strings, swapped arguments
     * compile and swap the fields.
     */
    public static RocketUIElement onboardingSection(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.onboarding_section);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * other_button has five plain overloads, picked by parameter types: (position, uiId, uiTitle),
     * (uiId), (uiId, uiTitle), (position, uiTitle) and (objectId, uiId, uiTitle, objectType).
     * Because (int, String, String) is this one, an object id passed with two strings is stored as
     * a position.
     */
    public static RocketUIElement otherButton(int position, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement otherButton(String uiId) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement otherButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement otherButton(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Names an object (objectType, objectId) but sets no position.
     */
    public static RocketUIElement otherButton(int objectId, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    /**
     * An other_button carrying the notify id with the ui id and title; the overload below also
     * names an object.
     */
    public static RocketUIElement otherButtonSuperVpk(int notifyId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mNotifyId = notifyId;
        return element;
    }

    public static RocketUIElement otherButtonSuperVpk(int objectId, int notifyId, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * The ui id is fixed to "delete_content" and the int is the content id; the overload below
     * drops the title.
     */
    public static RocketUIElement otherButtonWithContentId(int contentId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = "delete_content";
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        return element;
    }

    public static RocketUIElement otherButtonWithContentId(int contentId) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = "delete_content";
        element.mContentId = contentId;
        return element;
    }

    /** As otherButtonWithContentId, for a compilation. */
    public static RocketUIElement otherButtonWithCompilationId(int compilationId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = "delete_content";
        element.mUiTitle = uiTitle;
        element.mCompilationId = compilationId;
        return element;
    }

    /** A collection's card in a block, at its position. */
    public static RocketUIElement otherButtonWithCollectionId(int collectionId, int position) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mCollectionId = collectionId;
        element.uiPosition(position);
        return element;
    }

    /**
     * The ui id comes from the caller, with both content and compilation ids stored as given.
     */
    public static RocketUIElement otherButtonWithContentIdAndCompilationId(int contentId, int compilationId, String uiId) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * The ui id is fixed to "all_series". A seasonId of 0 is treated as absent and not stored,
     * while the compilation id is stored in every case; for (0, 15) only compilation 15 is set.
     */
    public static RocketUIElement otherButtonWithSeasonId(int seasonId, int compilationId) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = "all_series";
        element.mCompilationId = compilationId;
        if (seasonId != 0) {
            element.mSeasonId = seasonId;
        }
        return element;
    }

    /**
     * The caller's ui id with a trailer id in mTrailerId.
     */
    public static RocketUIElement otherButtonWithTrailerId(String uiId, int trailerId) {
        RocketUiFlyweight element = create(UIType.other_button);
        element.mUiId = uiId;
        element.mTrailerId = trailerId;
        return element;
    }

    /**
     * The type is a free string passed to RocketUiFlyweight.of. pagesPage$1 below fixes the ui id
     * to "reasons" and takes a title instead.
     */
    public static RocketUIElement pagesPage(String uitype, String uiId) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement pagesPage$1(String uitype, String uiTitle) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = "reasons";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Both pause forms are secondary_button elements with the caller's ui id; this one stores the
     * id as a compilation id and pauseContentDownload stores it as a content id.
     */
    public static RocketUIElement pauseCompilationDownload(int id, String uiId) {
        RocketUiFlyweight element = create(UIType.secondary_button);
        element.mUiId = uiId;
        element.mCompilationId = id;
        return element;
    }

    public static RocketUIElement pauseContentDownload(int id, String uiId) {
        RocketUiFlyweight element = create(UIType.secondary_button);
        element.mUiId = uiId;
        element.mContentId = id;
        return element;
    }

    /**
     * The paywall end screen with title, content and compilation ids; the overload below drops the
     * title.
     */
    public static RocketUIElement paywallEndScreen(int contentId, int compilationId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.paywall_endscreen);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    public static RocketUIElement paywallEndScreen(int contentId, int compilationId) {
        RocketUiFlyweight element = create(UIType.paywall_endscreen);
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * payment_confirmed_page with ui id and title and no object.
     */
    public static RocketUIElement paymentConfirmedPage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_confirmed_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Keeps the object type string and id as given. The overload below has the same parameter
     * types in swapped order (int before String) and behaves differently, so argument order
     * decides the shape of the element.
     */
    public static RocketUIElement paymentConfirmedPage(String uiId, String uiTitle, String objectType, int objectId) {
        RocketUiFlyweight element = create(UIType.payment_confirmed_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        return element;
    }

    /**
     * Maps the token to a typed field instead. The content, season or collection token stores
     * objectId in the matching field; any other token, or null, leaves the element without an id,
     * and no object type is set in any case. For the season token and 9 the element has season 9.
     */
    public static RocketUIElement paymentConfirmedPage(String uiId, String uiTitle, int objectId, String objectType) {
        final RocketUiFlyweight element = create(UIType.payment_confirmed_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        if (ObjectType.CONTENT.getToken().equals(objectType)) {
            element.mContentId = objectId;
            return element;
        } else if (ObjectType.SEASON.getToken().equals(objectType)) {
            element.mSeasonId = objectId;
            return element;
        } else if (ObjectType.COLLECTION.getToken().equals(objectType)) {
            element.mCollectionId = objectId;
        }
        return element;
    }

    public static RocketUIElement paymentConfirmedSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_confirmed_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * paymentErrorPage with ui id and title only; the overload below adds a typed id.
     */
    public static RocketUIElement paymentErrorPage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_error_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The same token mapping as paymentConfirmedPage(uiId, uiTitle, int, String); the id is named
     * videoId but may end up as a season or collection id.
     */
    public static RocketUIElement paymentErrorPage(int videoId, String uiId, String uiTitle, String type) {
        final RocketUiFlyweight element = create(UIType.payment_error_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        if (ObjectType.CONTENT.getToken().equals(type)) {
            element.mContentId = videoId;
            return element;
        } else if (ObjectType.SEASON.getToken().equals(type)) {
            element.mSeasonId = videoId;
            return element;
        } else if (ObjectType.COLLECTION.getToken().equals(type)) {
            element.mCollectionId = videoId;
        }
        return element;
    }

    /**
     * payment_form with the caller's ui id. paymentForm$1 below fixes the ui id to "new_card" and
     * takes a title.
     */
    public static RocketUIElement paymentForm(String uiId) {
        RocketUiFlyweight element = create(UIType.payment_form);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement paymentForm$1(String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_form);
        element.mUiId = "new_card";
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement paymentForm(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_form);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The payment form of a purchase: the id is placed as createElementByObjectType places it; a
     * null objectType gives an element without it.
     */
    public static RocketUIElement paymentForm(String uiId, int id, ObjectType objectType) {
        // The null test comes first because createElementByObjectType switches on objectType and
        // would throw on null; with null, the id is dropped and only the ui id is set.
        RocketUiFlyweight element = objectType != null
                ? createElementByObjectType(UIType.payment_form, id, objectType)
                : create(UIType.payment_form);
        element.mUiId = uiId;
        return element;
    }

    /**
     * The same element as paymentForm(uiId, id, objectType), with the id first.
     */
    public static RocketUIElement paymentForm(int id, String uiId, ObjectType objectType) {
        return paymentForm(uiId, id, objectType);
    }

    /**
     * This switch also covers BROADCAST: SUBSCRIPTION and BROADCAST share one branch that stores
     * the type's token and the id as the object. COMPILATION, or any other constant without a
     * case, leaves the id unset.
     */
    public static RocketUIElement paymentFormPage(String uiId, String uiTitle, Integer id, ObjectType objectType) {
        RocketUiFlyweight result = create(UIType.payment_form_page);
        result.mUiId = uiId;
        result.mUiTitle = uiTitle;

        // The early return keeps the switch from seeing null, which would throw
        // NullPointerException.
        if (objectType == null) return result;

        switch (objectType) {
            case CONTENT:
                result.mContentId = id;
                break;
            case SEASON:
                result.mSeasonId = id;
                break;
            case COLLECTION:
                result.mCollectionId = id;
                break;
            case SUBSCRIPTION:
            case BROADCAST:
                result.mObjectType = objectType.getToken();
                result.mObjectId = id;
                break;
        }

        return result;
    }

    /** The change of a purchase's payment method; a null id or objectType gives an element without them. */
    public static RocketUIElement changePaymentMethod(Integer id, ObjectType objectType) {
        // Both null tests run before the Integer id is unboxed into createElementByObjectType's
        // int parameter, so a null id never reaches the unboxing.
        return id != null && objectType != null
                ? createElementByObjectType(UIType.change_payment_method, id, objectType)
                : create(UIType.change_payment_method);
    }

    /**
     * Names the managed object (objectType, objectId) with ui id and title.
     */
    public static RocketUIElement paymentManageButton(int objectId, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.payment_manage_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    /** The payment management button with no object named (uiId: e.g. "bind_card"). */
    public static RocketUIElement paymentManageButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_manage_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * payment_method_removal_popup with ui id and title.
     */
    public static RocketUIElement paymentMethodRemovalPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.payment_method_removal_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * paymentMethodSection has three forms: ui id; position and ui id; and (uiId, uiValue,
     * position), where uiValue lands in the title slot and the position comes last.
     */
    public static RocketUIElement paymentMethodSection(String uiId) {
        RocketUiFlyweight element = create(UIType.payment_method_section);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement paymentMethodSection(int position, String uiId) {
        RocketUiFlyweight element = create(UIType.payment_method_section);
        element.mUiId = uiId;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement paymentMethodSection(String uiId, String uiValue, int position) {
        RocketUiFlyweight element = create(UIType.payment_method_section);
        element.mUiId = uiId;
        element.mUiTitle = uiValue;
        element.uiPosition(position);
        return element;
    }

    /** The payment selection of a purchase; a null id or objectType gives an element without them. */
    public static RocketUIElement paymentSelection(Integer id, ObjectType objectType) {
        // As changePaymentMethod: the null tests guard both the switch and the unboxing of id.
        return id != null && objectType != null
                ? createElementByObjectType(UIType.payment_selection, id, objectType)
                : create(UIType.payment_selection);
    }

    /**
     * payment_selection with a ui id and no object.
     */
    public static RocketUIElement paymentSelection(String uiId) {
        RocketUiFlyweight element = create(UIType.payment_selection);
        element.mUiId = uiId;
        return element;
    }

    /** The payment selection page of a purchase: its price button's id, the page title, the object bought. */
    public static RocketUIElement paymentSelectionPage(String uiId, String uiTitle, int id, ObjectType objectType) {
        // There is no null check here: objectType must be non-null, or the switch in
        // createElementByObjectType throws NullPointerException.
        RocketUiFlyweight element = createElementByObjectType(UIType.payment_selection_page, id, objectType);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The person id goes into mPersonId with the title.
     */
    public static RocketUIElement personPage(int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.person_page);
        element.mPersonId = id;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * personPoster takes (id, position, uiTitle); the overload below takes (id, uiTitle, position)
     * and delegates here.
     */
    public static RocketUIElement personPoster(int id, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.person_poster);
        element.mPersonId = id;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement personPoster(int id, String uiTitle, int position) {
        return personPoster(id, position, uiTitle);
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement persons(String uiTitle) {
        RocketUiFlyweight element = create(UIType.persons);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement persons(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.persons);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * A tab with the fixed ui id "persons".
     */
    public static RocketUIElement personsTab(String uiTitle) {
        RocketUiFlyweight element = create(UIType.tab);
        element.mUiId = "persons";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The type is pin_code_page (with underscores), separate from the pincode_popup type
     * pincodePopup uses.
     */
    public static RocketUIElement pincodePage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.pin_code_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * pin_code_section with ui id and title.
     */
    public static RocketUIElement pincodeSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.pin_code_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * pipMode has two forms: (objectId, uiId, objectType) names an object, while (contentId,
     * compilationId, card) fills the content and compilation ids and puts the card string in the
     * ui id.
     */
    public static RocketUIElement pipMode(int objectId, String uiId, String objectType) {
        RocketUiFlyweight element = create(UIType.pip_mode);
        element.mUiId = uiId;
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        return element;
    }

    public static RocketUIElement pipMode(int contentId, int compilationId, String card) {
        RocketUiFlyweight element = create(UIType.pip_mode);
        element.mUiId = card;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * The type is player_error_page; the overload below omits the content id.
     */
    public static RocketUIElement playerError(int contentId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.player_error_page);
        element.mContentId = contentId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement playerError(String uiTitle) {
        RocketUiFlyweight element = create(UIType.player_error_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Names an object (objectType, objectId) with no ui id or title.
     */
    public static RocketUIElement playerErrorPopup(int objectId, String objectType) {
        RocketUiFlyweight element = create(UIType.player_error_popup);
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        return element;
    }

    /**
     * Both live-stream forms store the id under the fixed object type "livestream": the page as
     * broadcast_content_page and the player section below as broadcast_player.
     */
    public static RocketUIElement playerPageForLiveStream(int objectId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.broadcast_content_page);
        element.mObjectId = objectId;
        element.mObjectType = "livestream";
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement playerSectionForLiveStream(int objectId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.broadcast_player);
        element.mObjectId = objectId;
        element.mObjectType = "livestream";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A bare poster with its poster id in mPosterID and a row position.
     */
    public static RocketUIElement poster(int posterId, int position) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mPosterID = posterId;
        element.uiPosition(position);
        return element;
    }

    /**
     * A poster keyed by a collection id, with title and position.
     */
    public static RocketUIElement posterCollection(int position, int collectionId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCollectionId = collectionId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * posterCompilation has seven overloads that share the poster type and compilation id and
     * differ in which of position, title, poster id, content id and ui id they fill. This fullest
     * form puts the video quality title in the ui id and passes the poster id through
     * posterId(...); the next overload delegates here with a null quality title.
     */
    public static RocketUIElement posterCompilation(int id, int position, Integer posterId, String title, String videoQualityTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = id;
        element.mUiTitle = title;
        element.mUiId = videoQualityTitle;
        element.uiPosition(position);
        element.posterId(posterId);
        return element;
    }

    public static RocketUIElement posterCompilation(int id, int position, String uiTitle, Integer posterId) {
        return posterCompilation(id, position, posterId, uiTitle, null);
    }

    /**
     * (compilationId, position, uiTitle); the overload below takes (compilationId, uiTitle,
     * position) and delegates here.
     */
    public static RocketUIElement posterCompilation(int compilationId, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = compilationId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement posterCompilation(int compilationId, String uiTitle, int position) {
        return posterCompilation(compilationId, position, uiTitle);
    }

    /**
     * Also carries the content id. The position is the third int, so the ints must come in the
     * order compilation, content, position.
     */
    public static RocketUIElement posterCompilation(int compilationId, int contentId, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = compilationId;
        element.mContentId = contentId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * The title comes first here, then the compilation id, position and poster id; the ui id is
     * left unset.
     */
    public static RocketUIElement posterCompilation(String uiTitle, int id, final int position, Integer posterId) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = id;
        element.posterId(posterId);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /** The shield type goes into uiId, as posterEpisode takes it. */
    public static RocketUIElement posterCompilation(int compilationId, String uiId, String uiTitle, int position) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = compilationId;
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * A recommendation's poster on the tune-recommendations screen; uiId tells whether the user
     * switched it off ("disabled") or not ("enabled").
     */
    public static RocketUIElement posterCompilationRecommendation(int compilationId, int position, String uiTitle, boolean disabled) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = compilationId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mUiId = disabled ? "disabled" : "enabled";
        return element;
    }

    /**
     * posterContent has seven overloads with the content id in different places. Here the first
     * int is the position (named pageNumber) and the second the content id, whereas
     * posterContent(int id, int position) takes them the other way round. Swapped ints compile
     * without error, so check the overload before passing ids.
     */
    public static RocketUIElement posterContent(int pageNumber, int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(pageNumber);
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    public static RocketUIElement posterContent(int id, int position) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mContentId = id;
        return element;
    }

    /**
     * The fullest content poster: the video quality title goes in the ui id and the poster id is
     * passed through posterId(...). The next overload delegates here with a null quality title.
     */
    public static RocketUIElement posterContent(int position, int id, Integer posterId, String uiTitle, String videoQualityTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        element.mUiId = videoQualityTitle;
        element.mContentId = id;
        element.posterId(posterId);
        return element;
    }

    public static RocketUIElement posterContent(int position, int id, String uiTitle, Integer posterId) {
        return posterContent(position, id, posterId, uiTitle, null);
    }

    /**
     * The title comes first; videoPosterId is passed to posterId(...) like the other poster ids.
     */
    public static RocketUIElement posterContent(String uiTitle, int position, int contentId, Integer videoPosterId) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.posterId(videoPosterId);
        return element;
    }

    /**
     * No position: this form fills only the content id, title and poster id.
     */
    public static RocketUIElement posterContent(int contentId, String uiTitle, Integer posterId) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mContentId = contentId;
        element.mUiTitle = uiTitle;
        element.posterId(posterId);
        return element;
    }

    /** The shield type goes into uiId, as posterEpisode takes it. */
    public static RocketUIElement posterContent(int position, String uiId, String uiTitle, int contentId) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        return element;
    }

    /** As posterCompilationRecommendation, for a content. */
    public static RocketUIElement posterContentRecommendation(int position, int contentId, String uiTitle, boolean disabled) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mContentId = contentId;
        element.mUiTitle = uiTitle;
        element.mUiId = disabled ? "disabled" : "enabled";
        return element;
    }

    /** As posterCompilationRecommendation, for an episode with its compilation and season. */
    public static RocketUIElement posterEpisodeRecommendation(int position, int id, int compilationId, int seasonId, String uiTitle, boolean disabled) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mContentId = id;
        element.mCompilationId = compilationId;
        element.mSeasonId = seasonId;
        element.mUiTitle = uiTitle;
        element.mUiId = disabled ? "disabled" : "enabled";
        return element;
    }

    /**
     * An episode poster with the shield type in the ui id, the title and the content id at a row
     * position.
     */
    public static RocketUIElement posterEpisode(int position, int id, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    /** An episode's poster with its compilation (when known) and season, as episodePoster records them. */
    public static RocketUIElement posterEpisode(int position, String uiTitle, int id, Compilation compilation, int seasonId) {
        // A null compilation becomes compilation id -1 before delegating. episodePoster stores the
        // compilation id as given, so -1 goes out unchanged, while a season id of -1 is dropped
        // there.
        return episodePoster(position, compilation != null ? compilation.id : -1, id, uiTitle, seasonId);
    }

    /**
     * As posterEpisode(position, id, uiId, uiTitle), plus a poster id passed through
     * posterId(...).
     */
    public static RocketUIElement posterEpisodeWithId(int position, int id, Integer posterId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.poster);
        element.uiPosition(position);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        element.posterId(posterId);
        return element;
    }

    /**
     * The season number text goes into the title and the order number into the position; no season
     * id is set, unlike posterSeason.
     */
    public static RocketUIElement posterPseudoSeason(int compilationId, int contentId, int orderNumber, String seasonNumber) {
        RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = compilationId;
        element.mContentId = contentId;
        element.mUiTitle = seasonNumber;
        element.uiPosition(orderNumber);
        return element;
    }

    /**
     * A season id of 0 counts as absent and is not stored. For (4, 0, 120, 2, "2") the element has
     * compilation 4, content 120, title "2", position 2 and no season.
     */
    public static RocketUIElement posterSeason(int compilationId, int seasonId, int videoId, int orderNumber, String orderNumberText) {
        final RocketUiFlyweight element = create(UIType.poster);
        element.mCompilationId = compilationId;
        element.mContentId = videoId;
        element.mUiTitle = orderNumberText;
        element.uiPosition(orderNumber);
        if (seasonId != 0) {
            element.mSeasonId = seasonId;
        }
        return element;
    }

    /**
     * priceSelection has four forms: the two with String ui ids take the id from the caller, and
     * the two with an int fix the ui id to "svod_period" and name an object.
     */
    public static RocketUIElement priceSelection(String uiId) {
        RocketUiFlyweight element = create(UIType.price_selection);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement priceSelection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.price_selection);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement priceSelection(int objectId, String objectType) {
        RocketUiFlyweight element = create(UIType.price_selection);
        element.mUiId = "svod_period";
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    public static RocketUIElement priceSelection(int objectId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.price_selection);
        element.mUiId = "svod_period";
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    /**
     * The ui id is fixed to "content_type_quality" with the content id.
     */
    public static RocketUIElement priceSelectionContent(int id) {
        RocketUiFlyweight element = create(UIType.price_selection);
        element.mUiId = "content_type_quality";
        element.mContentId = id;
        return element;
    }

    /**
     * The ui id is fixed to "content_type_quality" and no object is named; the overload below
     * takes the ui id from the caller.
     */
    public static RocketUIElement priceSelectionPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = "content_type_quality";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The price selection page shown for an error: the error variant goes out as the ui id, as in
     * paymentErrorPage.
     */
    public static RocketUIElement priceSelectionPage(String errorVariant, String uiTitle) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = errorVariant;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * price_selection_page for a content with the ui id "content_type_quality"; the overload below
     * takes the ui id from the caller.
     */
    public static RocketUIElement priceSelectionPageContent(int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = "content_type_quality";
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    public static RocketUIElement priceSelectionPageContent(String uiId, String uiTitle, int id) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    /**
     * As priceSelectionPage, plus a season id.
     */
    public static RocketUIElement priceSelectionPageSeason(int id, String uiTitle) {
        return priceSelectionPageSeason("content_type_quality", uiTitle, id);
    }

    /**
     * The int is stored as the season id. The two-argument form above passes
     * "content_type_quality" as the ui id.
     */
    public static RocketUIElement priceSelectionPageSeason(String uiId, String uiTitle, int id) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mSeasonId = id;
        return element;
    }

    /**
     * The id goes out as the content id or the season id, as the item is a content or a season.
     */
    public static RocketUIElement priceSelectionPage(int id, String uiId, boolean isContent, String uiTitle, boolean isSeason) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        // The two flags are independent: both true stores the id in both fields, and both false in
        // neither. For id 31 with isContent true and isSeason false, only content 31 is set.
        if (isContent) {
            element.mContentId = id;
        }
        if (isSeason) {
            element.mSeasonId = id;
        }
        return element;
    }

    /**
     * primaryButton has three plain forms: ui id; ui id and title; and (id, uiId, uiTitle,
     * objectType), which names an object.
     */
    public static RocketUIElement primaryButton(String uiId) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement primaryButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement primaryButton(int id, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    /**
     * The ui id is fixed to "confirm"; the overload below also names an object.
     */
    public static RocketUIElement primaryButtonConfirm(String uiTitle) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = "confirm";
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The confirm button, naming the object it confirms for (e.g. a subscription). */
    public static RocketUIElement primaryButtonConfirm(int objectId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = "confirm";
        element.mUiTitle = uiTitle;
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        return element;
    }

    /**
     * A primary_button carrying the notify id; the overload below also names an object.
     */
    public static RocketUIElement primaryButtonSuperVpk(int notifyId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mNotifyId = notifyId;
        return element;
    }

    public static RocketUIElement primaryButtonSuperVpk(int objectId, int notifyId, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * The ui id is fixed to "trailer_fullscreen" and the int is stored as the trailer id.
     */
    public static RocketUIElement primaryButtonWithTrailerId(int id) {
        RocketUiFlyweight element = create(UIType.primary_button);
        element.mUiId = "trailer_fullscreen";
        element.mTrailerId = id;
        return element;
    }

    /**
     * Title only on profile_delete_confirmation.
     */
    public static RocketUIElement profileDeleteConfirmation(String uiTitle) {
        RocketUiFlyweight element = create(UIType.profile_delete_confirmation);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * profileIcon has three forms: ui id; ui id with title; and position with ui id.
     */
    public static RocketUIElement profileIcon(String uiId) {
        RocketUiFlyweight element = create(UIType.profile_icon);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement profileIcon(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.profile_icon);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement profileIcon(int position, String uiId) {
        RocketUiFlyweight element = create(UIType.profile_icon);
        element.mUiId = uiId;
        element.uiPosition(position);
        return element;
    }

    /**
     * profilePage has three forms: ui id; ui id with title; and (id, uiId, uiTitle, objectType),
     * which names an object.
     */
    public static RocketUIElement profilePage(String uiId) {
        RocketUiFlyweight element = create(UIType.profile_page);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement profilePage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.profile_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement profilePage(int id, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.profile_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    /**
     * The int is stored as the EPG id (mEpgId) and the program text as the title.
     */
    public static RocketUIElement programDescription(int id, String program) {
        RocketUiFlyweight element = create(UIType.program_description);
        element.mUiTitle = program;
        element.mEpgId = id;
        return element;
    }

    /**
     * The common builder for promo elements, setting promo id, position, title and poster. It
     * returns the flyweight from create, so the casts in promoChannelRow, sportPromoItem and the
     * promoElement* helpers refer to that concrete object.
     */
    public static RocketUIElement promoElement(Integer id, int position, String uiTitle, Integer posterId) {
        final RocketUiFlyweight element = create(UIType.promo);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mPromoId = id;
        element.posterId(posterId);
        return element;
    }

    /**
     * A promo of the launcher's channel row, opened by its deep link (uiId "channel_row").
     */
    public static RocketUIElement promoChannelRow(int promoId, int position, int posterId) {
        // The int posterId boxes into the Integer parameter, which selects the poster overload
        // over promoElement(int, int, String, String). The title is left null and the ui id is
        // then set to "channel_row".
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(promoId, position, null, posterId);
        element.mUiId = "channel_row";
        return element;
    }

    public static RocketUIElement promoElement(int id, int position, String uiTitle) {
        // The cast on null is required: a bare null would fit both the Integer-poster and the
        // String-uiId overloads, and the call would not compile.
        return promoElement(id, position, uiTitle, (Integer) null);
    }

    /** A promo of a pages block; the block's type goes into uiId. */
    public static RocketUIElement promoElement(int id, int position, String uiTitle, String uiId) {
        // Starts from a promo with no poster, then sets the ui id; the Integer cast selects the
        // poster overload rather than calling this method again.
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(id, position, uiTitle, (Integer) null);
        element.mUiId = uiId;
        return element;
    }

    /** A promo of a sport broadcast: the broadcast as its object, its status in uiId (as broadcastThumb). */
    public static RocketUIElement sportPromoItem(int broadcastId, int position, String uiTitle, String uiId) {
        // The promo id is -1 here and the broadcast id is carried as the object id under
        // "broadcast". The String uiId argument selects promoElement(int, int, String, String).
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(-1, position, uiTitle, uiId);
        element.mObjectType = "broadcast";
        element.mObjectId = broadcastId;
        return element;
    }

    /**
     * A promo of a content, compilation, collection or season: the promo element with the promoted
     * object's id; the forms without a poster leave it out.
     */
    public static RocketUIElement promoElementContent(String uiTitle, int id, Integer posterId, int position, int contentId) {
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(id, position, uiTitle, posterId);
        element.mContentId = contentId;
        return element;
    }

    public static RocketUIElement promoElementContent(int id, int position, String uiTitle, int contentId) {
        // Delegates with a null poster; note the parameter order (id, position, uiTitle,
        // contentId) differs from the five-argument form.
        return promoElementContent(uiTitle, id, null, position, contentId);
    }

    /**
     * As promoElementContent, but the promoted id goes into the compilation id.
     */
    public static RocketUIElement promoElementCompilation(String uiTitle, int id, Integer posterId, int position, int compilationId) {
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(id, position, uiTitle, posterId);
        element.mCompilationId = compilationId;
        return element;
    }

    public static RocketUIElement promoElementCompilation(int id, int position, String uiTitle, int compilationId) {
        // Delegates with a null poster, reordering the arguments for the five-argument form.
        return promoElementCompilation(uiTitle, id, null, position, compilationId);
    }

    /**
     * As promoElementContent, but the promoted id goes into the collection id.
     */
    public static RocketUIElement promoElementCollection(String uiTitle, int id, Integer posterId, int position, int collectionId) {
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(id, position, uiTitle, posterId);
        element.mCollectionId = collectionId;
        return element;
    }

    public static RocketUIElement promoElementCollection(int id, int position, String uiTitle, int collectionId) {
        // Delegates with a null poster, as the other short promo forms do.
        return promoElementCollection(uiTitle, id, null, position, collectionId);
    }

    /**
     * As promoElementContent, but the promoted id goes into the season id.
     */
    public static RocketUIElement promoElementSeason(String uiTitle, int id, Integer posterId, int position, int seasonId) {
        final RocketUiFlyweight element = (RocketUiFlyweight) promoElement(id, position, uiTitle, posterId);
        element.mSeasonId = seasonId;
        return element;
    }

    public static RocketUIElement promoElementSeason(int id, int position, String uiTitle, int seasonId) {
        // Delegates with a null poster.
        return promoElementSeason(uiTitle, id, null, position, seasonId);
    }

    /**
     * purchaseEstButton has three plain forms: title; position with title; and ui id with title.
     */
    public static RocketUIElement purchaseEstButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.purchase_est_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement purchaseEstButton(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.purchase_est_button);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement purchaseEstButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.purchase_est_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * This has its own switch, not createElementByObjectType: CONTENT, COMPILATION and SEASON each
     * place the id, while COLLECTION, SUBSCRIPTION and any other constant fall through to a bare
     * button. A null objectType throws from the switch.
     */
    public static RocketUIElement purchaseEstButton(int id, ObjectType objectType) {
        switch (objectType) {
            case CONTENT: {
                RocketUiFlyweight element = create(UIType.purchase_est_button);
                element.mContentId = id;
                return element;
            }
            case COMPILATION: {
                RocketUiFlyweight element = create(UIType.purchase_est_button);
                element.mCompilationId = id;
                return element;
            }
            case SEASON: {
                RocketUiFlyweight element = create(UIType.purchase_est_button);
                element.mSeasonId = id;
                return element;
            }
        }
        return create(UIType.purchase_est_button);
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement purchases(String uiTitle) {
        RocketUiFlyweight element = create(UIType.purchases);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement purchases(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.purchases);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Position only on quality_and_audio.
     */
    public static RocketUIElement qualityAndAudio(int position) {
        RocketUiFlyweight element = create(UIType.quality_and_audio);
        element.uiPosition(position);
        return element;
    }

    /**
     * The int is the notify id, stored in mNotifyId with the ui id.
     */
    public static RocketUIElement pushMessage(int id, String uiId) {
        RocketUiFlyweight element = create(UIType.push_message);
        element.mUiId = uiId;
        element.mNotifyId = id;
        return element;
    }

    /**
     * Both push motivation elements use the ui id "push_motivation"; this one is push_motivation
     * and pushMotivationPopup is push_motivation_popup.
     */
    public static RocketUIElement pushMotivation(String uiTitle) {
        RocketUiFlyweight element = create(UIType.push_motivation);
        element.mUiId = "push_motivation";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * not_started_broadcast_popup with ui id and title.
     */
    public static RocketUIElement notStartedBroadcastPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.not_started_broadcast_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on adult_people_popup.
     */
    public static RocketUIElement adultPeoplePopup(String uiTitle) {
        RocketUiFlyweight element = create(UIType.adult_people_popup);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on the pincode_popup type.
     */
    public static RocketUIElement pincodePopup(String uiTitle) {
        RocketUiFlyweight element = create(UIType.pincode_popup);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** A paywall of a content in a compilation, as paywallEndScreen names its content. */
    public static RocketUIElement paywall(int contentId, int compilationId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.paywall);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * Title only on sport_page.
     */
    public static RocketUIElement sportPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.sport_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** A hydra page: its logic name as uiId. */
    public static RocketUIElement hydraPage(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.hydra_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on notifications_screen.
     */
    public static RocketUIElement notificationsScreen(String uiTitle) {
        RocketUiFlyweight element = create(UIType.notifications_screen);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The section of search presets (searchPreset elements). */
    public static RocketUIElement searchPresets() {
        return create(UIType.search_presets);
    }

    /**
     * search_screen with a ui id; the overload below adds a title.
     */
    public static RocketUIElement searchScreen(String uiId) {
        RocketUiFlyweight element = create(UIType.search_screen);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement searchScreen(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_screen);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement pushMotivationPopup(String uiTitle) {
        RocketUiFlyweight element = create(UIType.push_motivation_popup);
        element.mUiId = "push_motivation";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The type is notification_settings, with the ui id fixed to "push_token".
     */
    public static RocketUIElement pushNotificationSettings(String uiTitle) {
        RocketUiFlyweight element = create(UIType.notification_settings);
        element.mUiId = "push_token";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * qualites_sounds with a ui id; the overload below names content and compilation instead.
     */
    public static RocketUIElement qualitesSounds(String uiId) {
        RocketUiFlyweight element = create(UIType.qualites_sounds);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement qualitesSounds(int contentId, int compilationId) {
        RocketUiFlyweight element = create(UIType.qualites_sounds);
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * quickLink has three forms. (position, id, uiTitle) treats the int as a collection id with
     * the fixed ui id "collection", while (position, uiId, uiTitle) takes the ui id as text, so
     * the type of the second argument picks the overload.
     */
    public static RocketUIElement quickLink(int position, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.quick_link);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement quickLink(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.quick_link);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement quickLink(int position, int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.quick_link);
        element.mUiId = "collection";
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mCollectionId = id;
        return element;
    }

    /**
     * quick_link_collection with a ui id; the overload below takes a position instead.
     */
    public static RocketUIElement quickLinkCollection(String uiId) {
        RocketUiFlyweight element = create(UIType.quick_link_collection);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement quickLinkCollection(int position) {
        RocketUiFlyweight element = create(UIType.quick_link_collection);
        element.uiPosition(position);
        return element;
    }

    /**
     * radio_button with a ui id; the overload below adds content and compilation ids.
     */
    public static RocketUIElement radioButton(String uiId) {
        RocketUiFlyweight element = create(UIType.radio_button);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement radioButton(int contentId, int compilationId, String uiId) {
        RocketUiFlyweight element = create(UIType.radio_button);
        element.mUiId = uiId;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * The ui id is fixed to "rateapp"; the one-argument form below sets a title and no ui id.
     */
    public static RocketUIElement rate() {
        RocketUiFlyweight element = create(UIType.rate);
        element.mUiId = "rateapp";
        return element;
    }

    /** A rate with its value as the title. */
    public static RocketUIElement rate(String uiTitle) {
        RocketUiFlyweight element = create(UIType.rate);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The type is rateapp_popup, with ui id and title.
     */
    public static RocketUIElement rateAppPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.rateapp_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * reg_motivation_popup with ui id and title.
     */
    public static RocketUIElement regMotivationPupup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.reg_motivation_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * receipt_popup is identified by its ui id alone.
     */
    public static RocketUIElement receiptPopup(String uiId) {
        RocketUiFlyweight element = create(UIType.receipt_popup);
        element.mUiId = uiId;
        return element;
    }

    /**
     * Title only on registration_button.
     */
    public static RocketUIElement registrationButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.registration_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Names the object whose renewal method is shown; the two-String form below names none.
     */
    public static RocketUIElement renewMethodInfoblock(int objectId, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.renew_method_infoblock);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    /** The renewal method's infoblock with no object named (uiId: the method, e.g. "card"). */
    public static RocketUIElement renewMethodInfoblock(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.renew_method_infoblock);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * report_form with ui id and title.
     */
    public static RocketUIElement reportForm(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.report_form);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The title is a fixed Russian string, not a caller's value.
     */
    // The block, popup and page elements the catalogue, search, player problem and account screens send.

    public static RocketUIElement playerProblemPopup(String uiTitle) {
        // Title only, no ui id; playerProblemType below sets both.
        RocketUiFlyweight element = create(UIType.player_problem_popup);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement playerProblemType(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.player_problem_type);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * auth_reg_popup with ui id and title.
     */
    public static RocketUIElement authRegPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.auth_reg_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * fund_section with ui id and title.
     */
    public static RocketUIElement fundSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.fund_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on search_preset_page.
     */
    public static RocketUIElement searchPresetPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_preset_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement myFilters(String uiTitle) {
        RocketUiFlyweight element = create(UIType.my_filters);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement myFilters(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.my_filters);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only. The overload below adds a row position.
     */
    public static RocketUIElement filterCollection(String uiTitle) {
        RocketUiFlyweight element = create(UIType.filter_collection);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement filterCollection(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.filter_collection);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * person_collection at a row position, with its title.
     */
    public static RocketUIElement personCollection(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.person_collection);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * mini_promo_list at a row position, with its title.
     */
    public static RocketUIElement miniPromoList(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.mini_promo_list);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The genres block at a row position, with its title.
     */
    public static RocketUIElement genres(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.genres);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * bundle_collection at a row position, with its title.
     */
    public static RocketUIElement bundleCollection(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.bundle_collection);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Position only on promo_list.
     */
    public static RocketUIElement promoList(int position) {
        RocketUiFlyweight element = create(UIType.promo_list);
        element.uiPosition(position);
        return element;
    }

    /**
     * A bare main_page. create(String uiId) also builds a main_page, but with a ui id.
     */
    public static RocketUIElement mainPage() {
        return create(UIType.main_page);
    }

    public static RocketUIElement mainPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.main_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A bare description; descriptionContent and descriptionCompilation add one id each.
     */
    public static RocketUIElement description() {
        return create(UIType.description);
    }

    /** The description of a content, by its id; descriptionCompilation is the same for a compilation. */
    public static RocketUIElement descriptionContent(int contentId) {
        RocketUiFlyweight element = create(UIType.description);
        element.mContentId = contentId;
        return element;
    }

    public static RocketUIElement descriptionCompilation(int compilationId) {
        RocketUiFlyweight element = create(UIType.description);
        element.mCompilationId = compilationId;
        return element;
    }

    /** A button of a subscription offer (supervpk), by the offer's rule id. */
    public static RocketUIElement primaryButtonSvpk(int notifyId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.primary_button);
        // Sets the same three fields as primaryButtonSuperVpk(notifyId, uiId, uiTitle), only in a
        // different order, so the two give the same element.
        element.mNotifyId = notifyId;
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The same type and fields as goToPayment(from, uiTitle).
     */
    public static RocketUIElement paymentGoToPayment(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.go_to_payment);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The price selection page of a season. */
    public static RocketUIElement priceSelectionSeason(int seasonId) {
        // Delegates with the default ui id "content_type_quality", the same default
        // priceSelectionPageSeason uses.
        return priceSelectionSeason("content_type_quality", seasonId);
    }

    /**
     * The same type and fields as priceSelectionPageSeason(uiId, uiTitle, id), but with no title.
     */
    public static RocketUIElement priceSelectionSeason(String uiId, int seasonId) {
        RocketUiFlyweight element = create(UIType.price_selection_page);
        element.mUiId = uiId;
        element.mSeasonId = seasonId;
        return element;
    }

    /** The trial bundle offer popup of a content (and of its season and compilation). */
    public static RocketUIElement trialBundleOfferPopup(String uiTitle, int contentId) {
        // Names the content only; the overload below adds its season and compilation ids.
        RocketUiFlyweight element = create(UIType.trial_bundle_offer_popup);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        return element;
    }

    public static RocketUIElement trialBundleOfferPopup(String uiTitle, int contentId, int seasonId, int compilationId) {
        RocketUiFlyweight element = create(UIType.trial_bundle_offer_popup);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mSeasonId = seasonId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * search_preset_catalogue with a ui id; the overload below adds a title.
     */
    public static RocketUIElement searchPresetCatalogue(String uiId) {
        RocketUiFlyweight element = create(UIType.search_preset_catalogue);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement searchPresetCatalogue(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_preset_catalogue);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * scroll_button is identified by its ui id alone.
     */
    public static RocketUIElement scrollButton(String uiId) {
        RocketUiFlyweight element = create(UIType.scroll_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * A bare parental_gate element.
     */
    public static RocketUIElement parentalGate() {
        return create(UIType.parental_gate);
    }

    /** The profiles panel section of the profile screen. */
    public static RocketUIElement profilesPanelSection() {
        return create(UIType.profiles_panel);
    }

    /**
     * Position only on poster_thumb.
     */
    public static RocketUIElement posterThumb(int position) {
        RocketUiFlyweight element = create(UIType.poster_thumb);
        element.uiPosition(position);
        return element;
    }

    /**
     * Position only on person_list.
     */
    public static RocketUIElement personList(int position) {
        RocketUiFlyweight element = create(UIType.person_list);
        element.uiPosition(position);
        return element;
    }

    /** A quiz answer: its text, and its position among the options when it is one of them. */
    public static RocketUIElement quizAnswer(String uiTitle) {
        RocketUiFlyweight element = create(UIType.quiz_answer);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * quiz_answer at a position among the options, with the answer text.
     */
    public static RocketUIElement quizAnswer(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.quiz_answer);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * report_problem with ui id and title.
     */
    public static RocketUIElement reportProblem(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.report_problem);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The full search results: the tab's uiId and the query searched. */
    public static RocketUIElement searchFullResults(String uiId, String query) {
        RocketUiFlyweight element = create(UIType.search_full_results);
        element.mUiId = uiId;
        element.mUiTitle = query;
        return element;
    }

    /**
     * The query goes into the title with no tab ui id.
     */
    public static RocketUIElement searchFullResults(String query) {
        RocketUiFlyweight element = create(UIType.search_full_results);
        element.mUiTitle = query;
        return element;
    }

    /**
     * filter_thumb with a ui id and row position.
     */
    public static RocketUIElement filterThumb(String uiId, int position) {
        RocketUiFlyweight element = create(UIType.filter_thumb);
        element.mUiId = uiId;
        element.uiPosition(position);
        return element;
    }

    /**
     * timer_popup is identified by its ui id alone.
     */
    public static RocketUIElement timerPopup(String uiId) {
        RocketUiFlyweight element = create(UIType.timer_popup);
        element.mUiId = uiId;
        return element;
    }

    /** A search preset: its query as the title, at its position. */
    public static RocketUIElement searchPreset(int position, String query) {
        RocketUiFlyweight element = create(UIType.search_preset);
        element.mUiTitle = query;
        element.uiPosition(position);
        return element;
    }

    /**
     * The same as searchPreset(position, query), query first.
     */
    public static RocketUIElement searchPreset(String query, int position) {
        return searchPreset(position, query);
    }

    /**
     * content_player_page names only the content id; contentPlayer below builds content_player the
     * same way.
     */
    public static RocketUIElement contentPlayerPage(int contentId) {
        RocketUiFlyweight element = create(UIType.content_player_page);
        element.mContentId = contentId;
        return element;
    }

    public static RocketUIElement contentPlayer(int contentId) {
        RocketUiFlyweight element = create(UIType.content_player);
        element.mContentId = contentId;
        return element;
    }

    /**
     * The player of an additional material (a trailer): its data type as the object type and its
     * id as the object id, as RocketElementsCreator builds it for a played material.
     */
    public static RocketUIElement trailerPlayer(int additionalDataId, String dataType, String uiTitle) {
        RocketUiFlyweight element = create(UIType.add_material_player);
        element.mObjectType = dataType;
        element.mObjectId = additionalDataId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * collection with its id and title; the overload below adds a row position.
     */
    public static RocketUIElement collection(int collectionId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.collection);
        element.mCollectionId = collectionId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement collection(int collectionId, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.collection);
        element.mCollectionId = collectionId;
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The only factory here that sets a fixed literal title; callers cannot change it through this
     * method.
     */
    public static RocketUIElement reportProblemButton() {
        RocketUiFlyweight element = create(UIType.report_problem_button);
        element.mUiTitle = "Сообщить о проблеме";
        return element;
    }

    /**
     * The lock flag picks the ui id: true gives "lock_screen", false gives "unlock_screen".
     */
    public static RocketUIElement screenLockButton(boolean isScreenLocked) {
        RocketUiFlyweight element = create(UIType.screenlock_button);
        element.mUiId = isScreenLocked ? "lock_screen" : "unlock_screen";
        return element;
    }

    /**
     * Title only on search_button.
     */
    public static RocketUIElement searchButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on search_empty.
     */
    public static RocketUIElement searchEmpty(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_empty);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on search_page.
     */
    public static RocketUIElement searchPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on search_quick_results.
     */
    public static RocketUIElement searchQuickResults(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_quick_results);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * searchRecommendation has three forms: title; position with title; and ui id with title.
     */
    public static RocketUIElement searchRecommendation(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_recommendation);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement searchRecommendation(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_recommendation);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The search block of results by name, at its position. */
    public static RocketUIElement searchByName(int position) {
        RocketUiFlyweight element = create(UIType.search_by_name);
        element.uiPosition(position);
        return element;
    }

    /** The semantic search results block, at its position, with its title. */
    public static RocketUIElement searchBySemantic(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_semantic_results);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The persons found by a search, at the block's position, with its title. */
    public static RocketUIElement searchPersons(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_persons);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement searchRecommendation(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_recommendation);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on search_semantic_page.
     */
    public static RocketUIElement searchSemanticPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_semantic_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * search_semantic_poster with title and row position.
     */
    public static RocketUIElement searchSemanticPoster(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.search_semantic_poster);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * The no-argument section is fixed to the ui id "choose_picture"; the overload below takes ui
     * id, title and position.
     */
    public static RocketUIElement section() {
        RocketUiFlyweight element = create(UIType.section);
        element.mUiId = "choose_picture";
        return element;
    }

    public static RocketUIElement section(String uiId, String uiTitle, int position) {
        RocketUiFlyweight element = create(UIType.section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Three of the four seasonCollection overloads treat -1 as no season and skip storing it; the
     * two-int form further down stores its season id unconditionally. The id goes out as text in
     * the ui id, so id 5 becomes "5".
     */
    public static RocketUIElement seasonCollection(int id, int seasonId, String numberToLocalizedString) {
        final RocketUiFlyweight element = create(UIType.season_collection);
        element.mUiId = String.valueOf(id);
        element.mUiTitle = numberToLocalizedString;
        if (seasonId != -1) {
            element.mSeasonId = seasonId;
        }

        return element;
    }

    public static RocketUIElement seasonCollection(Integer id, String uiTitle, Integer seasonId, Integer compilationId) {
        final RocketUiFlyweight element = create(UIType.season_collection);
        element.mUiId = String.valueOf(id);
        element.mUiTitle = uiTitle;
        element.mCompilationId = compilationId;
        // seasonId is checked for null first; the != -1 comparison then unboxes it, so a null
        // never reaches the unboxing.
        if (seasonId != null && seasonId != -1) {
            element.mSeasonId = seasonId;
        }

        return element;
    }

    /**
     * As the four-argument form, with the block's position. -1 means "no season".
     */
    public static RocketUIElement seasonCollection(int id, String uiTitle, int uiPosition, int seasonId, int compilationId) {
        final RocketUiFlyweight element = create(UIType.season_collection);
        element.mUiId = String.valueOf(id);
        element.mUiTitle = uiTitle;
        element.uiPosition(uiPosition);
        element.mCompilationId = compilationId;
        if (seasonId != -1) {
            element.mSeasonId = seasonId;
        }
        return element;
    }

    /** The season buttons block of a content at its position; a season with no id (-1) sends none. */
    public static RocketUIElement seasonButtons(Season season, int contentId, int uiPosition) {
        // The content id and position are stored in every case; the season id only for a non-null
        // season whose id is not -1.
        final RocketUiFlyweight element = create(UIType.season_buttons);
        element.mContentId = contentId;
        element.uiPosition(uiPosition);
        if (season != null && season.id != -1) {
            element.mSeasonId = season.id;
        }
        return element;
    }

    public static RocketUIElement profilesPanel() {
        // The same element as profilesPanelSection(): both return create(UIType.profiles_panel).
        return create(UIType.profiles_panel);
    }

    /**
     * video_quality_button is identified by its ui id alone.
     */
    public static RocketUIElement videoQualityButton(String uiId) {
        final RocketUiFlyweight element = create(UIType.video_quality_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * The type is search_popular_presets, with the title only.
     */
    public static RocketUIElement searchPopularPreset(String uiTitle) {
        final RocketUiFlyweight element = create(UIType.search_popular_presets);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Unlike the other seasonCollection forms, this one stores the season id even when it is -1
     * and leaves the ui id and title unset.
     */
    public static RocketUIElement seasonCollection(int seasonId, int compilationId) {
        RocketUiFlyweight element = create(UIType.season_collection);
        element.mSeasonId = seasonId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * A tab with the fixed ui id "seasons".
     */
    public static RocketUIElement seasonsTab(String uiTitle) {
        RocketUiFlyweight element = create(UIType.tab);
        element.mUiId = "seasons";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A settings_page with the ui id "settings"; notificationSettings uses the same type with
     * "notification_settings".
     */
    public static RocketUIElement settings(String uiTitle) {
        RocketUiFlyweight element = create(UIType.settings_page);
        element.mUiId = "settings";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The type is share_to_messenger with the fixed ui id "share"; shareToMessenger below adds ids
     * instead of a title.
     */
    public static RocketUIElement share(String uiTitle) {
        RocketUiFlyweight element = create(UIType.share_to_messenger);
        element.mUiId = "share";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The type is sharing_infoblock, with the title only.
     */
    public static RocketUIElement shareSubscriptionInfoblock(String uiTitle) {
        RocketUiFlyweight element = create(UIType.sharing_infoblock);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The first int becomes the content id and the second, named videoId, the compilation id.
     */
    public static RocketUIElement shareToMessenger(int id, int videoId) {
        RocketUiFlyweight element = create(UIType.share_to_messenger);
        element.mUiId = "share";
        element.mContentId = id;
        element.mCompilationId = videoId;
        return element;
    }

    /**
     * shield with ui id and title.
     */
    public static RocketUIElement shield(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.shield);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Four forms build similar elements: title; position with title; similar$1 with the fixed ui
     * id "similar"; and similarPlayer, which sets the same single field as this one.
     */
    public static RocketUIElement similar(String uiTitle) {
        RocketUiFlyweight element = create(UIType.similar);
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The same, at a row position. */
    public static RocketUIElement similar(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.similar);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement similar$1(String uiTitle) {
        RocketUiFlyweight element = create(UIType.similar);
        element.mUiId = "similar";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on similar_page.
     */
    public static RocketUIElement similarPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.similar_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement similarPlayer(String uiTitle) {
        RocketUiFlyweight element = create(UIType.similar);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A tab with the fixed ui id "similar".
     */
    public static RocketUIElement similarTab(String uiTitle) {
        RocketUiFlyweight element = create(UIType.tab);
        element.mUiId = "similar";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on skip_intro_button; skipRecapButton below is built the same way on its own
     * type.
     */
    public static RocketUIElement skipIntroButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.skip_intro_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement skipRecapButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.skip_recap_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on sort_settings.
     */
    public static RocketUIElement sortSettings(String uiTitle) {
        RocketUiFlyweight element = create(UIType.sort_settings);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * sound_button is identified by its ui id alone.
     */
    public static RocketUIElement soundButton(String uiId) {
        RocketUiFlyweight element = create(UIType.sound_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * streaming_button is identified by its ui id alone.
     */
    public static RocketUIElement streamingButton(String uiId) {
        RocketUiFlyweight element = create(UIType.streaming_button);
        element.mUiId = uiId;
        return element;
    }

    /**
     * subscriptionButton has seven overloads, plus subscriptionButtonWithToken and two
     * subscriptionButton$1 forms. (int, String, String) is id, title and object type, while
     * (String, String) is ui id and title, so the first argument's type selects between naming an
     * object and naming a ui id.
     */
    public static RocketUIElement subscriptionButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement subscriptionButton(int id, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    /** As subscriptionButton(id, uiTitle, objectType): the object given by its type token. */
    public static RocketUIElement subscriptionButtonWithToken(int id, String uiTitle, String objectType) {
        // Delegates unchanged, so it gives exactly the element subscriptionButton(id, uiTitle,
        // objectType) gives.
        return subscriptionButton(id, uiTitle, objectType);
    }

    /** The TV channels' landing of a subscription (or other object). */
    public static RocketUIElement tvTvchannelsLanding(int objectId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.tv_landing);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    public static RocketUIElement discountBadge(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.discount_badge);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Ui id and title, with no object or position.
     */
    public static RocketUIElement subscriptionButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Position and title, with no object or ui id.
     */
    public static RocketUIElement subscriptionButton(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * (id, position, uiTitle, objectType); the overload below takes (uiTitle, objectType, id,
     * position) and delegates here.
     */
    public static RocketUIElement subscriptionButton(int id, int position, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement subscriptionButton(String uiTitle, String objectType, int id, int position) {
        return subscriptionButton(id, position, uiTitle, objectType);
    }

    /** As subscriptionButton(id, uiTitle, objectType), inside a content: with its content and compilation ids. */
    public static RocketUIElement subscriptionButton(int contentId, int compilationId, int id, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * The title comes first; the position is fixed to 1 and the ui id comes from the caller.
     */
    public static RocketUIElement subscriptionButton$1(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        element.uiPosition(1);
        element.mUiId = uiId;
        return element;
    }

    /**
     * Names an object like subscriptionButton(id, uiTitle, objectType), but also fixes the ui id
     * to "tv_main_button".
     */
    public static RocketUIElement subscriptionButton$1(int id, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_button);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        element.mUiId = "tv_main_button";
        return element;
    }

    /**
     * subscriptionCancelPopup has three forms: (id, uiId, uiTitle, objectType); (uiId, uiTitle);
     * and (id, notifyId, uiTitle, objectType), in which the second int is the notify id and the ui
     * id is fixed to "questionnaire".
     */
    public static RocketUIElement subscriptionCancelPopup(int id, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_cancel_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    public static RocketUIElement subscriptionCancelPopup(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_cancel_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement subscriptionCancelPopup(int id, int notifyId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_cancel_popup);
        element.mUiId = "questionnaire";
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * The one-argument form fixes the ui id to "subscription_info"; the overloads below take it
     * from the caller, and the four-argument one also names an object.
     */
    public static RocketUIElement subscriptionInfoblock(String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_infoblock);
        element.mUiId = "subscription_info";
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement subscriptionInfoblock(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_infoblock);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement subscriptionInfoblock(int id, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_infoblock);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    /**
     * The subscription landing with an object named; the overload below names none.
     */
    public static RocketUIElement subscriptionLanding(int id, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_landing);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.mObjectId = id;
        element.mObjectType = objectType;
        return element;
    }

    /** The landing of a subscription known by its ui id and title only (no object). */
    public static RocketUIElement subscriptionLanding(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_landing);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * videoId and type form the object pair, next to the ui id, title and position.
     */
    public static RocketUIElement subscriptionLandingSection(int position, int videoId, String uiId, String uiTitle, String type) {
        RocketUiFlyweight element = create(UIType.subscription_landing_section);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.uiPosition(position);
        element.mObjectId = videoId;
        element.mObjectType = type;
        return element;
    }

    /**
     * landing with ui id and title; landingSection below adds a position.
     */
    public static RocketUIElement landing(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.landing);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement landingSection(String uiId, String uiTitle, int position) {
        RocketUiFlyweight element = create(UIType.landing_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Names the managed object; the overload below sets only ui id and title.
     */
    public static RocketUIElement subscriptionManageButton(int objectId, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.subscription_manage_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = objectId;
        return element;
    }

    public static RocketUIElement subscriptionManageButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_manage_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * subscription_renew_request_confirmed with ui id and title; the error counterpart below is
     * built the same way.
     */
    public static RocketUIElement subscriptionRenewRequestConfirmed(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_renew_request_confirmed);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement subscriptionRenewRequestError(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.subscription_renew_request_error);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /** The animation section of a subscription offer shown as a full-screen video, by the offer's rule id. */
    public static RocketUIElement animation(int notifyId) {
        RocketUiFlyweight element = create(UIType.animation);
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * superVpk has three forms: (notifyId, uiId, uiTitle); a no-argument form fixed to the ui id
     * "devices_limit"; and one that adds a position first. deviceLimit() instead uses the
     * devices_limit type with the ui id "restriction".
     */
    public static RocketUIElement superVpk(int notifyId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.supervpk);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mNotifyId = notifyId;
        return element;
    }

    public static RocketUIElement superVpk() {
        RocketUiFlyweight element = create(UIType.supervpk);
        element.mUiId = "devices_limit";
        return element;
    }

    public static RocketUIElement superVpk(int position, int notifyId, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.supervpk);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * svodPeriodButton has four forms: position with ui id; ui id with title; and two that name an
     * object, with or without a title.
     */
    public static RocketUIElement svodPeriodButton(int position, String uiId) {
        RocketUiFlyweight element = create(UIType.svod_period_button);
        element.mUiId = uiId;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement svodPeriodButton(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.svod_period_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement svodPeriodButton(int id, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = create(UIType.svod_period_button);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    public static RocketUIElement svodPeriodButton(int id, String uiId, String objectType) {
        RocketUiFlyweight element = create(UIType.svod_period_button);
        element.mUiId = uiId;
        element.mObjectType = objectType;
        element.mObjectId = id;
        return element;
    }

    /**
     * isContent decides the field: true stores the id as the content id, false as the compilation
     * id, never both.
     */
    public static RocketUIElement swipeBlock(int id, boolean isContent) {
        final RocketUiFlyweight element = create(UIType.swipe_block);
        if (isContent) {
            element.mContentId = id;
        } else {
            element.mCompilationId = id;
        }

        return element;
    }

    /**
     * The trailer thumb keys on mTrailerId, with title and position.
     */
    public static RocketUIElement trailerThumb(int id, int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.trailer_thumb);
        element.mTrailerId = id;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * The channel id goes into mChannelId, unlike broadcastPage, which stores a channel as an
     * object of type "broadcast".
     */
    public static RocketUIElement tvChannelPage(int id) {
        RocketUiFlyweight element = create(UIType.tvchannel_page);
        element.mChannelId = id;
        return element;
    }

    /**
     * The first int is the position (named pageNumber) and the second the channel id.
     */
    public static RocketUIElement tvChannelThumb(int pageNumber, int id, String title) {
        RocketUiFlyweight element = create(UIType.tvchannel_thumb);
        element.uiPosition(pageNumber);
        element.mChannelId = id;
        element.mUiTitle = title;
        return element;
    }

    /**
     * tvChannelsCategory takes (position, uiId, uiTitle); the overload below takes (uiId,
     * position, uiTitle) and delegates here.
     */
    public static RocketUIElement tvChannelsCategory(int position, String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.tvchannels_category);
        element.mUiId = uiId;
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement tvChannelsCategory(String uiId, int position, String uiTitle) {
        return tvChannelsCategory(position, uiId, uiTitle);
    }

    /**
     * A communication (VPK) the server sent: an informer's element for an informer, else a
     * popup's, with the notification's groot id, title, message and delivery types, campaign and id.
     */
    public static RocketUIElement vpk(VpkType type, String uiId, String uiTitle, int messageType, int deliveryType,
                                      String campaignId, int notifyId) {
        // Only VpkType.INFORMER maps to notify_informer; every other value, null included, gives
        // notify_popup, since the test is a plain == comparison.
        RocketUiFlyweight element = create(type == VpkType.INFORMER ? UIType.notify_informer : UIType.notify_popup);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mNotifyMessageType = messageType;
        element.mNotifyDeliveryType = deliveryType;
        element.mNotifyCampaignId = campaignId;
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * tune_recommendations_block at a row position, with its title.
     */
    public static RocketUIElement tuneRecommendationsBlock(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.tune_recommendations_block);
        element.uiPosition(position);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on tv_plus_page.
     */
    public static RocketUIElement tvPlusPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.tv_plus_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * tv_plus_catalogue with ui id and title.
     */
    public static RocketUIElement tvPlusCatalogue(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.tv_plus_catalogue);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The telecast thumb stores both the channel id and the EPG id with title and position; the
     * overload below adds the state in the ui id.
     */
    public static RocketUIElement tvprogramThumb(int position, int channelId, int epgId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.tvprogram_thumb);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mChannelId = channelId;
        element.mEpgId = epgId;
        return element;
    }

    /** The telecast's state ("running" or "date") goes into uiId, as broadcastThumb takes a status. */
    public static RocketUIElement tvprogramThumb(int position, int channelId, int epgId, String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.tvprogram_thumb);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.uiPosition(position);
        element.mChannelId = channelId;
        element.mEpgId = epgId;
        return element;
    }

    /**
     * The type is to_program_guide, with the title only.
     */
    public static RocketUIElement tvToProgramGuide(String uiTitle) {
        RocketUiFlyweight element = create(UIType.to_program_guide);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * unfinished with title and row position; the overload below drops the position.
     */
    public static RocketUIElement unfinished(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.unfinished);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement unfinished(String uiTitle) {
        RocketUiFlyweight element = create(UIType.unfinished);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * whoIsWatchingPage(int, String) and whoIsWatchingSingleProfilePage are supervpk elements
     * carrying a notify id, with the ui ids "who_is_watching" and "who_is_watching_motivation".
     * whoIsWatchingPage(String) is a who_is_watching_section with the first ui id and no notify
     * id.
     */
    public static RocketUIElement whoIsWatchingPage(int notifyId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.supervpk);
        element.mUiId = "who_is_watching";
        element.mNotifyId = notifyId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement whoIsWatchingSingleProfilePage(int notifyId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.supervpk);
        element.mUiId = "who_is_watching_motivation";
        element.mNotifyId = notifyId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement whoIsWatchingPage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.who_is_watching_section);
        element.mUiId = "who_is_watching";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * videoId goes into the object id with no object type set, next to the content and compilation
     * ids.
     */
    public static RocketUIElement broadcastContentPage(String uiId, String uiTitle, Integer videoId, Integer compilationId, Integer contentId) {
        final RocketUiFlyweight element = create(UIType.broadcast_content_page);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectId = videoId;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    /**
     * delete_account_section is identified by its ui id alone.
     */
    public static RocketUIElement deleteAccountSection(String uiId) {
        RocketUiFlyweight element = create(UIType.delete_account_section);
        element.mUiId = uiId;
        return element;
    }

    /**
     * The user-facing error message is sent as the title of profile_delete_error.
     */
    public static RocketUIElement deleteProfileError(String userFriendlyErrMessage) {
        RocketUiFlyweight element = create(UIType.profile_delete_error);
        element.mUiTitle = userFriendlyErrMessage;
        return element;
    }

    /**
     * Title only on profile_delete_page.
     */
    public static RocketUIElement deleteProfilePage(String uiTitle) {
        RocketUiFlyweight element = create(UIType.profile_delete_page);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * A tab with the fixed ui id "description".
     */
    public static RocketUIElement descriptionTab(String uiTitle) {
        RocketUiFlyweight element = create(UIType.tab);
        element.mUiId = "description";
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement deviceLimit() {
        RocketUiFlyweight element = create(UIType.devices_limit);
        element.mUiId = "restriction";
        return element;
    }

    /**
     * devices_limit_crossroads with ui id and title.
     */
    public static RocketUIElement deviceLimitCrossroads(String uiId, String title) {
        RocketUiFlyweight element = create(UIType.devices_limit_crossroads);
        element.mUiId = uiId;
        element.mUiTitle = title;
        return element;
    }

    /**
     * The type is devices_section, identified by its ui id.
     */
    public static RocketUIElement deviceList(String uiId) {
        RocketUiFlyweight element = create(UIType.devices_section);
        element.mUiId = uiId;
        return element;
    }

    /**
     * Both download buttons use the ui id "download"; the overload below adds a title and
     * position.
     */
    public static RocketUIElement downloadButton() {
        RocketUiFlyweight element = create(UIType.download_button);
        element.mUiId = "download";
        return element;
    }

    public static RocketUIElement downloadButton(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_button);
        element.mUiId = "download";
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * Each download state (cancel, error, finished, paused, start) has a one-id form that stores a
     * content id and a two-id form that adds a compilation id as the second int.
     */
    public static RocketUIElement downloadCanceled(int videoId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_cancel);
        element.mUiTitle = uiTitle;
        element.mContentId = videoId;
        return element;
    }

    public static RocketUIElement downloadCanceled(int contentId, int compilationId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_cancel);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        return element;
    }

    public static RocketUIElement downloadError(int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_error);
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    public static RocketUIElement downloadError(int contentId, int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_error);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = id;
        return element;
    }

    public static RocketUIElement downloadFinished(int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_finished);
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    public static RocketUIElement downloadFinished(int contentId, int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_finished);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = id;
        return element;
    }

    public static RocketUIElement downloadPaused(int contentId, int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_paused);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = id;
        return element;
    }

    public static RocketUIElement downloadPaused(int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_paused);
        element.mUiTitle = uiTitle;
        element.mContentId = id;
        return element;
    }

    /**
     * download_popup is identified by its ui id alone.
     */
    public static RocketUIElement downloadPopup(String uiId) {
        RocketUiFlyweight element = create(UIType.download_popup);
        element.mUiId = uiId;
        return element;
    }

    /**
     * downloads at a row position with a title; the overload below names a compilation and season
     * instead.
     */
    public static RocketUIElement downloads(int position, String uiTitle) {
        RocketUiFlyweight element = create(UIType.downloads);
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    /**
     * -1 marks either id as absent: downloads(-1, 6, uiId, uiTitle) stores season 6 and no
     * compilation id.
     */
    public static RocketUIElement downloads(int compilationId, int seasonId, String uiId, String uiTitle) {
        final RocketUiFlyweight element = create(UIType.downloads);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;

        if (compilationId != -1) {
            element.mCompilationId = compilationId;
        }
        if (seasonId != -1) {
            element.mSeasonId = seasonId;
        }

        return element;
    }

    /**
     * downloads_landing is identified by its ui id; downloadsLandingSection below adds a title and
     * position.
     */
    public static RocketUIElement downloadsLanding(String uiId) {
        RocketUiFlyweight element = create(UIType.downloads_landing);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement downloadsLandingSection(int position, String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.downloads_landing_section);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement downloadStart(int videoId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_start);
        element.mUiTitle = uiTitle;
        element.mContentId = videoId;
        return element;
    }

    public static RocketUIElement downloadStart(int contentId, int id, String uiTitle) {
        RocketUiFlyweight element = create(UIType.download_start);
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = id;
        return element;
    }

    /**
     * The same three-way switch as purchaseEstButton(int, ObjectType): CONTENT, COMPILATION and
     * SEASON place the id, and other constants give a bare element. A null objectType throws from
     * the switch.
     */
    public static RocketUIElement downloadUnavailable(int id, ObjectType objectType) {

        switch (objectType) {
            case CONTENT: {
                RocketUiFlyweight element = RocketUiFactory.create(UIType.download_unavailable);
                element.mContentId = id;
                return element;
            }
            case COMPILATION: {
                RocketUiFlyweight element = RocketUiFactory.create(UIType.download_unavailable);
                element.mCompilationId = id;
                return element;
            }
            case SEASON: {
                RocketUiFlyweight element = RocketUiFactory.create(UIType.download_unavailable);
                element.mSeasonId = id;
                return element;
            }
        }
        return RocketUiFactory.create(UIType.download_unavailable);
    }

    /**
     * The type is edit_account, identified by its ui id.
     */
    public static RocketUIElement editAccountSection(String uiId) {
        RocketUiFlyweight element = create(UIType.edit_account);
        element.mUiId = uiId;
        return element;
    }

    /**
     * editProfilePage has three forms: ui id; (uiTitle, uiId) with the title first; and
     * editProfilePage$1 with the fixed ui id "edit_name_error".
     */
    public static RocketUIElement editProfilePage(String uiId) {
        RocketUiFlyweight element = create(UIType.edit_profile_page);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement editProfilePage(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.edit_profile_page);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement editProfilePage$1(String uiTitle) {
        RocketUiFlyweight element = create(UIType.edit_profile_page);
        element.mUiTitle = uiTitle;
        element.mUiId = "edit_name_error";
        return element;
    }

    /**
     * editProfileSection has three forms: ui id; ui id with title; and editProfileSection$1 with
     * the fixed ui id "avatar".
     */
    public static RocketUIElement editProfileSection(String uiId) {
        RocketUiFlyweight element = create(UIType.edit_profile_section);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement editProfileSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.edit_profile_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement editProfileSection$1(String uiTitle) {
        RocketUiFlyweight element = create(UIType.edit_profile_section);
        element.mUiId = "avatar";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The core episode poster. The compilation and content ids are stored as given, and the season
     * id only when it is non-null and not -1; posterEpisode with a Compilation delegates here.
     */
    public static RocketUIElement episodePoster(int position, int compilationId, int contentId, String title, Integer seasonId) {
        final RocketUiFlyweight element = create(UIType.poster);
        element.mUiTitle = title;
        element.uiPosition(position);
        element.mCompilationId = compilationId;
        element.mContentId = contentId;
        // The null test precedes the unboxing comparison, so a null seasonId is skipped rather
        // than unboxed.
        if (seasonId != null && seasonId != -1) {
            element.mSeasonId = seasonId;
        }

        return element;
    }

    /** An episode's poster known by its title and row position only. */
    public static RocketUIElement episodePoster(int position, String title) {
        final RocketUiFlyweight element = create(UIType.poster);
        element.mUiTitle = title;
        element.uiPosition(position);
        return element;
    }

    /** The same, title first. */
    public static RocketUIElement episodePoster(String title, int position) {
        return episodePoster(position, title);
    }

    /**
     * The ui id is fixed to "free_day_offer" on error_free_day_offer.
     */
    public static RocketUIElement errorFreeDayOffer(String uiTitle) {
        RocketUiFlyweight element = create(UIType.error_free_day_offer);
        element.mUiId = "free_day_offer";
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Title only on evaluate_button.
     */
    public static RocketUIElement evaluateButton(String uiTitle) {
        RocketUiFlyweight element = create(UIType.evaluate_button);
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * The no-argument create returns the content_preview element as the concrete flyweight type.
     */
    public static RocketUiFlyweight create() {
        return RocketUiFlyweight.of("content_preview");
    }

    /**
     * An int alone gives a player_error_popup with the ui id "flow" at that position; create(int,
     * String) below is different and takes the type name as its second argument.
     */
    public static RocketUIElement create(int position) {
        RocketUiFlyweight element = RocketUiFlyweight.of("player_error_popup");
        element.mUiId = "flow";
        element.uiPosition(position);
        return element;
    }

    /**
     * A single String is a ui id on the main_page type, not a type name; create(String, String)
     * and the other free-type overloads take the type name first. This form also builds the two
     * static page elements.
     */
    public static RocketUIElement create(String uiId) {
        RocketUiFlyweight element = RocketUiFlyweight.of("main_page");
        element.mUiId = uiId;
        return element;
    }

    /**
     * The parent page of a screen opened straight over the splash of the first start
     * (OnboardingNewRocketInteractor): a main-page element with the uiId "splash_first".
     */
    public static final RocketUIElement splashFirst = create("splash_first");

    /**
     * The parent page of a screen opened from the accumulative promo (the premium entrance) before
     * the first start's screens: a main-page element with the uiId "premium_entrance_before_first".
     */
    public static final RocketUIElement premiumEntranceBeforeFirst = create("premium_entrance_before_first");

    /**
     * The single place where the typed factories turn a UIType into an element: the constant's
     * name() is handed to RocketUiFlyweight.of. It returns the concrete flyweight so callers can
     * write its fields directly.
     */
    public static RocketUiFlyweight create(UIType uiType) {
        return RocketUiFlyweight.of(uiType.name());
    }

    /** An element rebuilt from the parts a screen was handed (its type by name). */
    public static RocketUIElement create(String uiType, String uiId, String uiTitle, int contentId, int compilationId, int position) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uiType);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;
        element.uiPosition(position);
        return element;
    }

    /**
     * The free-type create overloads that start with an int differ in what that int means: it is
     * the position in (int, String) and (int, String, String, String), the position followed by a
     * collection id in the five-argument form with two ints, and the object id in (int, String,
     * String, String, String).
     */
    public static RocketUIElement create(int position, String uitype) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement create(int position, String uitype, String uiId, String uiTitle) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        return element;
    }

    public static RocketUIElement create(int objectId, String uitype, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        return element;
    }

    public static RocketUIElement create(int position, int collectionId, String uitype, String uiId, String uiTitle) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.uiPosition(position);
        element.mCollectionId = collectionId;
        return element;
    }

    /**
     * As the object-naming create, with the notify id in the second int.
     */
    public static RocketUIElement create(int objectId, int notifyId, String uitype, String uiId, String uiTitle, String objectType) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectId = objectId;
        element.mObjectType = objectType;
        element.mNotifyId = notifyId;
        return element;
    }

    /**
     * A null videoId leaves the object id unset; the object type is stored either way.
     */
    public static RocketUIElement create(String uitype, String uiTitle, Integer videoId, String objectType) {
        final RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        if (videoId != null) {
            element.mObjectId = videoId;
        }

        return element;
    }

    /**
     * The from string is the element type. A null videoId leaves the object id unset, while the
     * compilation id is always stored.
     */
    public static RocketUIElement create(String from, String uiTitle, String uiId, Integer videoId, String objectType, int compilationId) {
        final RocketUiFlyweight element = RocketUiFlyweight.of(from);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mCompilationId = compilationId;

        if (videoId != null) {
            element.mObjectId = videoId;
        }

        return element;
    }

    /**
     * As the form above, with a content id stored as well.
     */
    public static RocketUIElement create(String from, String uiTitle, String uiId, Integer videoId, String objectType, int contentId, int compilationId) {
        final RocketUiFlyweight element = RocketUiFlyweight.of(from);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        element.mObjectType = objectType;
        element.mContentId = contentId;
        element.mCompilationId = compilationId;

        if (videoId != null) {
            element.mObjectId = videoId;
        }

        return element;
    }

    /**
     * A free type name with a title; create(String, String, String) below adds a ui id between
     * them.
     */
    public static RocketUIElement create(String uitype, String uiTitle) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiTitle = uiTitle;
        return element;
    }

    public static RocketUIElement create(String uitype, String uiId, String uiTitle) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

    /**
     * Builds the element for the player's next-video button from the next-video description. The
     * main action's groot_identifier is the element type, its caption the title, and the catalogue
     * item's id the content id, or -1 when object_info is absent. Ids of -1 in the subscription
     * and compilation-open params count as absent and are not copied.
     */
    public static RocketUiFlyweight createForPlayerNextButton(VhsNextVideo nextVideo) {
        final VhsControls nextControls = nextVideo.controls;
        final VhsAction mainAction = nextControls.main;
        final String from = (nextControls == null || mainAction == null) ? null : mainAction.groot_identifier;
        final RocketUiFlyweight element = RocketUiFlyweight.of(from);
        element.mUiTitle = mainAction.caption;

        final VhsCatalogueItem objectInfo = nextVideo.object_info;
        element.mContentId = (objectInfo != null) ? objectInfo.id : -1;

        VhsUserSubscriptionParams vhsParams = mainAction.user_subscription;

        // Missing subscription params, or a subscription id of -1, leave the object id unset; no
        // object type is stored with it.
        if (vhsParams != null && vhsParams.subscription_id != -1) {
            element.mObjectId = vhsParams.subscription_id;
        }
        VhsCompilationOpenParams vhsCompilation = mainAction.compilation_open;
        // Season and compilation ids are tested separately, so compilation_open may give one
        // without the other. The values are read again through nextVideo.controls.main, which is
        // the same object vhsCompilation came from.
        if (vhsCompilation != null && vhsCompilation.season_id != -1) {
            element.mSeasonId = nextVideo.controls.main.compilation_open.season_id;
        }

        if (vhsCompilation != null && vhsCompilation.id != -1) {
            element.mCompilationId = nextVideo.controls.main.compilation_open.id;
        }
        return element;
    }

    /**
     * A pages block with the order as position, title, ui id and collection id; the overload below
     * omits the collection id.
     */
    public static RocketUIElement createPagesBlock(int order, int collectionId, String uitype, String uiTitle, String uiId) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.uiPosition(order);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        element.mCollectionId = collectionId;
        return element;
    }

    public static RocketUIElement createPagesBlock(int order, String uitype, String uiTitle, String uiId) {
        RocketUiFlyweight element = RocketUiFlyweight.of(uitype);
        element.uiPosition(order);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * The title comes first and the ui id second here, so swapped arguments compile and swap the
     * fields.
     */
    public static RocketUIElement createProfilePage(String uiTitle, String uiId) {
        RocketUiFlyweight element = create(UIType.create_profile_page);
        element.mUiTitle = uiTitle;
        element.mUiId = uiId;
        return element;
    }

    /**
     * create_profile_section with a ui id; the overload below adds a title.
     */
    public static RocketUIElement createProfileSection(String uiId) {
        RocketUiFlyweight element = create(UIType.create_profile_section);
        element.mUiId = uiId;
        return element;
    }

    public static RocketUIElement createProfileSection(String uiId, String uiTitle) {
        RocketUiFlyweight element = create(UIType.create_profile_section);
        element.mUiId = uiId;
        element.mUiTitle = uiTitle;
        return element;
    }

}
