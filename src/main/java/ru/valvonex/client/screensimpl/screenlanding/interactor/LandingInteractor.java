/*
 * Turns the landing response from LandingRepository into a MultiPageLanding with one page per
 * landing block. doBusinessLogic drops every non-success result and unwraps the Landing. It then
 * maps each block through getPageLanding, which copies text and image URLs and reads the contents,
 * button, gallery and info widgets into page fields and flags. The repository, set once in the
 * constructor, is the only state.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import android.support.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;

import ru.valvonex.client.screensimpl.screenlanding.repository.LandingRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.Control;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.user.MultiPageLanding;
import ru.valvonex.models.user.MultiPageLandingPage;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public final class LandingInteractor {

    private final LandingRepository mRepository;

    public LandingInteractor(LandingRepository repository) {
        mRepository = repository;
    }

    /**
     * Emits one MultiPageLanding per success result from the repository; other results are
     * filtered out, so subscribers receive nothing for them rather than an error item. The pages
     * list is created even when landing is null or has no blocks, so callers get an empty list,
     * not null.
     */
    public final Observable<MultiPageLanding> doBusinessLogic(LandingRepository.Parameters parameters) {
        return mRepository.request(parameters)
                .filter(response -> response instanceof SuccessResult)
                .map((RequestResult<Landing> response) -> response.get())
                .map(landing -> {
                    final MultiPageLanding multiPageLanding = new MultiPageLanding();
                    multiPageLanding.pages = new ArrayList<>();
                    if (landing != null) {
                        multiPageLanding.grootName = landing.grootIdentifier;
                        if (!ArrayUtils.isEmpty(landing.blocks)) {
                            // Blocks keep their order, so block i becomes page i. A null block
                            // still yields a page, left empty, because getPageLanding accepts
                            // null.
                            for (int i = 0; i < landing.blocks.length; i++) {
                                multiPageLanding.pages.add(getPageLanding(landing.blocks[i]));
                            }
                        }
                    }
                    return multiPageLanding;
                });
    }

    private MultiPageLandingPage getPageLanding(@Nullable LandingBlock block) {
        MultiPageLandingPage pageLanding = new MultiPageLandingPage();
        if (block != null) {
            pageLanding.backgroundImage = block.backgroundImage != null ? block.backgroundImage.url : null;
            pageLanding.header = block.title;
            pageLanding.headerImage = block.mainIconImage != null ? block.mainIconImage.url : null;
            pageLanding.subHeader = block.subtitle;
            pageLanding.description = block.mainText;
            pageLanding.features = new ArrayList<>();
            pageLanding.grootPageName = block.grootIdentifier;

            LandingWidget contentsWidget = block.getWidgetByType(WidgetType.CONTENTS);
            // Features are copied only from a contents widget with a non-empty array; otherwise
            // the list stays empty.
            if (contentsWidget != null && !ArrayUtils.isEmpty(contentsWidget.features)) {
                pageLanding.features.addAll(Arrays.asList(contentsWidget.features));
            }

            LandingWidget buttonWidget = block.getWidgetByType(WidgetType.BUTTON);
            // isShowButton, hasGalleryWidget and isShowInfo are only ever set to true here, and
            // only when the matching widget is found in the block.
            if (buttonWidget != null) {
                pageLanding.button = new Control();
                pageLanding.button.action = buttonWidget.action;
                pageLanding.button.caption = buttonWidget.caption;
                pageLanding.button.action_params = buttonWidget.actionParams;
                pageLanding.isShowButton = true;
            }
            LandingWidget galleryWidget = block.getWidgetByType(WidgetType.GALLERY);
            if (galleryWidget != null) {
                pageLanding.hasGalleryWidget = true;
                pageLanding.galleryWidgetCollectionId = galleryWidget.id;
            }
            LandingWidget infoWidget = block.getWidgetByType(WidgetType.INFO);
            if (infoWidget != null) {
                pageLanding.info = StringUtils.parseLandingText(infoWidget.text);
                pageLanding.isShowInfo = true;
            }
        }
        return pageLanding;
    }
}
