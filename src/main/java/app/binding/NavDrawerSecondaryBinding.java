/*
 * Holds a nested menu-host binding and a toolbar for a DrawerLayout screen; both are final and set
 * once by the constructor.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class NavDrawerSecondaryBinding {
  public final ListToolbarBinding menuHost;

  public final Toolbar toolbar;

  public NavDrawerSecondaryBinding(DrawerLayout rootView, ListToolbarBinding menuHost, Toolbar toolbar) {
    this.menuHost = menuHost;
    this.toolbar = toolbar;
  }
}
