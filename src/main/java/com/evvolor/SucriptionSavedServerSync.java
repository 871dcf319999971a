/*
 * Posts a list of form fields to a server on a background thread through JsonParser, then checks
 * the JSON reply on the UI thread. The reply is expected to hold a "result" object whose "status"
 * is "success". Any other status shows the server's "message" as a long toast, and any exception
 * while reading the reply shows a generic retry toast. The caller passes a URL, or passes null or
 * empty to use the built-in endpoint.
 */
package com.evvolor;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evvolor.parser.JsonParser;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SucriptionSavedServerSync extends
        AsyncTask<String, Void, JSONObject> {

    private Context context;
    private String urlParameter;
    private List<NameValuePair> data;

    public SucriptionSavedServerSync(Context context, String urlParameter,
                                     List<NameValuePair> data) {
        this.context = context;
        this.urlParameter = urlParameter;
        this.data = data;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JsonParser jsonParser = new JsonParser(context);

        // The default endpoint is substituted on the background thread and stored back into the
        // field.
        if (urlParameter == null || urlParameter.equals(""))
            urlParameter = "https://sample-match.example/app2/meet/inc1/webservices1/webservices.php";
        return jsonParser.getJSONString(urlParameter, data);
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        // Runs on the UI thread after doInBackground returns, which is why toasts can be shown
        // from here.
        StartAction(result);


    }

    public void showErrorAlert(String message, Context c) {
        Toast.makeText(c, message, Toast.LENGTH_LONG).show();
    }


    void StartAction(JSONObject result) {

        String status = "";
        JSONObject lDataJasonResult = null;
        try {
            // A missing "result" key is only printed, which leaves lDataJasonResult null for the
            // status read below.
            lDataJasonResult = result.getJSONObject("result");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        try {
            status = JsonParser.readStringValue(lDataJasonResult, "status");
            if (status.equals("success")) {
                // The "data" value is turned into its string form and parsed again as a new
                // JSONObject.
                JSONObject lDataJason = new JSONObject(lDataJasonResult.get(
                        "data").toString());
                JsonParser.readStringValue(lDataJason, "message")
                        .equalsIgnoreCase("SUCCESS");

            } else {
                showErrorAlert(
                        JsonParser.readStringValue(lDataJasonResult, "message"),
                        context);
            }
        } catch (Exception e) {
            // Any failure while reading the reply, including a missing field, ends in this generic
            // toast instead of the server's message.
            showErrorAlert("Please try later,", context);
            e.printStackTrace();
        }
    }


}
