/*
 * Base for card content presenters that keeps the displayed content and its tracking context, and
 * refreshes that context with the content when it is constructed.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import ru.valvonex.client.material.presenter.filmserialcard.BaseFilmSerialCardPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public abstract class BaseFilmSerialCardContentPresenter extends BaseFragmentWithActionBarPresenterImpl implements BaseFilmSerialCardPresenter {
    protected IContent mContent;

    protected BaseFilmSerialCardContentPresenter(IContent content, GrootContentContext grootContentContext) {
        super();
        mContent = content;
        // The inherited context field is set here and updated with this content, so tracking
        // reflects the current item.
        mGrootContentContext = grootContentContext;
        if (mGrootContentContext != null) {
            mGrootContentContext.updateContent(content);
        }
    }

    @Override
    public final GrootContentContext getGrootContentContext() {
        // Without a stored context a new one is built from the content on every call, with -1 for
        // the numeric arguments and null for the fifth.
        return (mGrootContentContext != null) ? mGrootContentContext : new GrootContentContext(mContent, -1, -1, -1, null, -1);
    }
}
