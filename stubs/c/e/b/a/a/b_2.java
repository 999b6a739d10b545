/* Stand-in for the ads AdListener (shrunk name c.e.b.a.a.b_2): a method to override. */
package c.e.b.a.a;

public class b_2 {
    public void onAdClosed() {
    }
}
