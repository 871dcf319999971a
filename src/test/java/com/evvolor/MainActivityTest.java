/*
 * Robolectric tests that start MainActivity and check its React root view and the registered
 * "Device" module. They then drive a full subscription: a call into the module, the intent it
 * starts, running CreateSubscriptionActivity to the end, and the alert shown when the result
 * returns. The static Merchant.billingApproved switch selects the declined or approved outcome.
 */
package com.evvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.evvolor.android.arb.ARBActivityBase;
import com.evvolor.android.arb.CreateSubscriptionActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;

import net.authorize.Merchant;
import net.authorize.data.arb.Subscription;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * setup() runs create, start and resume, so the root view is loaded and onHostResume has run
   * before any check.
   */
  private MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * Goes through the application's shared ReactNativeHost to reach the context that holds the
   * native modules.
   */
  private static ReactApplicationContext reactContext(MainActivity activity) {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager()
        .getCurrentReactContext();
  }

  /**
   * The switch is static, so it is reset after every test to keep declined as the default for the
   * next one.
   */
  @After
  public void declineBilling() {
    Merchant.billingApproved = false;
  }

  @Test
  public void startShowsRootViewAndRegistersDevice() {
    MainActivity activity = start();

    // ReactActivityDelegate.onCreate sets a ReactRootView as the content view, so it is the first
    // child of android.R.id.content.
    ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("RBL", rootView.getJSModuleName());
    assertFalse(rootView.isFabric());
    assertTrue(reactContext(activity).getNativeModule("Device") instanceof NetAuthorize);
    // onHostResume during setup makes this activity the context's current activity.
    assertSame(activity, reactContext(activity).getCurrentActivity());
  }

  /** Calls the "Device" module as the JavaScript does, runs the ARB activity and hands its result back. */
  private ShadowAlertDialog subscribe() {
    MainActivity activity = start();
    NetAuthorize device = (NetAuthorize) reactContext(activity).getNativeModule("Device");
    // The checks below expect the expiry "2031-07" to reach the card as year "31" and month "07".
    device.getDeviceName("4007000000027", "123", "Ann", "Lee", "2031-07", 19.99, "Gold", "Austin", "73301",
        "ann@mail.example", "5550100", "TX", "1 Main St", "70", "42");

    // Robolectric records the start instead of launching it, so the ARB activity is run by hand
    // below.
    Intent arbIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(CreateSubscriptionActivity.class.getName(), arbIntent.getComponent().getClassName());
    Subscription subscription = (Subscription) arbIntent.getSerializableExtra(ARBActivityBase.EXTRA_SUBSCRIPTION);
    assertEquals(90, subscription.getSchedule().getIntervalLength());
    assertEquals("31", subscription.getPayment().getCreditCard().getExpirationYear());
    assertEquals("07", subscription.getPayment().getCreditCard().getExpirationMonth());

    // runToFinish waits while the post runs on the AsyncTask worker, and then the code and intent
    // are handed back to MainActivity as Android would.
    ShadowActivity arb = TestLooper.runToFinish(CreateSubscriptionActivity.class, arbIntent);
    shadowOf(activity).receiveResult(arbIntent, arb.getResultCode(), arb.getResultIntent());
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    return shadowOf(alert);
  }

  @Test
  public void subscribeDeclinedShowsFailure() {
    ShadowAlertDialog alert = subscribe();

    // With billingApproved left false, the title names the transaction type and the message begins
    // with the code E00027.
    assertEquals("CREATE_SUBSCRIPTION failed", alert.getTitle().toString());
    assertTrue(alert.getMessage().toString().startsWith("E00027: "));
  }

  @Test
  public void subscribeApprovedShowsSubscriptionId() {
    Merchant.billingApproved = true;

    ShadowAlertDialog alert = subscribe();

    assertEquals("Payment Successful", alert.getTitle().toString());
    // (?s) lets .* span line breaks, so the subscription id only has to end the message as digits.
    assertTrue(alert.getMessage().toString().matches("(?s).*Your Subscription ID: \\d+"));
  }
}
