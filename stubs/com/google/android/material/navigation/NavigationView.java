/* Stand-in for the material NavigationView: only its item-selected listener (shrunk name a_2). */
package com.google.android.material.navigation;

import android.view.MenuItem;

/**
 * Not a View here; material's NavigationView is a layout.
 */
public class NavigationView {
    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
