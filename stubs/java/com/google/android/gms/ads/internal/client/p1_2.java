/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbvh;

import java.util.ArrayList;

/**
 * The ads settings manager: one per process. a guards b (the listeners waiting for initialization),
 * c (initializing) and d (initialized); e guards the service f.
 */
public class p1_2 {
    public static p1_2 instance;
    public final Object a = new Object();
    public final ArrayList<Object> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Service f;

    public static synchronized p1_2 b() {
        if (instance == null) {
            instance = new p1_2();
        }
        return instance;
    }

    /**
     * Initialization status of an already initialized manager; there is nothing to report.
     */
    public void a() {
    }

    /**
     * Initializes on the calling thread. With no ads service there is nothing to start: the manager
     * is marked initialized and the waiting listeners are let go.
     */
    public void d(Context context) {
        synchronized (this.a) {
            this.c = false;
            this.d = true;
            this.b.clear();
        }
    }

    /**
     * Binds the ads service; the stand-in service accepts and ignores every call.
     */
    public void e(Context context) {
        if (this.f == null) {
            this.f = new Service();
        }
    }

    public static class Service {
        public void zzr(o1_2 listener) throws RemoteException {
        }

        public void zzn(zzbvh adapterCreator) throws RemoteException {
        }
    }
}
