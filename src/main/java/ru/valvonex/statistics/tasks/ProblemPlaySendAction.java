/*
 * Sends a report about a problem during content playback. The report fields are filled by the
 * argument constructor; the no-arg constructor leaves them at their defaults. send() asks
 * ExtStatisticMethods for a request builder seeded with the content, error, site and app-version
 * fields. It then appends the optional object parameters, builds a POST body and posts it to the
 * problems logger endpoint.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.utils.StringUtils;

/**
 * Класс-таска отсылающий лог проблемного воспроизведения контента.
 */
public class ProblemPlaySendAction extends BaseStatSendAction {

	@Value
	public int mContentId;
	@Value
	public String mSite;
	@Value
	public int mErrorId;
	@Value
	public String mContentUrl;
	@Value
	public String mErrorType;
	@Value
	public String mIviUid;
	@Value
	public String mObjectType;
	@Value
	public int mObjectId;
	@Value
	public int mAppVersion;

	public ProblemPlaySendAction() {
		super();
	}

	public ProblemPlaySendAction(String iviUid,
			int contentId, String contentUrl, String errorType, int appVersion, int errorId, String site, String objectType, int mObjectId) {
		super();
		mIviUid = iviUid;
		mContentId = contentId;
		mContentUrl = contentUrl;
		mErrorType = errorType;
		mAppVersion = appVersion;
		mErrorId = errorId;
		mSite = site;
		mObjectType = objectType;
		this.mObjectId = mObjectId;
	}

	@Override
	public void send() throws Exception {
        L.d("iviuid, SEND_LOGGER_PROBLEM_PLAY:", mIviUid);
		RequestBuilder requestBuilder = ExtStatisticMethods.getRequestBuilderForProblemPlay(
                mContentId, mContentUrl, mErrorType, mAppVersion, mIviUid, mErrorId, mSite);
		// object_type is added only when the string is non-empty, so a null or "" type leaves the
		// parameter out entirely.
		if (!StringUtils.isEmpty(mObjectType)) {
			requestBuilder.putParam(mObjectType, "object_type");
		}
		// object_id is added only for positive ids; for example, mObjectId = 0 sends no object_id
		// at all.
		if (mObjectId > 0) {
			requestBuilder.putParam(mObjectId, "object_id");
		}
		// The same built string is logged and then used as the request body.
		final String requestPostOrGet = requestBuilder.buildPost();
        L.d("parameters: " + requestPostOrGet);
		ExtStatisticMethods.requestServers("https://l1.media-service.example/logger/servers/problems/", requestPostOrGet);
        L.dTag("<statistics>", "sending problem play");
	}
}
