/*
 * Stand-in for AppCompat's activity base (shrunk name b.a.a.o): the framework's action bar, and a
 * lifecycle that tells its observers when the activity stops.
 */
package b.a.a;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class o extends Activity {
    private final Lifecycle lifecycle = new Lifecycle();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public SupportActionBar getSupportActionBar() {
        // Makes a new wrapper on each call, and with no action bar its methods throw; AppCompat's
        // getSupportActionBar returns null then.
        return new SupportActionBar(getActionBar());
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Lifecycle.Observer observer : lifecycle.observers) {
            observer.onStop();
        }
    }

    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void c(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void e() {
            actionBar.hide();
        }

        public void i() {
            actionBar.show();
        }
    }

    public static class Lifecycle {
        final List<Observer> observers = new ArrayList<>();

        public void a(Observer observer) {
            observers.add(observer);
        }

        public interface Observer {
            void onStop();
        }
    }
}
