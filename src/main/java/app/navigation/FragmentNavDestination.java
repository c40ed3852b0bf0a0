/*
 * Navigation destination that also carries a class name taken from navigation XML. Inflation fills
 * that name through onInflate, and equals, hashCode and toString all combine it with the base
 * destination's own state.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import navcore.Destination;
import navcore.DestinationNavigator;

/**
 * Destination whose fragment class name is read from XML attributes.
 */
public final class FragmentNavDestination extends Destination {
  /**
   * Stays null until an XML attribute supplies it or a caller sets it.
   */
  public String className;

  public FragmentNavDestination(DestinationNavigator navigatorProvider) {
    super(navigatorProvider);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof FragmentNavDestination)) {
      return false;
    }
    // The base destination state and the class name must both match.
    return super.equals(other) && v8.e_2.a(className,
        ((FragmentNavDestination) other).className);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // A null name hashes as 0, which keeps hashCode consistent with equals.
    result = 31 * result + (className != null ? className.hashCode() : 0);
    return result;
  }

  @Override
  public final void onInflate(final Context context, AttributeSet attrs) {
    v8.e_2.f("context", context);
    super.onInflate(context, attrs);
    Resources res = context.getResources();
    TypedArray a = res.obtainAttributes(attrs, NavigatorAttrs.attrsNavigatorDestination);
    v8.e_2.e("context.resources.obtain\u2026leable.FragmentNavigator)", a);
    // Index 0 is the only attribute in the array; when it is absent the previous class name is
    // kept rather than cleared.
    String className = a.getString(0);
    if (className != null) {
      this.className = className;
    }
    // Returns the TypedArray to the system pool; it must not be read after this.
    a.recycle();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(" class=");
    String str = className;
    // With no name set, the output ends in class=null.
    if (str == null) {
      sb.append("null");
    } else {
      sb.append(str);
    }
    String sb2 = sb.toString();
    v8.e_2.e("sb.toString()", sb2);
    return sb2;
  }
}
