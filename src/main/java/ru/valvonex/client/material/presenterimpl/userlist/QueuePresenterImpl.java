/*
 * Presenter for the queue list that works through model messages instead of direct repository
 * calls. requestData sends 1071 with the container, the position and false. removeItems sends 1174
 * with the items and the Groot content context. Replies arrive in handleMessage: 1072 delivers
 * data, 1115 removes items, and 1175 applies a single add or remove.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import android.os.Message;
import android.util.Pair;
import android.view.View;

import java.util.Collections;
import java.util.List;

import ru.valvonex.client.material.presenter.userlist.UserlistRepository;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.content.IContent;

@SuppressWarnings("JavaDoc")
public final class QueuePresenterImpl extends BaseUserlistPresenterImpl {
	public QueuePresenterImpl(UserlistRepository repository) {
		super(repository);
	}

	@Override
	protected void removeItems(final List<IContent> contentList) {
		sendModelMessage(1174, new Pair<>(contentList, mGrootContentContext));
	}

	@Override
	public String getCurrentPageGrootName() {
		return "menu_wanted";
	}

	@Override
	protected void requestData(final PagerContainer pagerContainer, final int position) {
		sendModelMessage(1071, new Trinity<>(pagerContainer, position, false));
	}

	@Override
	public boolean handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1072:
			putData(msg.obj);
			break;
		case 1115:
			removeData(msg.obj);
			break;
		case 1175: {
			final IContent content = (IContent) msg.obj;
			// arg2 > 0 means success and arg1 > 0 means added. With success and arg1 1, the
			// content goes first in the list; with arg1 0 it is removed. A failure changes
			// nothing.
			final boolean success = msg.arg2 > 0;
			if (success) {
				final boolean state = msg.arg1 > 0;
				if (state) {
					addFirstContentInfo(content);
				} else {
					removeData(Collections.singletonList(content));
				}
			}
			break;
		}
		}
		return false;
	}

	@Override
	protected void onItemClick(final IContent content, final View view) {
		showFilmSerialPage(content, view);
	}
}
