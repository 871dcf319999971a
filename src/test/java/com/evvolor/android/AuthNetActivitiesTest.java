/*
 * Robolectric tests of the Authorize.Net activities. Each test starts an activity with its intent
 * extras and lets TestLooper run it until it finishes. It then checks the result code and the type
 * and Result extras set by setResultIntent. setUp clears the shared AuthNet merchant and sets
 * merchant credentials, so each test starts logged out with credentials available; tests that need
 * the dialog clear them first.
 */
package com.evvolor.android;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.evvolor.TestLooper.idleUntil;
import static com.evvolor.TestLooper.runToFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.evvolor.NetAuthorize;
import com.evvolor.R;
import com.evvolor.android.cim.ValidateCustomerPaymentProfileActivity;
import com.evvolor.android.notification.CustomerTransactionReceiptEmailActivity;
import com.evvolor.android.notification.NotificationActivityBase;
import com.evvolor.android.reporting.ReportingActivityBase;
import com.evvolor.android.reporting.TransactionListActivity;
import com.evvolor.android.security.LoginBaseActivity;
import com.evvolor.android.security.LogoutBaseActivity;
import com.evvolor.android.util.SecurityUtils;
import com.facebook.react.ReactApplication;

import net.authorize.Merchant;
import net.authorize.data.reporting.ReportingDetails;
import net.authorize.xml.MessageType;
import net.authorize.xml.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthNetActivitiesTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // creating the "Device" module makes AuthNet, as the app does
    ((ReactApplication) context).getReactNativeHost().getReactInstanceManager();
    // AuthNet is static, so a merchant logged in by an earlier test is cleared here.
    AuthNet.getInstance().merchant = null;
    // Non-empty credentials let getMerchant log in without showing the dialog.
    SecurityUtils.login_id_merchant = "merchant";
    SecurityUtils.password_merchant = "secret";
  }

  /**
   * Shortcut for activities that need a single intent extra.
   */
  private ShadowActivity run(Class<? extends Activity> type, String extraKey, java.io.Serializable extra) {
    return runToFinish(type, new Intent(context, type).putExtra(extraKey, extra));
  }

  private static Result result(ShadowActivity activity) {
    return (Result) activity.getResultIntent().getSerializableExtra("authnet_transaction_result");
  }

  private static Dialog awaitNewDialog(Dialog previous) {
    // Waits for a dialog other than the previous one, because getLatestDialog still returns the
    // last dialog shown even after it is dismissed.
    idleUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void loginWithCredentialsSet() {
    // With credentials set, login needs no dialog.
    assertEquals(RESULT_OK, runToFinish(LoginBaseActivity.class, null).getResultCode());
  }

  @Test
  public void loginAsksForCredentialsWhenNoneSet() {
    // An empty login id alone is enough to make getMerchant show the dialog.
    SecurityUtils.login_id_merchant = "";

    Activity cancelled = Robolectric.buildActivity(LoginBaseActivity.class).setup().get();
    Dialog dialog = awaitNewDialog(null);
    // Cancel dismisses with answer[0] still null, so askForCredentials throws CANCELLED, the task
    // ends with no result, and the code is RESULT_CANCELED.
    dialog.findViewById(R.id.authnet_auth_cancel_button).performClick();
    idleUntil(cancelled::isFinishing);
    assertEquals(RESULT_CANCELED, shadowOf(cancelled).getResultCode());

    Activity loggedIn = Robolectric.buildActivity(LoginBaseActivity.class).setup().get();
    // The second activity shows its own dialog; waiting for one other than the cancelled dialog
    // avoids reading the old one.
    dialog = awaitNewDialog(dialog);
    ((EditText) dialog.findViewById(R.id.authnet_loginid_edit)).setText("merchant");
    ((EditText) dialog.findViewById(R.id.authnet_password_edit)).setText("secret");
    // Login stores the typed values before dismiss releases the worker's latch, so they are the
    // credentials used for the login post.
    dialog.findViewById(R.id.authnet_auth_login_button).performClick();
    idleUntil(loggedIn::isFinishing);
    assertEquals(RESULT_OK, shadowOf(loggedIn).getResultCode());
  }

  @Test
  public void logout() {
    // Logs in first so the logout activity has a merchant to take.
    runToFinish(LoginBaseActivity.class, null);

    ShadowActivity loggedOut = runToFinish(LogoutBaseActivity.class, null);
    assertEquals(RESULT_OK, loggedOut.getResultCode());
    // The logout answer carries I00001 as its first message.
    assertEquals(MessageType.I00001, result(loggedOut).getMessages().get(0));

    // no merchant is held any more
    assertEquals(RESULT_OK, runToFinish(LogoutBaseActivity.class, null).getResultCode());
  }

  @Test
  public void reporting() {
    ShadowActivity report = run(TransactionListActivity.class, ReportingActivityBase.EXTRA_REPORTING_DETAILS,
        new ReportingDetails());

    assertEquals(RESULT_OK, report.getResultCode());
    // The type extra is the enum constant the activity set, carried through the intent.
    assertEquals(net.authorize.reporting.TransactionType.GET_TRANSACTION_LIST,
        report.getResultIntent().getSerializableExtra("authnet_transaction_type"));
    assertTrue(result(report).isOk());
    // The returned Result is Ok and has no XML response.
    assertNull(result(report).getXmlResponse());
  }

  @Test
  public void receiptEmailRefreshesLoggedOutMerchant() {
    String key = NotificationActivityBase.EXTRA_TRANSACTION_ID;
    // This first run logs in and leaves the merchant in AuthNet.
    assertEquals(RESULT_OK, run(CustomerTransactionReceiptEmailActivity.class, key, "2150").getResultCode());

    Merchant loggedOut = AuthNet.getInstance().merchant;
    // Logs the held merchant out at the gateway without clearing AuthNet, so the next post should
    // meet an authentication error and loop again through getMerchant(true).
    loggedOut.postTransaction(loggedOut.createMobileTransaction(net.authorize.mobile.TransactionType.LOGOUT));
    ShadowActivity receipt = run(CustomerTransactionReceiptEmailActivity.class, key, "2150");
    assertEquals(RESULT_OK, receipt.getResultCode());
    assertTrue(result(receipt).isResponseOk());
    // A different merchant in AuthNet shows that the retry logged in again instead of reusing the
    // old one.
    assertNotSame(loggedOut, AuthNet.getInstance().merchant);
  }

  @Test
  public void cimValidationIsDeclined() {
    ShadowActivity validation = run(ValidateCustomerPaymentProfileActivity.class,
        "authnet_customer_payment_profile_id", "77");

    // A Result that is not Ok gives NetAuthorize.RESULT_FAILURE, with E00027 as its first message.
    assertEquals(NetAuthorize.RESULT_FAILURE, validation.getResultCode());
    assertEquals(MessageType.E00027, result(validation).getMessages().get(0));
  }
}
