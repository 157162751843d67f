package com.google.android.ump;

/** Stand-in for the consent SDK's form type: only the dismissal listener that the settings screen hands in. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
