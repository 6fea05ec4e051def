/*
 * Builds an array of PersonModel entries for a content item inside a presenter scope.
 * doBusinessLogic starts from the repository's version stream and passes each version, with the
 * repository and content, to BillingManager$$ExternalSyntheticLambda33. The result goes through a
 * VideoLayerHelper filter and two maps into a PersonModel array. That array is stored in the
 * inherited mContents and emitted only when non-empty. PersonModel pairs a Person with a title and
 * a person-type id.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.utils.CollectionUtils;

@BasePresenterScope
public class CreatorsRequestInteractor extends ContentInteractor<CreatorsRequestInteractor.PersonModel, IContent> {

    public final CreatorsRequestRepository mRepository;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public CreatorsRequestInteractor(CreatorsRequestRepository repository, AppBuildConfiguration appBuildConfiguration) {
        mRepository = repository;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    @Override
    public Observable<PersonModel[]> doBusinessLogic(IContent content) {
        return mRepository.mVersionProvider.fromVersion()
                .flatMap(version -> (Observable<Object>) new BillingManager$$ExternalSyntheticLambda33(mRepository, content, 25).apply(version))
                .filter(new VideoLayerHelper(9))
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(19))
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(20))
                .doOnNext(models -> mContents = new CopyOnWriteArrayList<>((PersonModel[]) models))
                .filter(models -> !CollectionUtils.isEmpty(mContents));
    }

    /**
     * Equality uses only person.id and personTypeId, so the same person in two roles counts as two
     * entries, while a different title makes no difference.
     */
    public static class PersonModel {
        public final Person person;
        public final String title;
        public final int personTypeId;

        public PersonModel(String title, Person source, int personTypeId) {
            this.title = title;
            this.person = source;
            this.personTypeId = personTypeId;
        }

        @Override
        public boolean equals(final Object other) {
            if (other instanceof PersonModel) {
                final PersonModel p = (PersonModel) other;
                // Assumes both person fields are non-null, since each is dereferenced for its id.
                return (person.id == p.person.id && personTypeId == p.personTypeId);
            }
            return false;
        }
    }
}
