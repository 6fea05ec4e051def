/*
 * Loads one page of persons for a PagerContainerPerson with two requests that pass role ids 3 and
 * 6, labelled directors and actors, and adds both results to the container. A synchronized guard
 * on the container claims the page, so requests for a loaded or claimed page are dropped. After a
 * claimed page, success or failure, it posts message 1070 with the page number and the container.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.PagerContainerPerson;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.L;

public class LoaderPersons implements Runnable{
    private final int mPage;
    private final PagerContainerPerson mContainer;

    public LoaderPersons(int page, final PagerContainerPerson container){
        mPage = page;
        mContainer = container;
    }

    @Override
    public void run(){
        synchronized (mContainer){
            // With lastLoadedPage 1, a request for page 1 returns here and posts nothing, while
            // page 2 continues if no load is running.
            if (mContainer.isLoading || mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage)
                return;
            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }
        try{
            // Uses a fixed 10 persons per page: page 3 covers items 30 to 39.
            final int start = mPage * 10;
            final int finish = start + 10 - 1;

            // режиссёры
            Person[] directors = Requester.getPersons(mContainer.idCat, 3, start, finish, mContainer.idGenre);
            if (directors != null){
                for (int i = 0; i < directors.length; i++){
                    // Each person's videos is replaced by a one-element array holding its
                    // eng_title.
                    directors[i].videos = new String[]{directors[i].eng_title};
                }
            }
            // актёры
            Person[] actors = Requester.getPersons(mContainer.idCat, 6, start, finish, mContainer.idGenre);

            if (actors != null){
                for (int i = 0; i < actors.length; i++){
                    actors[i].videos = new String[]{actors[i].eng_title};
                }
            }

            // объединяем контент
            if ((directors == null || directors.length <= 0) &&
                    (actors == null || actors.length <= 0))
                mContainer.canLoadingElse = false;
            else{
                // The page counts as loaded when either list is non-empty. The other list may
                // still be null or empty when it reaches addDirectors or addActors.
                mContainer.canLoadingElse = true;
                mContainer.lastLoadedPage = mPage;
                mContainer.addDirectors(directors);
                mContainer.addActors(actors);
            }
        }
        catch (Exception e){
            // On failure lastLoadedPage and canLoadingElse keep their previous values.
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
        finally{
            // In finally, so isLoading is cleared and 1070 is posted after success, an empty page
            // or an exception.
            mContainer.isLoading = false;
            Presenter.getInst().sendViewMessage(1070, mPage, 0, mContainer);
        }
    }
}
