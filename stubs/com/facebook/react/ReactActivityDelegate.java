// Stand-in for React Native's ReactActivityDelegate: makes the root view and starts the main component in it.
package com.facebook.react;

import android.content.Context;

public class ReactActivityDelegate {
  private final ReactActivity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(getContext());
  }

  protected Context getContext() {
    return activity;
  }

  protected boolean isConcurrentRootEnabled() {
    return false;
  }

  ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  /**
   * Loads even when mainComponentName is null, unlike React Native's delegate, which then skips
   * loading.
   */
  void onCreate() {
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(getReactInstanceManager(), mainComponentName);
    activity.setContentView(rootView);
  }
}
