/*
 * Reports a click on a person poster to Rocket. doBusinessLogic builds the poster element from the
 * person's id, name and position, and takes the details and page for the content from
 * RocketContentPage. It uses PersonsSectionImpressionInteractor to build the persons section as
 * the click's initiator, so the initiator carries the title stored by that interactor's latest
 * call. The method returns an empty Observable, so subscribers get completion and no items.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class PersonClickInteractor implements Interactor<Void, PersonClickInteractor.Parameters> {

    public final Rocket mRocket;
    /**
     * Its stored title is read when the initiator is built, so the title is null until this
     * instance's doBusinessLogic has run once.
     */
    public final PersonsSectionImpressionInteractor mPersonsSectionImpressionInteractor;
    public final RocketContentPage mRocketContentPage;

    @Inject
    public PersonClickInteractor(Rocket rocket, PersonsSectionImpressionInteractor personsSectionImpressionInteractor,
                                 RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mPersonsSectionImpressionInteractor = personsSectionImpressionInteractor;
        mRocketContentPage = rocketContentPage;
    }

    @Override
    public Observable<Void> doBusinessLogic(Parameters parameters) {
        mRocket.click(RocketUiFactory.personPoster(parameters.person.id, parameters.uiPosition, parameters.person.name),
                mRocketContentPage.getEventDetails(parameters.content), mRocketContentPage.getPage(parameters.content),
                mPersonsSectionImpressionInteractor.createPersonsInitiator(parameters.personsUiPosition));
        return Observable.empty();
    }

    public static class Parameters {
        public IContent content;
        public Person person;
        public int uiPosition;
        public int personsUiPosition;

        /**
         * This constructor leaves personsUiPosition at 0, which makes the initiator the title-only
         * persons element.
         */
        public Parameters(int uiPosition, Person person, IContent content) {
            this.uiPosition = uiPosition;
            this.person = person;
            this.content = content;
        }

        public Parameters(int uiPosition, Person person, IContent content, int personsUiPosition) {
            this(uiPosition, person, content);
            this.personsUiPosition = personsUiPosition;
        }
    }

}
