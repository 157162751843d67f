/*
 * Implements the consent-form dismissal callback by ignoring every result, including any FormError
 * passed in.
 */
package app.settings;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class EmptyListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
        // No-op
    }
}
