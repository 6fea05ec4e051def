package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screens.interactor.GetItemErrorDecorator;
import ru.valvonex.client.screensimpl.content.repository.CreatorsRequestRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;

/**
 * Turns a content's credits into one card per non-empty role group, in a fixed order: directors,
 * producers, writers, cast, painters, troupe.
 */
@BasePresenterScope
public class CreatorsRequestInteractor extends ContentInteractor<CreatorsRequestInteractor.PersonModel, IContent> {

    public final CreatorsRequestRepository mRepository;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public CreatorsRequestInteractor(CreatorsRequestRepository repository,
                                     AppBuildConfiguration appBuildConfiguration) {
        mRepository = repository;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    @Override
    public Observable<PersonModel[]> doBusinessLogic(IContent params) {
        // With creators disabled in the build configuration, the stream completes at once with no
        // items and no error set.
        if (!mAppBuildConfiguration.isShowCreators()) return Observable.empty();

        // Responses carrying errors are dropped silently here. Only error-free results reach the
        // mapping.
        return mRepository.request(params)
                .filter(container -> container.hasNoErrors())
                .map(response -> response.getResult())
                .map(content -> {
                    final List<PersonModel> result = new ArrayList<>();

                    if (content.directors != null && content.directors.length > 0) {
                        // Only the first person of each group is kept. The label switches to the
                        // plural form when the group has more than one entry.
                        result.add(new PersonModel(content.directors.length > 1 ? "Режиссеры" : "Режиссер", content.directors[0], 7));
                    }

                    if (content.producers != null && content.producers.length > 0) {
                        result.add(new PersonModel(content.producers.length > 1 ? "Продюсеры" : "Продюсер", content.producers[0], 9));
                    }
                    if (content.writers != null && content.writers.length > 0) {
                        result.add(new PersonModel(content.writers.length > 1 ? "Сценаристы" : "Сценарист", content.writers[0], 0));
                    }
                    if (content.cast != null && content.cast.length > 0) {
                        // Type id 6 is the value isActor() checks for.
                        result.add(new PersonModel("В ролях", content.cast[0], 6));
                    }
                    if (content.painters != null && content.painters.length > 0) {
                        result.add(new PersonModel(content.painters.length > 1 ? "Художники" : "Художник", content.painters[0], 0));
                    }
                    if (content.troupe != null && content.troupe.length > 0) {
                        result.add(new PersonModel("Закадровая труппа", content.troupe[0], 8));
                    }

                    return result.toArray(new PersonModel[0]);
                })
                .doOnNext(roles -> {
                    // An all-empty result is reported as NO_DATA and then filtered out, so
                    // subscribers never receive an empty array.
                    if (roles.length == 0) {
                        setRequestError(GetItemErrorDecorator.CommonError.NO_DATA);
                    }
                })
                .filter(roles -> roles.length > 0);
    }

    public static class PersonModel {
        public String title;
        public Person person;
        public int personTypeId;

        public PersonModel(String title, Person person, int personTypeId) {
            this.title = title;
            this.person = person;
            this.personTypeId = personTypeId;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof PersonModel) {
                final PersonModel otherPerson = (PersonModel) other;
                // Two models are equal when they share person id and type id; the title is
                // ignored. A null person on either side throws here.
                return this.person.id == otherPerson.person.id && this.personTypeId == otherPerson.personTypeId;
            }

            return false;
        }

        public boolean isActor() {
            return personTypeId == 6;
        }
    }
}
