package app.navigation;

/**
 * XML attribute sets read by the fragment destinations.
 */
public abstract class NavigatorAttrs {
  /**
   * Both destination classes read index 0 of their array as the class name.
   */
  public static final int[] attrsNavigator = { 16842755 };

  public static final int[] attrsNavigatorDestination = { 16842755 };

  public static final int[] attrsNavigatorExtra = { 2130968957 };
}
