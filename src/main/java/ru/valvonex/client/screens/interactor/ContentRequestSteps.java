/*
 * Performs the two stages of ContentRequestInteractor's request as one function. With 0 it takes
 * VersionData and returns the content request filtered to non-empty results, the flatMap stage.
 * Any other id takes a RequestResult and returns its content, storing it in the interactor's
 * mCachedContent when useCachedContent is set, the map stage.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.version.VersionData;

// Shared function; classId 0 requests the content, any other value unwraps the result
public final class ContentRequestSteps implements Function {
    public final ContentRequestInteractor interactor;
    public final ContentRequestInteractor.Parameters parameters;

    public final int classId;

    public ContentRequestSteps(ContentRequestInteractor contentRequestInteractor, ContentRequestInteractor.Parameters parameters, int classId) {
        this.classId = classId;
        this.interactor = contentRequestInteractor;
        this.parameters = parameters;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                // An input of the wrong type for the chosen classId fails here with a
                // ClassCastException.
                VersionData versionData = (VersionData) obj;
                return Requester.getContentInfoRx(versionData.first, this.parameters.contentId, this.parameters.contentType.flag, false, false, this.interactor.mCacheManager, FilmSerialCardContent.class).filter(RequestResult::notEmpty);
            default:
                RequestResult requestResult = (RequestResult) obj;
                if (this.parameters.useCachedContent) {
                    IContent content = (IContent) requestResult.get();
                    this.interactor.mCachedContent = content;
                    return content;
                }
                return (IContent) requestResult.get();
        }
    }
}
