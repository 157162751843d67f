package app.core.registry;

import app.geometry.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/* Comparator that sorts items by label using the default locale's collation */

public final class LocaleComparator implements Comparator {

    /**
     * Modes 0 and 1 compare AppInfo labels the same way. Any other mode expects AppInfo, and
     * items of the wrong type cause a ClassCastException.
     */
    public final int type;
    public final Collator collator;

    public LocaleComparator(int type) {
        this.type = type;
        // Both branches get the default locale's collator, so type does not change the ordering.
        collator = type == 1 ? Collator.getInstance() : Collator.getInstance();
    }

    @Override
    public final int compare(Object left, Object right) {
        int result;
        switch (type) {
            case 0:
                AppInfo _left = (AppInfo) left;
                AppInfo _right = (AppInfo) right;
                switch (type) {
                    case 0:
                        result = collator.compare(_left.appName, _right.appName);
                        break;
                    default:
                        result = collator.compare(_left.appName, _right.appName);
                        break;
                }
                break;
            case 1:
                _left = (AppInfo) left;
                _right = (AppInfo) right;
                switch (type) {
                    case 0:
                        result = collator.compare(_left.appName, _right.appName);
                        break;
                    default:
                        result = collator.compare(_left.appName, _right.appName);
                        break;
                }
                break;
            default:
                // Converting left/right types to AppInfo for the next comparisons
                AppInfo gsLeft = (AppInfo) left;
                result = collator.compare(gsLeft.appName, ((AppInfo) right).appName);
                break;
        }
        return result;
    }
}
