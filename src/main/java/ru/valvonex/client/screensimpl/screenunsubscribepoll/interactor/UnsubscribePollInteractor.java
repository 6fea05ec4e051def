package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PollsRepository;
import ru.valvonex.models.polls.Poll;
import ru.valvonex.models.polls.Polls;
import ru.valvonex.utils.ArrayUtils;

/**
 * Сабжект - аутпут - ответ отправителю. То есть полученный опрос.
 */
public class UnsubscribePollInteractor implements Interactor<Poll, UnsubscribePollInteractor.Parameters> {

    public final PollsRepository mRepository;
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public UnsubscribePollInteractor(PollsRepository repository, VersionInfoProvider.Runner versionProvider) {
        mRepository = repository;
        mVersionProvider = versionProvider;
    }

    /**
     * The poll is requested only after fromVersion emits. Each emission starts a new getPoll call
     * with the same parameters and the emitted app version.
     */
    @Override
    public final Observable<Poll> doBusinessLogic(Parameters inputParams) {
        // The repository hands on the answer's polls whole; the asked poll is their first. With no
        // polls an empty Poll is emitted, as GetPollInteractor does.
        return mVersionProvider.fromVersion().flatMap((v) -> mRepository.getPoll(v.first, inputParams.pollId, inputParams.randomize))
                .map(polls -> ArrayUtils.isEmpty(((Polls) polls).items) ? new Poll() : ((Polls) polls).items[0]);
    }

    /**
     * Both values go to the repository unchanged; randomize is forwarded, not applied here.
     */
    public static class Parameters {

        public final int pollId;
        public final boolean randomize;

        public Parameters(int pollId, boolean randomize) {
            this.pollId = pollId;
            this.randomize = randomize;
        }
    }
}
