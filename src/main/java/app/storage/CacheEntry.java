/*
 * Orders cache entries by ascending size and pushes any entry named "System Cache" to the end;
 * name and size are public fields that are read directly.
 */
package app.storage;

import java.util.ArrayList;

public final class CacheEntry implements Comparable {
    public final ArrayList children = new ArrayList();
    public String name;
    public long size;


    @Override
    public final int compareTo(Object that) {
        // A "System Cache" receiver returns 1 whatever the other entry is. Otherwise sizes decide,
        // so sizes 5 and 9 give -1.
        if (this.name == null || !this.name.equals("System Cache")) {
            String thatName = ((CacheEntry) that).name;
            if (null == thatName || !thatName.equals("System Cache")) {
                if (this.size > ((CacheEntry) that).size) {
                    return 1;
                }
                if (this.size >= ((CacheEntry) that).size) {
                    return 0;
                }
            }
            return -1;
        }
        return 1;
    }
}
