/* Stand-in for the video player's listener base (shrunk name c.f.a.a.a.a.a_2). */
package c.f.a.a.a.a;

import c.f.a.a.a.d_2;
import c.f.a.a.a.e_2;

public class a_2 {
    public void onReady(e_2 player) {
    }

    public void onStateChange(e_2 player, d_2 state) {
    }
}
