/*
 * Reports an impression of the player's end-screen section to Rocket. It builds the section's
 * parent element, an optional poster for the next content, a details map and two player button
 * elements, then sends all of them in a single sectionImpression call.
 */
package ru.valvonex.client.player.endscreen;

import javax.inject.Inject;

import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketElementsCreator;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class EndScreenRocketInteractor {
    public final Rocket mRocket;

    @Inject
    public EndScreenRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public final void contentEndscreenSection(IContent currentContent, IContent nextContent,
                                 boolean isNotTvshow, boolean isLastEpisode) {
        final RocketUIElement parent = RocketElementsCreator.createContentEndscreenInitiator(
                currentContent, nextContent, isNotTvshow, isLastEpisode);

        RocketUIElement[] posters = RocketUIElement.EMPTY_ARRAY;
        // A poster is sent only when all three conditions hold: it is not the last episode,
        // isNotTvshow is true and a next content exists. In every other case the empty array is
        // sent.
        if (!isLastEpisode && isNotTvshow && nextContent != null) {
            posters = new RocketUIElement[]{RocketUiFactory.posterContent(nextContent.getId(),
                    nextContent.getTitle(), nextContent.getPosterId())};
        }

        final RocketBaseEvent.Details rocketDetails = new RocketBaseEvent.Details();
        // The next content id goes into the details only when there is a next content, so the
        // details may be sent empty.
        if (nextContent != null) {
            rocketDetails.put(nextContent.getId(), "next_content_id");
        }

        // Both buttons describe the current content with -1 and null. They differ only in the
        // fourth boolean argument, true for the first and false for the second.
        final RocketUIElement[] playerButtons = new RocketUIElement[2];
        playerButtons[0] = RocketElementsCreator.createPlayerElement(currentContent, -1,
                null, true, false);
        playerButtons[1] = RocketElementsCreator.createPlayerElement(currentContent, -1,
                null, false, false);
        mRocket.sectionImpression(parent, posters, rocketDetails, playerButtons);
    }
}
