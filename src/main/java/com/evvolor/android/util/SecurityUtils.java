/*
 * Accepts a passcode only if it has eight or more non-space characters, including at least one
 * letter and one digit, and does not also match the second, digit-first pattern.
 */
package com.evvolor.android.util;

public class SecurityUtils {
	public static String login_id_merchant			= "";
	public static String password_merchant			= "";

	public static boolean isPasscodeCriteriaOK(String text)
	{

		String expression = "^(?=.*[A-Za-z])(?=.*[0-9])(?!.*\\s).{8,}$";
		boolean ok = text.matches(expression);

	    expression = "^(?=[0-9]).{1,}(?=[A-Za-z])(?!.*\\s).{4,}(?=[0-9]).{1,}$";
	    ok &= !text.matches(expression);

	    return ok;
	}

}
