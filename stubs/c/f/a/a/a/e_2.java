/* Stand-in for the video player (shrunk name c.f.a.a.a.e_2). */
package c.f.a.a.a;

public interface e_2 {
    void pause();

    /** Loads the video and plays it from startSeconds. */
    void b(String videoId, float startSeconds);
}
