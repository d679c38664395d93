/*
 * Holds a nested header binding and a toolbar for a DrawerLayout screen; the constructor sets both
 * once and they never change.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class NavDrawerBinding {
  public final NavHeaderBinding navHeader;

  public final Toolbar toolbar;

  public NavDrawerBinding(DrawerLayout rootView, NavHeaderBinding navHeader,
      Toolbar toolbar) {
    this.navHeader = navHeader;
    this.toolbar = toolbar;
  }
}
