/*
 * State for one language row of the download chooser: a title, a selected flag and a language
 * name, all set together by the full constructor.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DownloadChooseLangItemState extends ScreenState {
    @Value public String title;
    @Value public boolean selected;
    @Value public String langName;

    public DownloadChooseLangItemState() { }

    public DownloadChooseLangItemState(final String title, final boolean selected, final String langName){
        this.title = title;
        this.selected = selected;
        this.langName = langName;
    }
}
