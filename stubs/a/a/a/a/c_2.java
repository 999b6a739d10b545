/* Stand-in for NavUtils (shrunk name a.a.a.a.c_2): the manifest's parent activity. */
package a.a.a.a;

import android.app.Activity;
import android.content.Intent;

public class c_2 {
    public static Intent a(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
