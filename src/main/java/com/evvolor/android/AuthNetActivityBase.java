/*
 * Each subclass sets transactionType and then calls executeTransaction, which shows a dialog and
 * starts ExecuteTransactionTask. Its worker gets a merchant through getMerchant and posts
 * createTransaction(). onPostExecute then runs on the UI thread, packs the type and result into
 * the activity result and finishes. The merchant is kept in AuthNet, so later activities reuse the
 * login. When credentials are missing, a dialog is shown on the UI thread while the worker blocks
 * on a latch. The worker writes result and merchant, and the UI thread reads them only after the
 * task ends.
 */
package com.evvolor.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.evvolor.NetAuthorize;
import com.evvolor.R;
import com.evvolor.android.security.MerchantCredentialsException;
import com.evvolor.android.security.MerchantCredentialsException.ExceptionReasonType;
import com.evvolor.android.util.SecurityUtils;

import java.util.concurrent.CountDownLatch;

import net.authorize.Merchant;
import net.authorize.Transaction;
import net.authorize.mobile.TransactionType;
import net.authorize.xml.Result;

/**
 * Base of the Authorize.Net activities: obtains the logged in merchant, shows the processing dialog
 * and returns the transaction type and result to the caller.
 */
public abstract class AuthNetActivityBase extends Activity {

	// the transaction type of the activity, set by the subclass before onCreate
	protected Enum<?> transactionType;

	// the gateway's answer, or null when nothing was posted
	protected Result result;

	// the logged in merchant
	protected Merchant merchant;

	private ProgressDialog processingDialog;

	protected void showProcessingDialog() {
		showProcessingDialog(getString(R.string.authnet_processing));
	}

	protected void showProcessingDialog(String message) {
		// Keeps the dialog so dismissProcessingDialog can close it once the task ends.
		processingDialog = ProgressDialog.show(this, null, message, true);
	}

	protected void dismissProcessingDialog() {
		// Null-checked so a second dismiss, or a dismiss without a show, does nothing.
		if (processingDialog != null) {
			processingDialog.dismiss();
			processingDialog = null;
		}
	}

