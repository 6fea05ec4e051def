package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository
import ru.valvonex.modelrepository.rx.compilations.LocalSeason as RepositorySeason
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video

class GetCompilationSeasonContentUseCase @Inject constructor(
    private val mCompilationsRepository: CompilationsRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<LocalSeason, GetCompilationSeasonContentUseCase.Params>() {
    class Params(val iContent: IContent) {
        companion object
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildUseCaseObservable(params: Params?): Observable<LocalSeason> {
        return mRunner.fromVersion()
            .flatMap {
                // Fakes are asked for (the presenter keeps the fake episodes whose release interval
                // is known), and the season's first paid video gets its product options
                // (isSwitchOnRecommendations), which the season actions are built from.
                val seasons = mCompilationsRepository.getLocalSeasonObservable(
                    it.first, params!!.iContent, true, true,
                ) as Observable<RepositorySeason>
                seasons.map { season ->
                    // The repository season is copied into a new LocalSeason.
                    // mVideoWithProductOptions is not a constructor argument, so it has to be
                    // copied separately or it is lost.
                    LocalSeason(season.mNumber, season.mVideos as MutableList<Video>).apply {
                        this.mVideoWithProductOptions = season.mVideoWithProductOptions
                    }
                }
            }
    }

    companion object
}
