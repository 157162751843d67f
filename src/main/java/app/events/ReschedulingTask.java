/*
 * Final subclass of UiUtils that declares no fields or methods.
 */
package app.events;

import app.ui.UiUtils;

public final class ReschedulingTask extends UiUtils {
}
