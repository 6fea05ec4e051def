/*
 * Contract for streaming a content item's seasons, with their episodes, within a compilation.
 */
package ru.valvonex.modelrepository.rx.compilations;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.content.IContent;

public interface CompilationsRepository {
    Observable getLocalSeasonObservable(int compilationId, IContent content, boolean forceUpdate, boolean isSwitchOnRecommendations);
}
