/*
 * Static helpers for calling a remote method API over HTTP, with URL and parameter-name constants,
 * a formatter for share titles and a wall-post call. postToWall puts its parameters into a
 * RequestBuilder and appends the built query to the method URL. It then fetches the reply text
 * with requestGet, parses it as JSON and unwraps the response member through getResponce. Failures
 * surface as exceptions from these steps rather than as return values.
 */
package ru.valvonex.framework.social;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.RequestBuilder;
import ru.valvonex.framework.utils.L;

public class BaseSocialController {

	/** Базовый URL API */
	public static final String					BASE_URL						= "https://api.vk.com/method/";

	/** Поиск сообщений */
	public static final String					GET_MESSAGES					= BASE_URL + "messages.search";
	public static final String					MESSAGE_MARK_AS_READ			= BASE_URL + "messages.markAsRead";
	/** Удаление сообщений */
	public static final String					DELETE_MESSAGES					= BASE_URL + "messages.delete";
	/** Создание чата */
	public static final String					CREATE_CHAT						= BASE_URL + "messages.createChat";
	/** Запрос о чате */
	public static final String					GET_CHAT						= BASE_URL + "messages.getChat";
	/** Отправка сообщений */
	public static final String					SEND_MESSAGE					= BASE_URL + "messages.send";
	/** Данные пользователей */
	public static final String					USERS_GET						= BASE_URL + "users.get";
	public static final String					POST_WALL						= BASE_URL + "wall.post";
	public static final String					GET_FRIENDS						= BASE_URL + "friends.get";
	/** access token */
	public static final String					PARAM_TOKEN						= "access_token";
	/** message */
	public static final String					PARAM_MESSAGE					= "message";
	/** q */
	public static final String					PARAM_Q							= "q";
	/** attachments */
	public static final String					PARAM_ATTACHMENT				= "attachments";
	/** uid */
	public static final String					PARAM_UID						= "uid";
	public static final String					PARAM_TITLE						= "title";
	public static final String					PARAM_CHAT_ID					= "chat_id";
	/** count */
	public static final String					PARAM_COUNT						= "count";
	/** offset */
	public static final String					PARAM_OFFSET					= "offset";
	/** fields */
	public static final String					PARAM_FIELDS					= "fields";
	/** type */
	public static final String					PARAM_TYPE						= "type";
	/** uids */
	public static final String					PARAM_UIDS						= "uids";
	/**
	 * параметр из списка возвращаемых параметров
	 * возврващает ответ
	 * */
	public static final String					RESPONSE						= "response";
	/** Ограничение на размер запроса */
	public static final int						MAX_COUNT_REQUEST				= 100;
	/** максимальное число сим-о */
	public static final int						MAX_LEN							= 64;

	/** Шаблон заголовка */
	public static final String					TITLE_PATTERN_FILM				= "%s \u00ab%s\u00bb (http://www.video-site.example/watch/%s)";
	public static final int						TITLE_PATTERN_MASKS_LEN			= 6;
	public static final String					TITLE_PATTERN_SERIAL			= "%s \u00ab%s\u00bb (http://www.video-site.example/watch/%s)";
	public static final String					TITLE_PREFIX					= "(http://www.video-site.example/watch/";

	/**
	 * Picks the pattern and the kind label by gi.isVideo; both patterns hold the same text, so
	 * only the label changes. For a video titled X with id 42, the result is the video label, X in
	 * guillemets, and a link ending in 42.
	 */
	public static String createTitle(final Context context, BaseContentInfo gi) {
		assert context != null;
		assert gi != null;
		final String pattern = gi.isVideo ? TITLE_PATTERN_FILM : TITLE_PATTERN_SERIAL;
		final String filmType = context.getResources().getString(gi.isVideo ? R.string.kind_video_title : R.string.kind_compilation_title);
		final String title = String.format(pattern, filmType, gi.title, Integer.toString(gi.id));
		return title;
	}

	public static boolean postToWall(String message, String attachments, String token) throws NoSuchElementException, JSONException, IOException {
		RequestBuilder rb = new RequestBuilder();
		rb.putParametr(PARAM_MESSAGE, message);
		rb.putParametr(PARAM_TOKEN, token);
		rb.putParametr(PARAM_ATTACHMENT, attachments);
		// The built query is appended straight to the method URL, carrying message, token and
		// attachments. A reply lacking a response object throws from getResponce, so true means a
		// response object came back.
		JSONObject o = new JSONObject(requestGet(POST_WALL + rb.build()));
		JSONObject rs = getResponce(o);
		if (rs != null) {
			return true;
		}
		return false;
	}

	public static String requestGet(final String urlAddr) throws IOException {
		// the query string carries the access token, so only the address part is logged
		L.e(">>> ", urlAddr == null || urlAddr.indexOf('?') < 0 ? urlAddr : urlAddr.substring(0, urlAddr.indexOf('?')));
		// Opens the connection as POST with a 5000 ms read timeout, while the parameters travel in
		// the URL itself. A failing status makes getInputStream throw IOException, which
		// propagates after disconnect runs in the finally block.
		final URL url = new URL(urlAddr);
		final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setReadTimeout(5000);
		conn.connect();
		try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
			StringBuilder s = new StringBuilder();
			for (;;) {
				// readLine strips line terminators, so a multi-line reply is joined into one line;
				// for JSON this leaves the parsed value unchanged.
				String sResponse = bufferedReader.readLine();
				if (sResponse == null) {
					break;
				} else {
					s = s.append(sResponse);
				}
			}
			return s.toString();
		} finally {
			conn.disconnect();
		}
	}

	public static JSONObject getResponce(final JSONObject response) throws JSONException, NoSuchElementException {
		// A missing key and an explicit JSON null both raise NoSuchElementException, as for a
		// reply holding only an error member. A response that is not an object, such as
		// {"response":1}, makes getJSONObject throw JSONException.
		if (!response.has(RESPONSE) || response.isNull(RESPONSE)) {
			throw new NoSuchElementException();
		}
		return response.getJSONObject(RESPONSE);
	}

}
