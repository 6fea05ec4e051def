package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.models.landing.BlockList;

/**
 * ModalInformerScreenInitData as its object map (ru.valvonex.processor.ModalInformerScreenInitDataObjectMap) reads and writes it.
 */
public class ModalInformerScreenInitData extends ScreenInitData {
    public String buttonTitle;
    public int contentId;
    public BlockList[] howList;
    public boolean isCompilation;
    public ModalInformerTypes modalInformerType;
    public String parentUiId;
    public String parentUiTitle;
    public int subscriptionId;
    public String title;

    /** The init data of an informer of the given type, the rest left unset. */
    public static ModalInformerScreenInitData create(ModalInformerTypes modalInformerType) {
        final ModalInformerScreenInitData result = new ModalInformerScreenInitData();
        result.modalInformerType = modalInformerType;
        return result;
    }
}
