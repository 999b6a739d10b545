/* Stand-in for the video player's full-screen listener (shrunk name c.f.a.a.a.a.c_2). */
package c.f.a.a.a.a;

public interface c_2 {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
