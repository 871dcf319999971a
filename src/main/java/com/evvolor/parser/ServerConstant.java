/*
 * Holds the service URLs, the HTTP timeouts and the prebuilt error envelopes that JsonParser
 * returns. Each envelope has the same shape as its success envelope, but with status error and a
 * user-facing message.
 */
package com.evvolor.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConstant {

	private static JSONObject createErrorMsg(String msg)
	{
		JSONObject result = new JSONObject();
		
		JSONObject data = new JSONObject();
		
		try
		{
			// org.json removes a key when it is put with a null value, so error envelopes carry no
			// data key at all.
			data.put("data", null);
			data.put("status", "error");
			data.put("message", msg);
			result.put("result", data);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static final String BASE_URL         = "http://service.example/Rbl2/meet/inc1/webservices/webservices.php";
    public static final String BASE_URL1         = "http://service.example/Rbl2/meet/inc1/webservices1/webservices.php";
    public static final String URL_PAYMENT      = "http://service.example/Rbl2/meet/inc1/webservices1/upgrade.php";
    public static final String IMAGE_URL        = "http://service.example/meet/uploads/images/";

    /**
     * These are in milliseconds, as HttpConnectionParams expects: 50 s to connect and 60 s between
     * reads.
     */
    public static final int TIMEOUT_CONNECTION = 50000;
    public static final int TIMEOUT_SOCKET = 60000;

    /**
     * Each envelope is one shared instance handed out on every failure, so a caller that edits a
     * returned error object changes it for all later calls.
     */
    public static final JSONObject SERVER_ERROR_XML                 = createErrorMsg("Unable to connect to server. Please try again later.");
    public static final JSONObject NETWROK_NOT_FOUND_ERROR_XML      = createErrorMsg("Network not found. Please check your network settings.");
    public static final JSONObject PAGE_NOT_FOUND_ERROR_XML         = createErrorMsg("System error. Please contact system admistrator");
    public static final JSONObject INVALID_REQUEST_ERROR_XML        = createErrorMsg("System error. Please contact system admistrator");
    public static final JSONObject UNKNOWN_ERROR_XML                = createErrorMsg("Unable to connect to server. Please try again later.");
    public static final JSONObject CONNECTION_TIMEOUT_ERROR_XML     = createErrorMsg("Connection time out. Please try after some time.");
}
