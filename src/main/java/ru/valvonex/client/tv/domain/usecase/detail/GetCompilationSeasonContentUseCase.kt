package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository
import ru.valvonex.models.content.IContent

class GetCompilationSeasonContentUseCase @Inject constructor(
    private val mCompilationsRepository: CompilationsRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<LocalSeason, GetCompilationSeasonContentUseCase.Params>() {
    class Params(val iContent: IContent) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<LocalSeason> {
        return mRunner.fromVersion()
            .flatMap {
                mCompilationsRepository.getLocalSeasonObservable(
                    params!!.iContent, it.first,
                ).map {
                    // The repository season is copied into a new LocalSeason.
                    // mVideoWithProductOptions is not a constructor argument, so it has to be
                    // copied separately or it is lost. Here `it` is the season, which shadows the
                    // version `it`.
                    LocalSeason(it.mNumber, it.mVideos).apply {
                        this.mVideoWithProductOptions = it.mVideoWithProductOptions
                    }
                }
            }
    }

    companion object
}
