/*
 * Plain stand-in for the ads InterstitialAd (shrunk name c.e.b.a.a.h_2): no ad loads here unless a
 * test's own call sets a.loaded; a test plays the user closing an ad through the kept listener.
 */
package c.e.b.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final Loader a = new Loader();
    public String unitId;
    public b_2 listener;

    public h_2(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        a.a(request.a);
    }

    public static class Loader {
        public final List<d_2.TestDevices> requests = new ArrayList<>();
        public boolean loaded;
        public int shown;

        public void a(d_2.TestDevices request) {
            requests.add(request);
        }

        public boolean b() {
            return loaded;
        }

        /** Shows a loaded ad, which is then used up; does nothing when none is loaded. */
        public void c() {
            if (loaded) {
                loaded = false;
                shown++;
            }
        }
    }
}
