/*
 * Fills the directors and actors of a MainPageInfo for its category and genre. It then sets each
 * person's videos to a one-element array holding that person's eng_title.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.MainPageInfoListener;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.Persone;
import ru.valvonex.framework.utils.L;

public class LoaderInfoPersonFast implements Runnable {

	MainPageInfoListener.MainPageInfo genreInfo;
	
	public LoaderInfoPersonFast(MainPageInfoListener.MainPageInfo genreInfo) {
		this.genreInfo = genreInfo;
	}
	
	@Override
	public void run() {
		try {
			genreInfo.directors = Requester.getPersons(genreInfo.categoryId, 3, 0, 9, genreInfo.genreId);
			if (genreInfo.directors != null)
				for (Persone p : genreInfo.directors)
					p.videos = new String[] {p.eng_title};
			
			genreInfo.actors = Requester.getPersons(genreInfo.categoryId, 6, 0, 9, genreInfo.genreId);
			if (genreInfo.actors != null)
				for (Persone p : genreInfo.actors)
					p.videos = new String[] {p.eng_title};
		} catch (Exception e) {
			// On failure the view is sent message 1092; the directors may already be filled while
			// the actors are not.
			Presenter.getInst().sendViewMessage(1092);
			L.e(e);
		}

	}

}
