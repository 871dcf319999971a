/*
 * Application that supplies React Native's host. The host's package list holds one package whose
 * only native module is a NetAuthorize built on the React context, and that module is how the
 * JavaScript reaches the Authorize.Net activities.
 */
package com.evvolor;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      // Registers the "Device" module (NetAuthorize) that the JavaScript calls.
      ReactPackage devicePackage = new ReactPackage() {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
          return Collections.<NativeModule>singletonList(new NetAuthorize(reactContext));
        }
      };
      return Collections.singletonList(devicePackage);
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    // The same host object is returned on every call, so all activities share one React instance
    // manager and one set of native modules.
    return mReactNativeHost;
  }
}
