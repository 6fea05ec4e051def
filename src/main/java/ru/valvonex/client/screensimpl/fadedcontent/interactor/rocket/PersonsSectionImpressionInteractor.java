/*
 * Sends a section impression for the persons carousel to Rocket, listing a poster element for each
 * visible person. Each call stores the section title for PersonClickInteractor and the shown
 * range. While the carousel stays visible, an impression is sent only when the range moves, and a
 * hidden update arms the next visible one to send again. For example, visible 0..2 sends, visible
 * 0..2 again does not, visible 1..3 sends, hidden sends nothing, and then visible 1..3 sends.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class PersonsSectionImpressionInteractor implements Interactor<Void, PersonsSectionImpressionInteractor.Parameters> {

    public boolean mVisibility = true; //true if the carousel was hidden at the last update (or was never shown)
    /**
     * The last range seen is stored on every call, including hidden ones, and compared on the next
     * visible one.
     */
    public int mFromPosition;
    public int mToPosition;

    public final Rocket mRocket;
    public final RocketContentPage mRocketContentPage;
    /**
     * Set on every call before anything else, and PersonClickInteractor reads it.
     */
    public String mUiTitle;

    @Inject
    public PersonsSectionImpressionInteractor(Rocket rocket, RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mRocketContentPage = rocketContentPage;
    }

    @Override
    public final Observable<Void> doBusinessLogic(Parameters parameters) {
        mUiTitle = parameters.uiTitle;
        if (parameters.isVisible) {
            //while the carousel stays visible, an impression is sent when either the start or the end position has changed
            if (mVisibility || parameters.fromPosition != mFromPosition || parameters.toPosition != mToPosition) {
                // Cleared here; a later visible update that moves either edge sends again.
                mVisibility = false;
                RocketUIElement personsSection;
                // Zero means no position for the section was given, which is the default left by
                // the six-argument Parameters constructor.
                if (parameters.uiPosition == 0) {
                    personsSection = RocketUiFactory.persons(mUiTitle);
                } else {
                    personsSection = RocketUiFactory.persons(parameters.uiPosition, mUiTitle);
                }
                // Both ends are inclusive, so from 2 to 4 gives 3 posters for array indices 2, 3
                // and 4. A toPosition below fromPosition - 1 makes the size negative and throws.
                final int length = parameters.toPosition - parameters.fromPosition + 1;
                final RocketUIElement[] postersArray = new RocketUIElement[length];
                for (int i = 0; i < length; i++) {
                    final int currPosition = i + parameters.fromPosition;
                    CreatorsRequestInteractor.PersonModel model = parameters.persons[currPosition];
                    // Poster positions are 1-based, so index 2 is reported as position 3.
                    postersArray[i] = RocketUiFactory.personPoster(model.person.id, currPosition + 1, model.title);
                }
                final IContent content = parameters.content;
                final RocketBaseEvent.Details eventDetails = mRocketContentPage.getEventDetails(content);
                final RocketUIElement contentPage = mRocketContentPage.getPage(content);
                mRocket.sectionImpression(personsSection, postersArray, eventDetails, contentPage);
            }
        } else {
            mVisibility = true;
        }
        // Stored even when nothing was sent, so a repeat of the same range stays silent.
        mFromPosition = parameters.fromPosition;
        mToPosition = parameters.toPosition;
        return Observable.empty();
    }


    public static class Parameters {
        /**
         * Mutable with a default of 0 so the shorter constructor leaves it unset.
         */
        public int uiPosition;
        public final String uiTitle;
        public final IContent content;
        /**
         * Indexed directly from fromPosition through toPosition, so both must lie within this
         * array.
         */
        public final CreatorsRequestInteractor.PersonModel[] persons;
        public final int fromPosition;
        public final int toPosition;
        public final boolean isVisible;

        public Parameters(CreatorsRequestInteractor.PersonModel[] persons, int fromPosition, int toPosition, boolean isVisible, String uiTitle, IContent content) {
            this.uiTitle = uiTitle;
            this.content = content;
            this.persons = persons;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            this.isVisible = isVisible;
        }

        public Parameters(CreatorsRequestInteractor.PersonModel[] persons, int fromPosition, int toPosition, boolean isVisible, String uiTitle, IContent content, int uiPosition) {
            this(persons, fromPosition, toPosition, isVisible, uiTitle, content);
            this.uiPosition = uiPosition;
        }
    }
}
