/*
 * Sends search screen analytics through Rocket: taps on person and content posters, and the
 * impression of the full results section. Positions are shifted from zero-based to one-based
 * before sending, and compilations are reported with their own poster element.
 */
package ru.valvonex.client.screensimpl.basesearch.interactor;

import android.support.annotation.NonNull;

import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Person;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;

public final class SearchRocketInteractor {

    @NonNull
    public final Rocket mRocket;

    public SearchRocketInteractor(@NonNull Rocket rocket) {
        mRocket = rocket;
    }

    public void handlePersonClickEvent(@NonNull Person item, int pos, RocketUIElement... path) {
        // The position sent is one-based; for example, list index 0 is reported as 1.
        mRocket.click(RocketUiFactory.personPoster(item.id, pos + 1, item.name), path);
    }

    public void handlePosterClickEvent(@NonNull Content item, int pos, RocketUIElement... path) {
        // The two factory calls take their arguments in different orders: posterCompilation takes
        // the id before the position, while posterContent takes the position first.
        if (item.isCompilation()) {
            mRocket.click(RocketUiFactory.posterCompilation(item.id, pos + 1, item.title), path);
        } else {
            mRocket.click(RocketUiFactory.posterContent(pos + 1, item.id, item.title), path);
        }
    }

    public void handleSectionImpressionEvent(boolean isVoiceInput,
                                             String query,
                                             String item_lang,
                                             RocketUIElement[] path,
                                             RocketUIElement impression_section) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        // Only voice input adds an input type detail; a typed query sends empty details.
        if (isVoiceInput) {
            details.put("search_input_type", "voice_input");
        }
        final RocketUiFlyweight uiElement = RocketUiFactory.create(UIType.search_full_results);
        // The query is sent as the element's id and item_lang as its title.
        uiElement.mUiId = query;
        uiElement.mUiTitle = item_lang;
        mRocket.sectionImpression(uiElement, path, details, impression_section);
    }

}
