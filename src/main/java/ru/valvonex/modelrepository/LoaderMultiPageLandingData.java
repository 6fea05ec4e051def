/*
 * Builds a MultiPageLanding from the landing description fetched from the server and stores it on
 * the given User when run executes. Each landing block becomes one page. Its texts and image URLs
 * are copied, and three widget kinds fill the feature list, the button and a gallery, which takes
 * a second request. Failures do not abort the build: a failed landing request yields an empty page
 * list, and a failed gallery request leaves that page's content list unset.
 */
package ru.valvonex.modelrepository;

import java.util.ArrayList;
import java.util.Arrays;

import ru.valvonex.mapi.Requester;
import ru.valvonex.models.Control;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.user.MultiPageLanding;
import ru.valvonex.models.user.MultiPageLandingPage;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderMultiPageLandingData implements Runnable {
    private final User mCurrentUser;
    private final int mAppVersion;

    /**
     * The constructor is package-private, so only classes in this package can create this loader.
     */
    LoaderMultiPageLandingData(final User user, final int mAppVersion) {
        this.mCurrentUser = user;
        this.mAppVersion = mAppVersion;
    }

    @Override
    public void run() {
        // The user's field is replaced even when the request failed; in that case it gets a
        // landing with no pages.
        mCurrentUser.mMultiPageLanding = getLandingFromMapi();
    }

    private MultiPageLanding getLandingFromMapi() {
        Landing landing = null;
        try {
            landing = Requester.getLanding(mAppVersion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The page list is created before the null check, so the result always has a non-null list
        // even without a landing.
        MultiPageLanding multiPageLanding = new MultiPageLanding();
        multiPageLanding.pages = new ArrayList<MultiPageLandingPage>();
        if (landing != null) {
            multiPageLanding.grootName = landing.groot_identifier;
            if (!ArrayUtils.isEmpty(landing.blocks)) {
                // Pages keep the block order of the response, and a null block still adds a page
                // with no data.
                for (int i = 0; i < landing.blocks.length; i++)
                    multiPageLanding.pages.add(landingPageMapper(landing.blocks[i]));
            }
        }
        return multiPageLanding;
    }

    private MultiPageLandingPage landingPageMapper(final LandingBlock landingBlock) {
        MultiPageLandingPage landingPage = new MultiPageLandingPage();
        // For a null block the page is returned with default fields, so its features stays null,
        // while every non-null block gets a list.
        if (landingBlock != null) {
            // Images are optional, and a missing image object maps to a null URL.
            landingPage.backgroundImage = landingBlock.background_image != null ? landingBlock.background_image.url : null;
            landingPage.header = landingBlock.title;
            landingPage.headerImage = landingBlock.main_icon_image != null ? landingBlock.main_icon_image.url : null;
            landingPage.subHeader = landingBlock.subtitle;
            landingPage.description = landingBlock.main_text;
            landingPage.features = new ArrayList<String>();
            landingPage.grootPageName = landingBlock.groot_identifier;
            LandingWidget contentsWidget = landingBlock.getWidgetByType(WidgetType.CONTENTS);
            if (contentsWidget != null && !ArrayUtils.isEmpty(contentsWidget.features))
                landingPage.features.addAll(Arrays.asList(contentsWidget.features));
            LandingWidget buttonWidget = landingBlock.getWidgetByType(WidgetType.BUTTON);
            if (buttonWidget != null) {
                landingPage.button = new Control();
                landingPage.button.action = buttonWidget.action;
                landingPage.button.caption = buttonWidget.caption;
                landingPage.button.action_params = buttonWidget.action_params;
                // isShowButton is set only here, so pages without a button widget keep its
                // default.
                landingPage.isShowButton = true;
            }
            LandingWidget galleryWidget = landingBlock.getWidgetByType(WidgetType.GALLERY);
            if (galleryWidget != null) {
                try {
                    // Each page with a gallery widget costs one extra request, made synchronously
                    // inside the mapping loop.
                    landingPage.contentList = Requester.getLandingPageGallery(mAppVersion, galleryWidget.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return landingPage;
    }
}
