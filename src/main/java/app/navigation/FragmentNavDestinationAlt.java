/*
 * Floating variant of the XML-inflated destination: it keeps a class name read during inflation
 * and includes it in equality, reading it through a separate attribute array from the non-floating
 * destination. It defines no toString of its own.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import navcore.Destination;
import navcore.DestinationNavigator;
import navcore.FloatingDestination;

/**
 * Destination whose class name is read from XML attributes.
 */
public final class FragmentNavDestinationAlt extends Destination implements FloatingDestination {
  /**
   * Null until inflation finds the attribute or a caller assigns it.
   */
  public String className;

  public FragmentNavDestinationAlt(DestinationNavigator navigatorProvider) {
    super(navigatorProvider);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof FragmentNavDestinationAlt)) {
      return false;
    }
    // Equal only to another instance of this class whose base state and class name both match.
    return super.equals(other) && v8.e_2.a(className,
        ((FragmentNavDestinationAlt) other).className);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (className != null ? className.hashCode() : 0);
    return result;
  }

  @Override
  public final void onInflate(final Context context, AttributeSet attrs) {
    v8.e_2.f("context", context);
    super.onInflate(context, attrs);
    Resources res = context.getResources();
    // Reads index 0 of attrsNavigator; a missing attribute keeps the old name, and the array is
    // recycled afterwards.
    TypedArray a = res.obtainAttributes(attrs, NavigatorAttrs.attrsNavigator);
    v8.e_2.e("context.resources.obtain\u2026ntNavigator\n            )", a);
    String className = a.getString(0);
    if (className != null) {
      this.className = className;
    }
    a.recycle();
  }
}
