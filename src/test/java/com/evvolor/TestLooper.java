/*
 * Test helper that polls a condition every 10 ms for up to 20 seconds. Between polls it idles
 * Robolectric's main looper, so work posted back from background threads, such as onPostExecute,
 * gets to run.
 */
package com.evvolor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Lets the main looper run while the app's background tasks finish. */
public final class TestLooper {

  public static void idleUntil(BooleanSupplier done) {
    long deadline = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      // Fails with "timed out" instead of hanging when the condition never becomes true.
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      // The pause gives background threads time to make progress before the posted messages are
      // run.
      LockSupport.parkNanos(10_000_000);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Starts the activity as Android does and returns it once it has finished. */
  public static ShadowActivity runToFinish(Class<? extends Activity> type, Intent intent) {
    // setup() runs onCreate, which for the Authorize.Net activities starts the post at once.
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    // isFinishing becomes true once the activity calls finish, as onPostExecute does.
    idleUntil(activity::isFinishing);
    return shadowOf(activity);
  }
}
