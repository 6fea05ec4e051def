/*
 * Popup input for a modal informer: the content id, the informer type, whether that id is a
 * compilation, and the parent UI id and title.
 */
package ru.valvonex.models.screen;

import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.processor.Value;

public class ModalInformerScreenInitData extends PopupScreenInitData {
    @Value
    public int contentId;
    @Value
    public ModalInformerTypes modalInformerType;
    @Value
    public boolean isCompilation;

    @Value
    public String parentUiId;
    @Value
    public String parentUiTitle;
}
