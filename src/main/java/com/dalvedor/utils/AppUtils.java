/*
 * Static helpers shared by the app's screens: dialogs, toast-based snackbars, tooltips, network
 * and permission checks, input validation, and formatting of amounts, durations and dates. Network
 * checking and the connection dialog call each other. checkNetwork can open showConnectionDialog,
 * whose retry button calls checkNetwork again without a dialog and reports to a
 * ConnectionListener. Amount formatting funnels through formatWithCommas, which groups digits
 * Indian-style; the rupee helpers only add the currency sign in front. syncServerTime fetches the
 * server clock through ApiClient and stores it in ShareText.lastTime.
 */
package com.dalvedor.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.dalvedor.BaseActivity;
import com.dalvedor.LoginRegisterActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.R;
import com.dalvedor.model.StatusModel;
import com.tooltip.Tooltip;

import app.state.AppPreferences;
import app.state.ShareText;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {

	public static void showConnectionDialog(final Context context, final ConnectionListener listener) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Pressing the retry button fades it to 80% opacity as click feedback.
		final AlphaAnimation clickAnimation = new AlphaAnimation(1F, 0.8F);
		final View alertLayout = inflater.inflate(R.layout.layout_connection, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(alertLayout);
		// Not cancellable, so back presses and outside taps leave it open; it closes only after a
		// retry finds a network.
		alertDialogBuilder.setCancelable(false);
		final AlertDialog dialog = alertDialogBuilder.create();
		
		// Requested before show, since a window feature must be set before the dialog's content is
		// installed.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Button btnTryAgain = alertLayout.findViewById(R.id.btn_try_again);

		btnTryAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				view.startAnimation(clickAnimation);
				// showDialog is false and no listener is passed, so a failed retry leaves this
				// dialog up without opening a second one, and onConnected is not fired here; only
				// onRetry is reported.
				if (AppUtils.checkNetwork(context, false, null)) {
					if (listener != null)
						listener.onRetry();
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	/**
	 * onConnected is called by checkNetwork when a network is up; onRetry is called by the
	 * connection dialog after its retry button finds a network.
	 */
	public interface ConnectionListener {
		void onConnected();

		void onRetry();
	}

	public static void showErrorSnackbar(BaseActivity context, String message) {
		LayoutInflater mLayoutInflater = context.getLayoutInflater();
		ViewGroup mLayoutContainer = context.findViewById(R.id.llSnack);
		// The layout is inflated without being attached, so llSnack, when present, only supplies
		// layout parameters. The inflated layout is what the toast shows.
		View mSnackbarLayout = mLayoutInflater.inflate(R.layout.snackbar, mLayoutContainer, false);
		CardView cardSnack = mSnackbarLayout.findViewById(R.id.cardSnack);
		cardSnack.setCardBackgroundColor(ContextCompat.getColor(context, R.color.redish));
		TextView text = mSnackbarLayout.findViewById(R.id.txtSnack);
		text.setText(message);

		Toast toast = new Toast(context);
		// Stretched across the screen width and placed 180 pixels below the top edge.
		toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 180);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(mSnackbarLayout);
		toast.show();
	}

	/**
	 * Same as showErrorSnackbar except for the green card background.
	 */
	public static void showSuccessSnackbar(BaseActivity context, String message) {
		LayoutInflater mLayoutInflater = context.getLayoutInflater();
		ViewGroup mLayoutContainer = context.findViewById(R.id.llSnack);
		View mSnackbarLayout = mLayoutInflater.inflate(R.layout.snackbar, mLayoutContainer, false);
		CardView cardSnack = mSnackbarLayout.findViewById(R.id.cardSnack);
		cardSnack.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green));
		TextView text = mSnackbarLayout.findViewById(R.id.txtSnack);
		text.setText(message);

		Toast toast = new Toast(context);
		toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 180);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(mSnackbarLayout);
		toast.show();
	}

	/**
	 * OK calls listener.onConfirm without a null check, so a listener must be passed, while CANCEL
	 * only dismisses. Errors while building or showing the dialog are printed and swallowed.
	 */
	public static void showConfirmDialog(Context context, String title, String msg, final ConfirmListener listener) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(title);
			alertDialogBuilder.setMessage(msg);
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onConfirm();
					dialog.dismiss();
				}
			});
			alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as showConfirmDialog, with caller-chosen button labels.
	 */
	public static void showCustomDialog(Context context, String title, String msg, String positive, String negative,
					    final ConfirmListener listener) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(title);
			alertDialogBuilder.setMessage(msg);
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onConfirm();
					dialog.dismiss();
				}
			});
			alertDialogBuilder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void logVerbose(String msg) {
		// All verbose logs share the APPLOG tag, so they can be filtered together.
		Log.v("APPLOG", msg);
	}

	public static void showBottomTooltip(View anchor, String text) {
		// A tap on the tooltip or outside it dismisses it.
		Tooltip.Builder tooltip = new Tooltip.Builder(anchor, R.style.Tooltip).setCancelable(true).setDismissOnClick(true).setGravity(Gravity.BOTTOM).setText(text);
		tooltip.show();
	}

	/**
	 * Like showBottomTooltip, but the caller picks the gravity.
	 */
	public static void showTooltip(View anchor, String text, int gravity) {
		Tooltip.Builder tooltip = new Tooltip.Builder(anchor, R.style.Tooltip).setCancelable(true).setDismissOnClick(true).setGravity(gravity).setText(text);
		tooltip.show();
	}

	//interface for confirm dialog
	public interface ConfirmListener {
		void onConfirm();
	}

	/**
	 * The request runs asynchronously and the method returns at once; ShareText.lastTime changes
	 * only when a later reply arrives.
	 */
	public static void syncServerTime(final Context context) {

		ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
		Call<StatusModel> statusCall = apiService.getCurrentTime(AppPreferences.getInstance(context).getApiVersion());
		statusCall.enqueue(new Callback<StatusModel>() {
			@Override
			public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
				try {
					// A null body or a non-numeric currentTime throws here and is caught, leaving
					// lastTime as it was; any status other than 1 is ignored.
					if (response.body().getStatusId() == 1) {
						ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<StatusModel> call, Throwable t) {
				// On failure lastTime keeps its previous value.
				call.cancel();
			}
		});

	}

	/**
	 * Returns a ten-digit number not starting with 0, or null. Example: "+911234567890" (13
	 * characters) passes the length check, loses +91 to become "1234567890", starts with 1 and has
	 * ten digits, so it is returned; "01234567890" has no +91 and starts with 0, so null.
	 */
	public static final String normalizePhone(String mobile) {

		if (mobile == null) {
			return null;
		} else if (mobile.length() >= 10 && Patterns.PHONE.matcher(mobile).matches()) {
			mobile = stripCountryCode(mobile);
			if (mobile.charAt(0) != '0' && mobile.length() == 10) {
				return mobile;
			}
		}
		return null;
	}

	/**
	 * Needs at least three characters, otherwise substring throws StringIndexOutOfBoundsException.
	 * Only a +91 prefix is removed; other country codes stay.
	 */
	public static final String stripCountryCode(final String mobile) {
		if (mobile.substring(0, 3).equals("+91"))  // If coountry code of number is +91 then delete it
			return mobile.substring(3, mobile.length());
		else
			return mobile;
	}

	/**
	 * A null or empty amount counts as zero; a non-numeric one throws NumberFormatException, and a
	 * null second argument throws NullPointerException on unboxing. Example: ("12.5", 3.0) gives
	 * 15.5.
	 */
	public static double addAmount(String amount, Double integer) {
		double d = 0;

		if (amount != null && amount.length() > 0)
			d = Double.parseDouble(amount);

		d = d + integer;
		return d;
	}

	public static void shakeView(Context context, View view) {
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
		view.startAnimation(shake);
	}

	public static boolean isAlphanumeric(String s){
		// ASCII letters, digits and spaces only; the * makes an empty string valid, and a null
		// argument throws.
		String pattern= "[a-zA-Z0-9 ]*";
		if(!s.matches(pattern)){
			return false;
		}
		return true;
	}

	/**
	 * Returns the builder unshown and with no gravity set, so the caller finishes configuring it
	 * and shows it.
	 */
	public static Tooltip.Builder createTooltip(View view, String text){
		Tooltip.Builder tooltip = new Tooltip.Builder(view, R.style.Tooltip)
				.setCancelable(true)
				.setDismissOnClick(true)
				.setText(text);
		return tooltip;
	}

	/**
	 * String.valueOf(1500.0) is "1500.0"; its zero fraction is dropped, giving "1,500".
	 */
	public static String formatAmount(Double integer) {
		return formatWithCommas(String.valueOf(integer), false);
	}

	public static String formatInteger(Integer integer) {
		return formatWithCommas(String.valueOf(integer), false);
	}

	public static String formatNumber(String val) {
		return formatWithCommas(val, false);
	}

	/**
	 * Groups digits Indian-style: the last three, then pairs. Example "1234567.50": fractional is
	 * ".50" and number "1234567"; the loop ends with "12,34,567", and the fraction is appended
	 * because 1234567.5 > 1234567, giving "12,34,567.50". With isAmount false, "100.00" gives
	 * "100".
	 */
	public static String formatWithCommas(String val, boolean isAmount) {
		String fractional = "";
		String number = val;
		if (val.contains(".")) {
			fractional = val.substring(val.indexOf("."));
			number = val.substring(0, val.indexOf("."));
		}
		number = number.replace(",", "");//If a number has comma, first flush them away.

		// The last digit seeds the result so that the pair counter starts after the first three
		// digits; number must hold at least one digit, or charAt(-1) throws.
		String temp = "" + number.charAt(number.length() - 1);
		String digits = number.substring(0, number.length() - 1);
		int noOfDigits = 0;

		for (int i = digits.length() - 1; i >= 0; i--) {
			temp = digits.charAt(i) + temp;
			noOfDigits++;
			// i > 0 stops a comma before the leading digit: for "123456", counts 2 and 4 add
			// commas, giving "1,23,456".
			if (noOfDigits % 2 == 0 && i > 0) {
				temp = "," + temp;    // put commas after every two digits
			}
		}

		// keep the fraction only when asked for or when it is not zero
		if (isAmount || Double.parseDouble(val) > Double.parseDouble(number)) {
			temp = temp + fractional;
		}

		return temp;
	}

	public static String abbreviateName(String name) {
		// Names of 14 characters or fewer, or with no space after the first character, come back
		// unchanged; longer ones keep the uppercased first letter, a space, and everything from
		// the first space onward.
		if (name.length() > 14) {
			int index = name.indexOf(" ");
			if (index > 0)
				name = name.substring(0, 1).toUpperCase() + " " + name.substring(index, name.length());
		}
		return name;
	}

	public static String formatRupees(Double integer) {
		// toPlainString avoids the exponent form Double.toString uses for large values, which
		// would otherwise reach formatWithCommas as text such as 1.0E7.
		return formatRupees(BigDecimal.valueOf(integer).toPlainString());
	}

	public static String formatRupees(Integer integer) {
		return formatRupees(String.valueOf(integer));
	}

	public static String formatRupees(String rupees) {
		return "\u20b9" + formatWithCommas(rupees, false);
	}

	/**
	 * isAmount true keeps the fraction even when it is zero, so "100.00" gives the sign followed
	 * by "100.00".
	 */
	public static String formatRupees(String rupees, boolean isAmount) {
		return "\u20b9" + formatWithCommas(rupees, isAmount);
	}

	/**
	 * Picks the largest unit that fits, but days only from 2 days up. 90,061,000 ms (1 day, 1
	 * hour, 1 minute, 1 second) falls to the hours branch and gives "25h 01m"; 75,000 ms gives
	 * "01m 15s"; under one second gives "00s".
	 */
	public static String formatDuration(long millis) {

		if (TimeUnit.MILLISECONDS.toDays(millis) > 1)
			return String.format("%02d days",
					TimeUnit.MILLISECONDS.toDays(millis)
			);
		else if (TimeUnit.MILLISECONDS.toHours(millis) >= 1)
			return String.format("%02dh %02dm",
					TimeUnit.MILLISECONDS.toHours(millis),
					TimeUnit.MILLISECONDS.toMinutes(millis) -
							TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
			);
		else if (TimeUnit.MILLISECONDS.toMinutes(millis) >= 1)
			return String.format("%02dm %02ds",
					TimeUnit.MILLISECONDS.toMinutes(millis),
					TimeUnit.MILLISECONDS.toSeconds(millis) -
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
			);
		else
			return String.format("%02ds",
					TimeUnit.MILLISECONDS.toSeconds(millis)
			);
	}

	public static String formatDate(Long date) {
		// Uses the default locale and time zone, so month names and the day boundary follow the
		// device settings.
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern("MMM dd, yyyy");
		return sdf.format(new Date(date));
	}

	public static String appendSafetyLabel(Activity activity, String text) {
		// Only app mode 2 adds a label: game type 0 appends the regular string, any other type the
		// safe string, in parentheses; other modes return the text unchanged.
		if (AppPreferences.getInstance(activity).getSelectedAppMode() == 2) {
			if (AppPreferences.getInstance(activity).getSelectedGameType() == 0)
				text += " (" + activity.getResources().getString(R.string.regular) + ")";
			else
				text += " (" + activity.getResources().getString(R.string.safe) + ")";
		}
		return text;
	}

	/**
	 * An empty array yields true.
	 */
	public static boolean allPermissionsGranted(final int[] grantResults) {
		for (int result : grantResults) {
			if (result == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	public static boolean hasPermissions(Context context, String... permissions) {
		// A null context, a null permission list or an empty list yields true without checking
		// anything.
		if (context != null && permissions != null) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean isNetworkAvailable(final Context context, boolean showDialog) {
		return checkNetwork(context, showDialog, null);
	}

	/**
	 * Checks Wi-Fi, mobile, Bluetooth and WiMAX in that order through the per-type NetworkInfo
	 * calls and returns true at the first connected one, after calling listener.onConnected.
	 * Otherwise it can show the connection dialog, passing the listener so that the retry button
	 * can report onRetry, and returns false.
	 */
	public static boolean checkNetwork(Context context, boolean showDialog, ConnectionListener listener) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo bluetoothNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
		NetworkInfo wmaxNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

		// Having no info for any of the four types counts as offline, the same as all being
		// disconnected below.
		if (wifiNetwork == null && mobileNetwork == null && bluetoothNetwork == null && wmaxNetwork == null) {
			if (showDialog) {
				AppUtils.showConnectionDialog(context, listener);
			}
			return false;
		}

		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			if (listener != null)
				listener.onConnected();
			return true;
		} else if (mobileNetwork != null && mobileNetwork.isConnected()) {
			if (listener != null)
				listener.onConnected();
			return true;
		} else if (bluetoothNetwork != null && bluetoothNetwork.isConnected()) {
			if (listener != null)
				listener.onConnected();
			return true;
		} else if (wmaxNetwork != null && wmaxNetwork.isConnected()) {
			if (listener != null)
				listener.onConnected();
			return true;
		} else {
			if (showDialog) {
				AppUtils.showConnectionDialog(context, listener);
			}
			return false;
		}
	}

	public final static boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			// Uses Android's built-in email pattern; an empty string does not match.
			return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	/**
	 * If the game type the activity was created with differs from the current one, the activity
	 * restarts into the main or login screen and finishes its task. Otherwise, game type 1 gets the
	 * Safe style and any other gets Regular. The stage ("onCreate", "onResume") is not used.
	 */
	public static void applyTheme(Activity activity, int themeId, int currentGameType, String stage) {
		if (themeId != currentGameType) {
			Intent i;
			if (AppPreferences.getInstance(activity).isLoggedIn())
				i = new Intent(activity, MainActivity.class);
			else
				i = new Intent(activity, LoginRegisterActivity.class);

			activity.startActivity(i);
			// finishAffinity closes this activity and those beneath it in the task that share its
			// affinity, so back does not return to them from the restarted screen.
			activity.finishAffinity();
		} else {
			activity.setTheme(themeId == 1 ? R.style.AppTheme_Safe : R.style.AppTheme_Regular);
		}
	}

	public static double calculatePercentage(Double amount, Double percentage) {
		double result = 0.0;
		// Example: amount 200 and percentage 15 give 30.0; a null argument throws
		// NullPointerException on unboxing.
		result = (amount * percentage) / 100;
		return result;
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// "Copied Text" is only the clip's label; the toast tells the user that the copy happened.
		ClipData clip = ClipData.newPlainText("Copied Text", text);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
	}

	public interface ValueCallback {
		void onValue(String value);
	}

	/**
	 * Single OK button, and the listener may be null. When cancellable is true, closing the dialog
	 * with back or an outside tap does not call onConfirm.
	 */
	public static void showAlertDialog(Context context, String title, String msg, boolean cancellable,
					   final ConfirmListener listener) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(title);
			alertDialogBuilder.setMessage(msg);
			alertDialogBuilder.setCancelable(cancellable);
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null)
						listener.onConfirm();
					dialog.dismiss();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
