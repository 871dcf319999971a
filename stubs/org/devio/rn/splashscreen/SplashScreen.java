// Stand-in for react-native-splash-screen's SplashScreen: a plain full-screen dialog in one solid colour.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class SplashScreen {
  public static void show(Activity activity) {
    View splash = new View(activity);
    splash.setBackgroundColor(Color.rgb(0x8E, 0x1B, 0x3A));
    Dialog splashDialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
    splashDialog.setContentView(splash);
    // The dialog is not kept here, unlike the library, whose hide dismisses it.
    splashDialog.setCancelable(false);
    splashDialog.show();
  }
}
