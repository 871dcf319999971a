/*
 * Hosts the React Native app as an Android activity: it shows a splash screen before the base
 * onCreate runs, names the JavaScript component to render, and supplies a delegate that builds the
 * root view with the renderer chosen by the build flag and with concurrent root turned off.
 */
package com.evvolor;

import android.os.Bundle;

import com.evvolor.android.SimpleActivity;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends SimpleActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
 
  protected String getMainComponentName() {
    // This name has to match the component registered on the JavaScript side.
    return "RBL";
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SplashScreen.show(this);

    // Passing null instead of the saved state makes the base activity start fresh rather than
    // restore its views.
    super.onCreate(null);
  }
  

  /**
   * Returns the instance of the {@link ReactActivityDelegate}, a {@link MainActivityDelegate}.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // Reuses getMainComponentName so the delegate and the activity name the same component.
    return new MainActivityDelegate(this, getMainComponentName());
  }

  public static class MainActivityDelegate extends ReactActivityDelegate {
    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
    protected ReactRootView createRootView() {
      ReactRootView reactRootView = new ReactRootView(getContext());
      // If you opted-in for the New Architecture, we enable the Fabric Renderer.
      reactRootView.setIsFabric(BuildConfig.IS_NEW_ARCHITECTURE_ENABLED);
      return reactRootView;
    }

    @Override
    protected boolean isConcurrentRootEnabled() {
      return false;
    }
  }
}
