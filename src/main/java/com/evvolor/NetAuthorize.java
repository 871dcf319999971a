/*
 * Exposes a method to JavaScript, under the module name "Device", that turns card, customer and
 * package details into an Authorize.Net recurring subscription and launches the SDK's subscription
 * activity through the current SimpleActivity. The outcome comes back through a ResultCallback. A
 * cancel or a failure shows a dialog. A success posts the subscription details to a server, waits
 * for that request to finish, then shows a confirmation dialog. The fields subscriptionId and
 * startDate persist across calls on the same module instance.
 */
package com.evvolor;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.evvolor.android.AuthNet;
import com.evvolor.android.SimpleActivity;
import com.evvolor.android.util.SecurityUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutionException;

import net.authorize.Environment;
import net.authorize.data.Customer;
import net.authorize.data.Order;
import net.authorize.data.Payment;
import net.authorize.data.arb.PaymentSchedule;
import net.authorize.data.arb.Subscription;
import net.authorize.data.creditcard.CreditCard;
import net.authorize.xml.MessageType;
import net.authorize.xml.Result;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * React Native module that creates Authorize.Net recurring subscriptions.
 */
public class NetAuthorize extends ReactContextBaseJavaModule {
    /**
     * Overwritten with the schedule's start time on every getDeviceName call.
     */
    Date startDate = null;
    public NetAuthorize(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module by this name, not by the class name.
        return "Device";
    }
    /**
     * Reassigned from the current React activity on each call; the cast to SimpleActivity throws
     * if that activity is any other type, and the catch below only logs it.
     */
    SimpleActivity simpleActivity;

    /**
     * Starts empty and is filled only by the first successful subscription on this instance; later
     * successes leave it unchanged.
     */
    String subscriptionId = "";
    private static int requestCode;
    private AlertDialog alertDialog;

    protected Hashtable<Integer, SimpleActivity.ResultCallback> callbackMap = new Hashtable<Integer, SimpleActivity.ResultCallback>();
    /**
     * Created once per module instance for the production environment, with the layout and view
     * ids the SDK uses for its credentials dialog.
     */
    protected AuthNet authNetObj = AuthNet.getInstance(Environment.PRODUCTION,
            R.layout.authnet_credentials_dialog, R.id.authnet_loginid_edit, R.id.authnet_password_edit,
            R.id.authnet_auth_cancel_button, R.id.authnet_auth_login_button);

