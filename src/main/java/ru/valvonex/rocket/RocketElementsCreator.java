/*
 * Turns content models and flags into RocketUIElement values for events: end screens, players,
 * quality menus, cast and marathon buttons, and posters. Several builders get a mutable
 * RocketUiFlyweight from RocketUiFactory.create for a UIType, set its id, title and content or
 * object fields, and return it as a RocketUIElement. Posters and the cast button come from
 * ready-made RocketUiFactory methods instead. The UIType and title chosen depend on whether the
 * content is a broadcast, part of a compilation or additional material.
 */
package ru.valvonex.rocket;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public class RocketElementsCreator {

    public static RocketUIElement createContentEndscreenInitiator(IContent current, IContent next, boolean hasNext, boolean hasScoring) {
        // With scoring the id stays empty_endscreen. Without scoring it is next_content_endscreen
        // only when hasNext is set and next is non-null, so hasNext=true with next=null gives
        // scoring_endscreen.
        String endscreenId = "empty_endscreen";
        if (!hasScoring) {
            if (hasNext && next != null) {
                endscreenId = "next_content_endscreen";
            } else {
                endscreenId = "scoring_endscreen";
            }
        }
        // A compilation next makes the element describe current's compilation: its compilation
        // title and compilation id alongside the content id. current must be non-null on every
        // path.
        if (next != null && next.isCompilation()) {
            String title = current.getCompilationTitle();
            int contentId = current.getId();
            int compilationId = current.getCompilationId();
            final int posterId = current.getPosterId();

            final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_endscreen);
            flyweight.mUiId = endscreenId;
            flyweight.mUiTitle = title;
            flyweight.mContentId = contentId;
            flyweight.mCompilationId = compilationId;
            flyweight.mPosterID = posterId;
            return flyweight;
        }

        // Otherwise the element carries current's own title and content id, with no compilation
        // id.
        String title = current.getTitle();
        int contentId = current.getId();
        final Integer posterId = current.getPosterId();

        final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_endscreen);
        flyweight.mUiId = endscreenId;
        flyweight.mContentId = contentId;
        flyweight.mUiTitle = title;
        flyweight.posterId(posterId);
        return flyweight;
    }

    /** The player as the page of an event (createPlayerElement with isPage). */
    public static RocketUIElement createPlayerPage(IContent content, int materialType, String typeString, boolean isIntroductory) {
        return createPlayerElement(content, materialType, typeString, true, isIntroductory);
    }

    /** The player as an event's initiator (createPlayerElement without isPage). */
    public static RocketUIElement createPlayerAsInitiator(IContent content, int materialType, String typeString, boolean isIntroductory) {
        return createPlayerElement(content, materialType, typeString, false, isIntroductory);
    }

    /**
     * content must be non-null, since isBroadcast is read on every path. The page flag picks the
     * *_page UIType over the plain one.
     */
    public static RocketUIElement createPlayerElement(IContent content, int materialType, String typeString, boolean isPage,
                                                      boolean isIntroductory) {
        // The additional-material branch is entered only for a positive materialType on
        // non-broadcast content; a broadcast with materialType 5 falls through to
        // broadcast_player.
        if (materialType > 0 && !content.isBroadcast()) {
            if (isIntroductory) {
                // A page is add_material_player_page whether or not it is introductory, with
                // materialType as the object id.
                if (isPage) {
                    final String materialTitle = content.getTitle();
                    final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.add_material_player_page);
                    flyweight.mObjectType = typeString;
                    flyweight.mObjectId = materialType;
                    flyweight.mUiTitle = materialTitle;
                    return flyweight;
                }
                // An introductory initiator records materialType as the trailer id plus the
                // content id, not as an object id.
                final String materialTitle = content.getTitle();
                final int contentId = content.getId();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.introductory_fragment);
                flyweight.mTrailerId = materialType;
                flyweight.mContentId = contentId;
                flyweight.mUiTitle = materialTitle;
                return flyweight;
            } else {
                if (isPage) {
                    final String materialTitle = content.getTitle();
                    final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.add_material_player_page);
                    flyweight.mObjectType = typeString;
                    flyweight.mObjectId = materialType;
                    flyweight.mUiTitle = materialTitle;
                    return flyweight;
                }
                final String materialTitle = content.getTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.add_material_player);
                flyweight.mObjectType = typeString;
                flyweight.mObjectId = materialType;
                flyweight.mUiTitle = materialTitle;
                return flyweight;
            }
        }

        // Broadcast is tested first, then isVideoFromCompilation before the compilation id. A
        // video from a compilation therefore gets the compilation title and no compilation id,
        // even when it has one.
        if (isPage) {
            if (content.isBroadcast()) {
                final int id = content.getId();
                final String title = content.getTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.broadcast_player_page);
                flyweight.mObjectId = id;
                flyweight.mObjectType = "broadcast";
                flyweight.mUiTitle = title;
                return flyweight;
            } else if (content.isVideoFromCompilation()) {
                final int contentId = content.getId();
                final String compilationTitle = content.getCompilationTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_player_page);
                flyweight.mContentId = contentId;
                flyweight.mUiTitle = compilationTitle;
                return flyweight;
            } else if (content.getCompilationId() != -1) {
                final int id = content.getId();
                final String title = content.getTitle();
                final int compilationId = content.getCompilationId();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_player_page);
                flyweight.mContentId = id;
                flyweight.mUiTitle = title;
                flyweight.mCompilationId = compilationId;
                return flyweight;
            } else {
                final int id = content.getId();
                final String title = content.getTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_player_page);
                flyweight.mContentId = id;
                flyweight.mUiTitle = title;
                return flyweight;
            }
        } else {
            if (content.isBroadcast()) {
                final int id = content.getId();
                final String title = content.getTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.broadcast_player);
                flyweight.mObjectType = "broadcast";
                flyweight.mObjectId = id;
                flyweight.mUiTitle = title;
                return flyweight;
            } else if (content.isVideoFromCompilation()) {
                final int contentId = content.getId();
                final String compilationTitle = content.getCompilationTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_player);
                flyweight.mContentId = contentId;
                flyweight.mUiTitle = compilationTitle;
                return flyweight;
            } else if (content.getCompilationId() != -1) {
                final int id = content.getId();
                final String title = content.getTitle();
                final int compilationId = content.getCompilationId();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_player);
                flyweight.mContentId = id;
                flyweight.mUiTitle = title;
                flyweight.mCompilationId = compilationId;
                return flyweight;
            } else {
                final int id = content.getId();
                final String title = content.getTitle();
                final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.content_player);
                flyweight.mContentId = id;
                flyweight.mUiTitle = title;
                return flyweight;
            }
        }
    }

    /**
     * Returns the player as page, the player as initiator, then the qualities-and-sounds element,
     * in that order; isInfoscreen is passed as isIntroductory.
     */
    public static RocketUIElement[] createForQualitiesSounds(Video mContent, int materialType, String typeString, boolean isInfoscreen, String label) {
        return new RocketUIElement[]{
                createPlayerElement(mContent, materialType, typeString, true, isInfoscreen),
                createPlayerElement(mContent, materialType, typeString, false, isInfoscreen),
                RocketUiFactory.qualitesSounds(label),
        };
    }

    public static RocketUIElement createStreamingButton(boolean toThisDevice, boolean start) {
        // start with this device gives stop_cast, and start without it gives start_cast; no start
        // gives cast_on for this device and cast_off otherwise.
        final String uiId = start ? (toThisDevice ? "stop_cast" : "start_cast") : (toThisDevice ? "cast_on" : "cast_off");
        return RocketUiFactory.streamingButton(uiId);
    }

    public static RocketUIElement createMarathonButton() {
        final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.marathon_button);
        flyweight.mUiId = "start_marathon";
        return flyweight;
    }

    public static RocketUIElement createContentPoster(int id, boolean isCompilation, String title, int position, String anchor, Integer posterId) {
        // The two factory methods take id and position in opposite orders, so swapping them here
        // would mix up the values.
        return isCompilation
                ? RocketUiFactory.posterCompilation(id, position, posterId, title, anchor)
                : RocketUiFactory.posterContent(position, id, posterId, title, anchor);
    }

    public static RocketUIElement createContentPosterWithId(CardlistContent content, int position) {

        // With no shield, shieldType stays null and goes in the anchor slot of the factory call.
        ContentShield shield = content.getPosterShield();
        String shieldType = null;
        if (shield != null) {
            shieldType = shield.type;
        }
        if (content.isCompilation()) {
            int compilationId = content.id;
            String title = content.title;
            Integer posterId = content.getPosterId();
            // Compilation and content posters read the same id, title and poster id fields, and
            // differ only in the factory method and its argument order.
            return RocketUiFactory.posterCompilation(compilationId, position, posterId, title, shieldType);
        }
        int mContentId = content.id;
        String title = content.title;
        Integer posterId = content.getPosterId();

        return RocketUiFactory.posterContent(position, mContentId, posterId, title, shieldType);
    }

}