	/**
	 * Returns the transaction type and result: RESULT_OK when the result is Ok, RESULT_FAILURE on an
	 * error and RESULT_CANCELED without a result. Subclasses call this first and may set their own after.
	 */
	protected void setResultIntent() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("authnet_transaction_type", transactionType);
		if (result != null) {
			result.clearRequest();
			resultIntent.putExtra("authnet_transaction_result", result);
			// Any Result that is not Ok, including a retryable or authentication error left after
			// the last attempt, gives NetAuthorize.RESULT_FAILURE.
			setResult(result.isOk() ? RESULT_OK : NetAuthorize.RESULT_FAILURE, resultIntent);
		} else {
			setResult(RESULT_CANCELED, resultIntent);
		}
	}

	/**
	 * Keeps the merchant that AuthNet holds unless there is none or forceRefresh; else logs in with
	 * the credentials in SecurityUtils, or with those the user gives in the credentials dialog.
	 */
	protected Merchant getMerchant(boolean forceRefresh) throws MerchantCredentialsException {
		AuthNet authNet = AuthNet.getInstance();
		// On forceRefresh only this activity's field is cleared; AuthNet keeps the old merchant
		// until a new login succeeds.
		merchant = forceRefresh ? null : authNet.merchant;
		if (merchant == null) {
			String[] credentials = { SecurityUtils.login_id_merchant, SecurityUtils.password_merchant };
			// If either value is null or empty, the blocking dialog is used, so getMerchant must
			// run off the UI thread or it would wait on itself.
			if (TextUtils.isEmpty(credentials[0]) || TextUtils.isEmpty(credentials[1])) {
				credentials = askForCredentials(authNet);
			}
			Merchant loggingIn = Merchant.createMerchant(authNet.environment, credentials[0], credentials[1]);
			// The new merchant is kept only after its mobile device login comes back Ok.
			Result loginResult = loggingIn.postTransaction(loggingIn.createMobileTransaction(TransactionType.MOBILE_DEVICE_LOGIN));
			if (!loginResult.isOk()) {
				// get(0) expects a failed login to carry at least one message.
				ExceptionReasonType.ERROR.setMessageType(loginResult.getMessages().get(0));
				throw new MerchantCredentialsException(ExceptionReasonType.ERROR);
			}
			merchant = loggingIn;
			// Stored in AuthNet so the next activity's getMerchant(false) reuses it without
			// logging in again.
			authNet.merchant = loggingIn;
		}
		return merchant;
	}

	/** Takes the merchant that AuthNet holds, if any, without asking for credentials; AuthNet forgets it. */
	protected Merchant getMerchantForLogout() throws MerchantCredentialsException {
		AuthNet authNet = AuthNet.getInstance();
		// Hands the merchant to this activity and clears AuthNet, so a later getMerchant logs in
		// again; returns null when nobody is logged in.
		merchant = authNet.merchant;
		authNet.merchant = null;
		return merchant;
	}

	/** Shows the credentials dialog on the UI thread and waits, on the worker, for its answer. */
	private String[] askForCredentials(AuthNet authNet) throws MerchantCredentialsException {
		// One-element array so the UI-thread lambdas can write the answer that the worker reads
		// after the latch; it stays null when Cancel closes the dialog.
		String[][] answer = new String[1][];
		CountDownLatch answered = new CountDownLatch(1);
		runOnUiThread(() -> {
			Dialog dialog = new Dialog(this);
			dialog.setContentView(authNet.credentialsLayout);
			// Not cancelable, so back presses and outside taps cannot close it; only the two
			// buttons dismiss it.
			dialog.setCancelable(false);
			// Counting down on dismiss rather than in the buttons releases the worker exactly once
			// on either path. Login sets answer[0] before dismiss, so the worker sees the typed
			// values.
			dialog.setOnDismissListener(d -> answered.countDown());
			dialog.findViewById(authNet.cancelButton).setOnClickListener(v -> dialog.dismiss());
			dialog.findViewById(authNet.loginButton).setOnClickListener(v -> {
				answer[0] = new String[] { ((TextView) dialog.findViewById(authNet.loginIdEdit)).getText().toString(),
						((TextView) dialog.findViewById(authNet.passwordEdit)).getText().toString() };
				dialog.dismiss();
			});
			dialog.show();
		});
		try {
			answered.await();
		} catch (InterruptedException e) {
			// The interrupt flag is restored and answer[0] is checked as it stands, so an
			// interrupt that comes before an answer ends as CANCELLED.
			Thread.currentThread().interrupt();
		}
		if (answer[0] == null) {
			throw new MerchantCredentialsException(ExceptionReasonType.CANCELLED);
		}
		return answer[0];
	}

	/** Shows the processing dialog and posts createTransaction() on a worker. */
	protected void executeTransaction() {
		showProcessingDialog();
		// The task is an inner class, so its worker reads and writes this activity's merchant and
		// result fields.
		new ExecuteTransactionTask().execute();
	}

	/** The transaction that executeTransaction() posts; the activities that call it override this. */
	protected Transaction createTransaction() throws MerchantCredentialsException {
		// Throws by default, so any subclass that calls executeTransaction must override it; it
		// runs on the worker after getMerchant, so merchant is already set.
		throw new UnsupportedOperationException(getClass().getName() + " posts no transaction");
	}

	/**
	 * Background worker that posts createTransaction() to the Gateway, once more after an
	 * authentication or retryable error, and sends the result back to the caller.
	 */
	protected class ExecuteTransactionTask extends AsyncTask<Object, Void, Void> {

		@Override
		protected Void doInBackground(Object... params) {
			// the transaction is attempted at most twice
			int numberOfRetries = 1;
			boolean forceRefresh = false;

			// Example: an authentication error drops numberOfRetries from 1 to 0 and sets
			// forceRefresh, so the second pass logs in again with getMerchant(true); a second such
			// error drops it to -1 and ends the loop with that error as the result.
			do {
				try {
					// Called for its side effect on the merchant field, which the next line uses.
					getMerchant(forceRefresh);
					result = merchant.postTransaction(createTransaction());

					// bad merchant credentials are refreshed on the next pass
					forceRefresh = result.isResponseAuthenticationError();
					if (forceRefresh || result.isResponseErrorRetryable()) {
						numberOfRetries--;
					} else {
						break;
					}
				} catch (MerchantCredentialsException e) {
					// A cancelled dialog or failed login ends the loop and leaves result as the
					// last pass set it: null on the first pass, which gives RESULT_CANCELED, or
					// the earlier error, which gives RESULT_FAILURE.
					Log.d(getClass().getName(), "executeTransaction " + e.getExceptionReason());
					break;
				} catch (Exception e) {
					Log.e(getClass().getName(), "executeTransaction failed.", e);
					break;
				}
			} while (numberOfRetries >= 0);
			return null;
		}

		@Override
		protected void onPostExecute(Void arg) {
			// The result must be set before finish, or the caller receives no type or Result.
			setResultIntent();
			dismissProcessingDialog();
			finish();
		}
	}
}