    /**
     * Any exception while building or launching the request is caught and only logged, so
     * JavaScript gets neither a result nor an error from this call.
     */
    @ReactMethod
    public void getDeviceName(String cardnumber, String cardcode,
                              String firstName, String lastName, String expi, double amount,
                              String description, String city, String postal, String email,
                              String phone, String state, String address, String packageID,String userID) {
        simpleActivity = (SimpleActivity) getReactApplicationContext().getCurrentActivity();
        try {
            Log.e(ContentValues.TAG , "getDeviceName: " +firstName+lastName+expi+amount+description+city+postal+email+phone+state+address+packageID+userID);

            // Merchant credentials are written into static fields of SecurityUtils before the
            // request is built, on every call.
            SecurityUtils.login_id_merchant = "YOUR_API_LOGIN_ID";
            SecurityUtils.password_merchant = "YOUR_PASSWORD";
            // new BigDecimal(double) keeps the exact binary value, e.g. 9.99 becomes
            // 9.99000000000000021316…; the same value is used for the order total, the
            // subscription amount and the trial amount.
            BigDecimal amt = new BigDecimal(amount);
            // The reference id is the current time in milliseconds, so two calls in the same
            // millisecond share it.
            String refId = Long.toString(System.currentTimeMillis());
            CreditCard card = CreditCard.createCreditCard();
            card.setCreditCardNumber(cardnumber);
            card.setCardCode(cardcode);
            String track1 = "B4000000000000002^" + firstName + " "
                    + lastName + "^230510100000019301000000877000000?*";
           card.setCardPresent(false);
 
            card.setTrack1(track1);
            // Both helpers read the expiry as yyyy-MM and return the two-digit year and the
            // two-digit month; if parsing fails, each returns the input unchanged.
            card.setExpirationYear(getYearFormat(expi));
            card.setExpirationMonth(getMonthFormat(expi));
            // Create payment and associate it with credit card object
            Payment payment = Payment.createPayment(card);
            // Create order and associate it with payment and amount object
            Order order = Order.createOrder();
            order.setTotalAmount(amt);
            order.setDescription(description);
            Customer customer = Customer.createCustomer();
            customer.setFirstName(firstName);
            customer.setLastName(lastName);
            customer.setCity(city);
            customer.setZipPostalCode(postal);
            customer.setEmail(email);
            customer.setPhone(phone);
            customer.setState(state);
            customer.setAddress(address);

            PaymentSchedule sch = PaymentSchedule.createPaymentSchedule();
            Calendar cal = Calendar.getInstance();


            // Packages 18 and 68 get an interval length of 30 and packages 70 and 54 get 90; any
            // other id leaves the interval length unset.
            if (packageID.equalsIgnoreCase("18")) {
                sch.setIntervalLength(30);
            } else if (packageID.equalsIgnoreCase("68")) {
                sch.setIntervalLength(30);
            } else if (packageID.equalsIgnoreCase("70")) {
                sch.setIntervalLength(90);
            } else if (packageID.equalsIgnoreCase("54")) {
                sch.setIntervalLength(90);
            }


            // The subscription starts at the moment of the call, and that same instant is kept in
            // startDate.
            startDate = cal.getTime();
            sch.setStartDate(cal.getTime());
            // Sets 999 total occurrences and zero trial occurrences.
            sch.setTotalOccurrences(999);
            sch.setTrialOccurrences(0);
            Subscription sub = Subscription.createSubscription();
            sub.setName(firstName + " " + lastName);
            sub.setAmount(amt);
            sub.setOrder(order);
            sub.setCustomer(customer);
            sub.setPayment(payment);
            sub.setTrialAmount(amt);
            sub.setSchedule(sch);
            HashMap<String, String> extendedInfo = new HashMap<String, String>();
            extendedInfo.put("notes", "sent from SampleActivity");
            Intent authIntent = authNetObj.createARBCreateSubscriptionIntent(getCurrentActivity(),
                    refId, sub);
            // Passed to the SDK activity as its duplicate-transaction window, in seconds.
            authIntent.putExtra("authnet_duplicate_txn_window_seconds", 5);
            Log.e(ContentValues.TAG, "test 1: ");

            // The callback captures userID, packageID and email so that the success path can send
            // them to the server along with the subscription id.
            simpleActivity.launchSubActivity(authIntent,
                    createPaymentIntentResultCallback(userID,packageID,email));
            Log.e(ContentValues.TAG, "test 2: ");
        }

        catch (Exception e){
            Log.e(ContentValues.TAG, "error: " +e.getMessage());

        }
    }

