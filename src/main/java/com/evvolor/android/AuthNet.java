/*
 * A single shared instance carries settings and the logged-in merchant from one Authorize.Net
 * activity to the next. The six-argument getInstance must run first, and the no-argument form only
 * reads it back. AuthNetActivityBase reads the environment and dialog ids and writes the merchant
 * field directly, so every activity sees the same login.
 */
package com.evvolor.android;

import android.app.Activity;
import android.content.Intent;

import com.evvolor.android.arb.ARBActivityBase;
import com.evvolor.android.arb.CreateSubscriptionActivity;

import net.authorize.Environment;
import net.authorize.Merchant;
import net.authorize.data.arb.Subscription;

/**
 * The one place that holds the gateway environment, the merchant credentials dialog and the
 * merchant once logged in, for all Authorize.Net activities.
 */
public class AuthNet {

	private static AuthNet instance;

	/**
	 * Layout and view ids that AuthNetActivityBase.askForCredentials uses to build the credentials
	 * dialog and read what was typed.
	 */
	final Environment environment;
	final int credentialsLayout;
	final int loginIdEdit;
	final int passwordEdit;
	final int cancelButton;
	final int loginButton;

	/** the logged in merchant, or null */
	Merchant merchant;

	private AuthNet(Environment environment, int credentialsLayout, int loginIdEdit, int passwordEdit,
			int cancelButton, int loginButton) {
		this.environment = environment;
		this.credentialsLayout = credentialsLayout;
		this.loginIdEdit = loginIdEdit;
		this.passwordEdit = passwordEdit;
		this.cancelButton = cancelButton;
		this.loginButton = loginButton;
	}

	/** Makes the one instance on the first call and returns it. */
	public static synchronized AuthNet getInstance(Environment environment, int credentialsLayout, int loginIdEdit,
			int passwordEdit, int cancelButton, int loginButton) {
		// Once the instance exists, the arguments of later calls are ignored, so the first caller
		// fixes the environment and the dialog ids.
		if (instance == null) {
			instance = new AuthNet(environment, credentialsLayout, loginIdEdit, passwordEdit, cancelButton, loginButton);
		}
		return instance;
	}

	/**
	 * Returns null until the six-argument form has run; getMerchant dereferences the result
	 * without a check.
	 */
	public static synchronized AuthNet getInstance() {
		return instance;
	}

	/**
	 * Builds an explicit intent for CreateSubscriptionActivity. ARBActivityBase.onCreate reads
	 * these two extras back and posts at once; the Subscription travels as a Serializable extra.
	 */
	public Intent createARBCreateSubscriptionIntent(Activity activity, String refId, Subscription subscription) {
		Intent intent = new Intent(activity, CreateSubscriptionActivity.class);
		intent.putExtra(ARBActivityBase.EXTRA_REF_ID, refId);
		intent.putExtra(ARBActivityBase.EXTRA_SUBSCRIPTION, subscription);
		return intent;
	}
}
