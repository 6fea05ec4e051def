/*
 * Callbacks a movie screen implements to receive content data, a list of actions and single-action
 * updates, a background bitmap, and a trailer URL with its duration.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.sliding;

import android.graphics.Bitmap;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.IContent;

public interface SimpleMovieView extends BaseView {

    void setActions(List<BaseAction> baseActions);
    void updateAction(BaseAction baseAction);

    void setData(IContent data);
    void setBackgroundImage(Bitmap image);
    void loadTrailer(String videoUrl, long duration);
}
