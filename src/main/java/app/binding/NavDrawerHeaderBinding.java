/*
 * Holds the parts of a DrawerLayout screen: two nested bindings for the content and the menu list,
 * plus a toolbar and a header image. Each is a final field set once in the constructor.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class NavDrawerHeaderBinding {
  public final TextButtonBinding contentLayout;

  public final SimpleLayoutBinding menuList;

  public final Toolbar toolbar;

  public final ImageView headerImage;

  public NavDrawerHeaderBinding(DrawerLayout rootView, TextButtonBinding contentLayout,
      SimpleLayoutBinding menuList, Toolbar toolbar, ImageView headerImage) {
    this.contentLayout = contentLayout;
    this.menuList = menuList;
    this.toolbar = toolbar;
    this.headerImage = headerImage;
  }
}
