/*
 * Holds the arguments for one collection page load and runs it when a version arrives.
 * CollectionRepository builds it with itself, its parameters and a precomputed range, and flatMap
 * calls apply with each emitted VersionData. apply reads the repository's cache and the
 * collection's id and page size when it is called, not when it is constructed.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.version.VersionData;

public final class CollectionRepositoryLoadFunction implements Function {
  public final CollectionRepository repository;

  public final CollectionRepository.Parameters parameters;

  public final int from;

  public final int to;

  public CollectionRepositoryLoadFunction(CollectionRepository collectionRepository,
      CollectionRepository.Parameters parameters, int from, int to) {
    this.repository = collectionRepository;
    this.parameters = parameters;
    this.from = from;
    this.to = to;
  }

  @Override
  public final Object apply(Object obj) {
    // With the raw Function type this cast is checked only at run time. A value that is not
    // VersionData throws ClassCastException, which surfaces as an error on the stream.
    VersionData versionData = (VersionData) obj;
    CollectionRepository collectionRepository = this.repository;
    int version = versionData.first;
    CollectionInfo collectionInfo = this.parameters.collectionInfo;
    // false fills the flag that CollectionIdsRepository sets to true, and PageSize fills the slot
    // where that class passes 19.
    return Requester.loadCollectionRx(version, collectionInfo.id, this.from, this.to, collectionInfo.PageSize, false, collectionRepository.mCache);
  }
}
