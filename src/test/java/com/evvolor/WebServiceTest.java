/*
 * Robolectric tests that post forms through JsonParser to a local WebServicesServer and check both
 * the parsed reply and what the server stored. A save request must return status "success" and be
 * recorded. An unknown action must give the page-not-found constant, and no active network must
 * give the network constant with nothing stored. When SucriptionSavedServerSync receives the
 * network constant, it must show a toast.
 */
package com.evvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evvolor.parser.JsonParser;
import com.evvolor.parser.ServerConstant;

import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webservices.WebServicesServer;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private WebServicesServer server;
  private String url;

  /**
   * A new server per test means getSubscriptions starts empty each time.
   */
  @Before
  public void startServer() throws Exception {
    server = new WebServicesServer(0);
    // The URL is built from getPort, so the port need not be fixed.
    url = "http://localhost:" + server.getPort() + "/app2/meet/inc1/webservices1/webservices.php";
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /**
   * Every request carries the same user, subscription and package ids and differs only in action.
   */
  private static List<NameValuePair> form(String action) {
    return Arrays.<NameValuePair>asList(new BasicNameValuePair("action", action),
        new BasicNameValuePair("userID", "42"), new BasicNameValuePair("subscription_id", "1001"),
        new BasicNameValuePair("packageID", "70"));
  }

  @Test
  public void savesSubscription() throws Exception {
    JSONObject result = new JsonParser(context).getJSONString(url, form("SUBSCRIPTION_DATA_SAVED_ON_SERVER"))
        .getJSONObject("result");

    assertEquals("success", result.getString("status"));
    assertEquals("SUCCESS", result.getJSONObject("data").getString("message"));
    // The server keeps each saved form as a map, so the stored fields are checked directly.
    assertEquals("1001", server.getSubscriptions().get(0).get("subscription_id"));
    assertEquals("42", server.getSubscriptions().get(0).get("userID"));
  }

  @Test
  public void errorAnswers() {
    // assertSame requires JsonParser to return the shared constant itself, not an equal string.
    assertSame(ServerConstant.PAGE_NOT_FOUND_ERROR_XML, new JsonParser(context).getJSONString(url, form("UNKNOWN")));

    // With no active network, the request is never sent, which the size of 0 below confirms.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertSame(ServerConstant.NETWROK_NOT_FOUND_ERROR_XML,
        new JsonParser(context).getJSONString(url, form("SUBSCRIPTION_DATA_SAVED_ON_SERVER")));
    assertEquals(0, server.getSubscriptions().size());

    new SucriptionSavedServerSync(context, "", form("SUBSCRIPTION_DATA_SAVED_ON_SERVER"))
        .StartAction(ServerConstant.NETWROK_NOT_FOUND_ERROR_XML);
    // The looper is idled so any posted work runs before the toast text is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Network not found. Please check your network settings.", ShadowToast.getTextOfLatestToast());
  }
}
