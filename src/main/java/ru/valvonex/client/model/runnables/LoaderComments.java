/*
 * Fetches the first COUNT comments for the content held in a FullContentInfo and stores them in
 * its comments field. Nothing is sent to the view, and exceptions are only logged, which leaves
 * comments as it was.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderComments implements Runnable{
    private static final int COUNT = 20;
    private final FullContentInfo mFullContentInfo;

    public LoaderComments(final FullContentInfo fullContentInfo){
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run(){
        // Without contentInfo no request is made at all.
        if (mFullContentInfo.contentInfo != null){
            try{
                // Offset 0 means only the first page of comments is ever requested here.
                mFullContentInfo.comments = Requester.getComments(mFullContentInfo.contentInfo, 0, COUNT);
            }
            catch (Exception e){
                L.ee(e);
            }
        }
    }
}
