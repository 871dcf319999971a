/*
 * A single Robolectric test that boots MainActivity as MainActivityTest does but asserts nothing.
 * It prints the activity class, the root view's component and Fabric flag, whether a dialog is
 * showing, and every native module in the React context. It is meant for a quick look from the
 * command line.
 */
package com.evvolor;

import android.app.Dialog;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app in its host, Robolectric, and prints what it shows: mvn -B test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The root view is the first child of the content frame, as MainActivityTest also assumes.
    ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    // getLatestDialog is null when no dialog was ever shown, and the print below turns that into
    // false.
    Dialog splash = ShadowDialog.getLatestDialog();
    ReactApplicationContext reactContext = ((ReactApplication) activity.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext();

    System.out.println("activity: " + activity.getClass().getName());
    System.out.println("root view component: " + rootView.getJSModuleName() + ", Fabric: " + rootView.isFabric());
    System.out.println("splash showing: " + (splash != null && splash.isShowing()));
    // Lists every module in the current React context, with the "Device" module from
    // MainApplication among them.
    for (NativeModule module : reactContext.getNativeModules()) {
      System.out.println("native module: " + module.getName() + " (" + module.getClass().getName() + ")");
    }
  }
}
