/* Stand-in for the video player's states (shrunk name c.f.a.a.a.d_2). */
package c.f.a.a.a;

public enum d_2 {
    PLAYING, PAUSED, ENDED
}
