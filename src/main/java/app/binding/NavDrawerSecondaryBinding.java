package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.cc0;

public final class NavDrawerSecondaryBinding {
  public final cc0 menuHost;

  public final Toolbar toolbar;

  /**
   * The DrawerLayout root is accepted but not stored. menuHost is kept as given, with no check.
   */
  public NavDrawerSecondaryBinding(DrawerLayout rootView, cc0 menuHost, Toolbar toolbar) {
    this.menuHost = menuHost;
    this.toolbar = toolbar;
  }
}
