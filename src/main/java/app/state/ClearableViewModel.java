/*
 * Subclass of o0_2 that owns a PanelHost pool and a shared static ClearableViewModelFactory. Its
 * a() override inspects the pool, nulls the slots up to size and then sets the size to zero.
 */
package app.state;

import androidx.lifecycle.o0_2;

import app.geometry.ShapeMath;
import collection.PanelHost;

public final class ClearableViewModel extends o0_2 {
    public static final ClearableViewModelFactory factory = new ClearableViewModelFactory();
    public final PanelHost pool = new PanelHost();

    @Override // androidx.lifecycle.o0_2
    public final void a() {
        PanelHost poolN = this.pool;
        int i = poolN.size;
        if (i > 0) {
            ShapeMath.throwIfNotNull(poolN.values[0]);
            throw null;
        }
        Object[] array = poolN.values;
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = null;
        }
        // Zeroing size after the loop makes the pool report empty while its array keeps its
        // capacity.
        poolN.size = 0;
    }
}
