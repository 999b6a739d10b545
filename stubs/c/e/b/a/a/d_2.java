/* Stand-in for the ads AdRequest and its builder (shrunk names c.e.b.a.a.d_2, d_2.a_2). */
package c.e.b.a.a;

import java.util.ArrayList;

public class d_2 {
    public final TestDevices a;

    d_2(TestDevices testDevices) {
        a = testDevices;
    }

    public static class a_2 {
        public final TestDevices a = new TestDevices();

        public d_2 a() {
            return new d_2(a);
        }
    }

    public static class TestDevices extends ArrayList<String> {
        public void a(String testDevice) {
            add(testDevice);
        }
    }
}