    /**
     * Builds the callback that SimpleActivity calls with the SDK activity's outcome; the success
     * branch blocks its calling thread until the server request has finished.
     */
    private SimpleActivity.ResultCallback createPaymentIntentResultCallback(String userid, String packageid, String email) {
        return new SimpleActivity.ResultCallback() {

            @Override
            public void resultTransactionCanceled(Enum<?> resultType) {
                showAlert(resultType + " canceled", "");
            }

            @Override
            public void resultTransactionFailed(Enum<?> resultType, Result result) {
                // The cast relies on the result coming from the subscription intent created in
                // getDeviceName.
                net.authorize.arb.Result arbResult = (net.authorize.arb.Result) result;
                StringBuilder sb = new StringBuilder();

                // Each message becomes one "code: text" line; with no messages the dialog body is
                // empty.
                if (arbResult.getMessages().size() > 0) {
                    for (MessageType message : arbResult.getMessages()) {
                        sb.append(message.getValue() + ": " + message.getText() + "\n");
                    }
                } else if (arbResult.getMessages().size() > 0) {
                    for (MessageType message : arbResult.getMessages()) {
                        sb.append(message.getText() + ": " + message.getText() + "\n");
                    }
                }
                showAlert(resultType + " failed", sb.toString());
            }

            @Override
            public void resultTransactionSucceeded(Enum<?> resultType, Result result) {
                Log.e("xml resp----", "" + result.getXmlResponse());

                net.authorize.arb.Result arbResult = (net.authorize.arb.Result) result;
                String response = "";

                // For example, id 123 and status X give "SubscriptionID **123, SubscriptionStatus
                // **X".
                response += "SubscriptionID **"
                        + arbResult.getResultSubscriptionId() + ", "
                        + "SubscriptionStatus **"
                        + arbResult.getSubscriptionStatus();

                if (subscriptionId.length() == 0) {
                    subscriptionId = arbResult.getResultSubscriptionId();
                }

                // The server receives the action name, the user and package ids, the email, a
                // fixed response code of 1, the summary string, and the subscription id, which is
                // sent both as subscription_id and as transID.
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs
                        .add(new BasicNameValuePair(
                                "action",
                                "SUBSCRIPTION_DATA_SAVED_ON_SERVER"));

                nameValuePairs.add(new BasicNameValuePair("userID",
                        userid));

                nameValuePairs.add(new BasicNameValuePair("responce_code",
                        "1"));
                nameValuePairs.add(new BasicNameValuePair("responce_data",
                        response));

                nameValuePairs.add(new BasicNameValuePair("subscription_id",
                        arbResult.getResultSubscriptionId()));

                nameValuePairs.add(new BasicNameValuePair("packageID",
                        packageid));
                nameValuePairs.add(new BasicNameValuePair("email",
                        email));
                nameValuePairs.add(new BasicNameValuePair("transID",
                        arbResult.getResultSubscriptionId()));


                // Save the subscription on the server and wait for the request to finish
                try {

                    // An empty URL makes the task use its default endpoint; get() waits for
                    // doInBackground to return, and an interrupt or an execution error is only
                    // printed, so the success dialog still appears.
                    new SucriptionSavedServerSync(getReactApplicationContext(),
                            "", nameValuePairs).execute().get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                showAlertSuccess(
                        "Payment Successful",
                        "Thank you. Your subscription to Sample Match is successful.\nYour Subscription ID: "
                                + arbResult.getResultSubscriptionId());
            }
        };
    }
    /**
     * The OK listener does nothing; AlertDialog dismisses itself when its positive button is
     * clicked.
     */
    private void showAlertSuccess(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getReactApplicationContext());
        builder.setMessage(message)
                .setTitle(title)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getReactApplicationContext());
        builder.setMessage(message)
                .setTitle(title)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Parses with yyyy-MM and reformats with yy. SimpleDateFormat is lenient by default, so a
     * month of 13 rolls over into the next year, and both helpers then report that year and 01.
     */
    public String getYearFormat(String strDate) {
        String strDateNew = strDate;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");

            Date d = fmt.parse(strDate);
            fmt = new SimpleDateFormat("yy");
            strDateNew = fmt.format(d);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDateNew;

    }

    public static final int RESULT_FAILURE = 1;
    /**
     * Same parse as getYearFormat, reformatted as a two-digit month.
     */
    public String getMonthFormat(String strDate) {
        String strDateNew = strDate;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");

            Date d = fmt.parse(strDate);
            fmt = new SimpleDateFormat("MM");
            strDateNew = fmt.format(d);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDateNew;

    }
    @ReactMethod
    private void launchAuthCaptureIntent(String amount) {
    }
}
