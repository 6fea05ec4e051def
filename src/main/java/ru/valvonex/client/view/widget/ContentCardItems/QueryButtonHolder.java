/*
 * Contract LoaderInQuery drives: set the loading and in-queue flags, then call updateButtonState
 * to redraw.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.View;
import android.widget.Button;

public interface QueryButtonHolder {

    void setInQuery(boolean val);
    void setIsLoading(boolean val);

    Button getQueryButton();

    View getProgress();

    void updateButtonState();
}
