/*
 * Common base for the film or serial card pages: it passes the title and presenter factory to
 * BasePage and keeps the content item and its Groot context, which subclasses hand to their
 * factory when they create the presenter.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.pages;

import android.databinding.ViewDataBinding;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.viewmodel.BasePage;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public abstract class BaseContentPage<F extends Serializable, P extends ActivityPresenter, VB extends ViewDataBinding>
        extends BasePage<F, P, VB> {

    protected final IContent mContent;
    protected final GrootContentContext mGrootContentContext;

    protected BaseContentPage(final String title, final F factory,
                           final IContent content, final GrootContentContext grootContentContext) {
        super(title, factory);
        // Content must be non-null, while the Groot context is stored without a check.
        Assert.assertNotNull("content == null : 4028818A55978DE60155978F721B0003", content);
        mContent = content;
        mGrootContentContext = grootContentContext;
    }
}
