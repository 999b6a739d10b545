/*
 * Stand-in for AppCompat's toolbar: the framework's toolbar, which the stand-in activity base
 * b.a.a.o sets as its action bar.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
