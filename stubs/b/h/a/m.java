/* Stand-in for TaskStackBuilder (shrunk name b.h.a.m): parents from the manifest. */
package b.h.a;

import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;

public class m {
    public final ArrayList<Intent> a_5 = new ArrayList<>();
    public final Context b_4;

    public m(Context context) {
        b_4 = context;
    }

    public void a(ComponentName component) {
        Collections.addAll(a_5, TaskStackBuilder.create(b_4).addParentStack(component).getIntents());
    }

    public void a() {
        // With no intents added this throws ArrayIndexOutOfBoundsException; the library's builder
        // throws IllegalStateException.
        Intent[] intents = a_5.toArray(new Intent[0]);
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        b_4.startActivities(intents);
    }
}
