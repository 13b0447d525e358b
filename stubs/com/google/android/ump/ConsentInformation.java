// Stand-in for the consent service: no consent server or form is reached. The status starts
// unknown; an update finds that consent is not required (there is no form here), and showing the
// form turns a required consent into an obtained one. A test may set status.
package com.google.android.ump;

public class ConsentInformation {
	public static final int UNKNOWN = 0, REQUIRED = 1, NOT_REQUIRED = 2, OBTAINED = 3;
	public static int status = UNKNOWN;

	public interface Done {
		void done(boolean success);
	}

	public static void requestConsentInfoUpdate(boolean underAge, Done done) {
		if (status == UNKNOWN)
			status = NOT_REQUIRED;
		done.done(true);
	}

	public static void loadAndShowConsentFormIfRequired(Done done) {
		if (status == REQUIRED)
			status = OBTAINED;
		done.done(true);
	}

	public static boolean canRequestAds() {
		return status == NOT_REQUIRED || status == OBTAINED;
	}
}
