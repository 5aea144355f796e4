/*
 * Wraps the home screen in a drawer. The root must be a DrawerLayout, the R.id.content child is
 * bound as a full ActHomeScreenBinding, and the navigation view is found beside it.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import info.bks.menu.R;

public class ActHomeScreenDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final ActHomeScreenBinding content;
    public final NavigationView navigationView;

    public ActHomeScreenDrawerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        drawerLayout = (DrawerLayout) root;
        // The home views are looked up from content, not from the drawer root.
        content = new ActHomeScreenBinding(component, root.findViewById(R.id.content));
        navigationView = root.findViewById(R.id.navigationView);
    }
}
