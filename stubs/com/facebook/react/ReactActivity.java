// Stand-in for React Native's ReactActivity: React Native's runtime cannot run on the JVM.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pause, destroy and back events are not passed on, unlike React Native's ReactActivity.
 */
public class ReactActivity extends Activity {
  private ReactActivityDelegate delegate;

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.onCreate();
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.getReactInstanceManager().onHostResume(this);
  }
}
