package ru.valvonex.client.tv.presentation.view.communications;

import ru.valvonex.uikit.utils.SoleaItem;
import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Interface that represents a View in a model view presenter
 */
public interface CommunicationsView extends BaseView {
    void setTitle(String title);

    /**
     * The popup's message, its two buttons' captions (null hides a button) and its icon.
     */
    void setMessage(String text);

    void setFirstButtonTitle(String title);

    void setSecondButtonTitle(String title);

    void setIcon(SoleaItem icon);
}
