/*
 * Plain row model carrying a title and subtitle that TitleRowPresenter displays.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.title;

import androidx.leanback.widget.Row;

public class TitleRow extends Row {
    public String mTitle;
    public String mSubtitle;

    public TitleRow(){}
}
