/*
 * Supplies the text, link and picture for a social post about a title the user queued. The link
 * and picture come from MovieWallPost. The message is built here from the current user's name, a
 * fixed phrase, the title and a fixed suffix.
 */
package ru.valvonex.client.utils;

import ru.valvonex.client.social.MovieWallPost;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;

public class IviFacebookUtils {

	public static final String TITLE_LINK = " на http://www.video-portal.example";
	public static final String TITLE_PATTER = "добавил в очередь ";

	public static String getLink(ShortContentInfo shortVideoInfo) {
		return MovieWallPost.getLink(shortVideoInfo);
	}

	/**
	 * With first name F, last name L and title T, the result is "F L " + phrase + T + suffix; the
	 * name already ends in a space, so none is added before the phrase.
	 */
	public static String getMessage(ShortContentInfo shortVideoInfo) {
		StringBuilder message = new StringBuilder();

		message.append(getUserName());
		message.append(TITLE_PATTER);

		message.append(shortVideoInfo.title);
		message.append(TITLE_LINK);

		return message.toString();
	}

	public static String getPicture(ShortContentInfo shortVideoInfo) {
		return MovieWallPost.getPicture(shortVideoInfo);
	}

	/**
	 * Returns an empty string when there is no current user. Each non-null name part is followed
	 * by one space, so a user with both parts null also yields an empty string.
	 */
	private static String getUserName() {

		String user = "";
		User currentUser = UserController.getInstance().getCurrentUser();
		if (currentUser == null) {
			return user;
		} else {
			StringBuilder sb = new StringBuilder();
			if (currentUser.firstname != null) {
				sb.append(currentUser.firstname).append(" ");
			}
			if (currentUser.lastname != null) {
				sb.append(currentUser.lastname).append(" ");
			}
			return sb.toString();
		}
	}

}
