/*
 * Element subtype whose only addition is the integer constant NONE, equal to zero.
 */
package app.context;

public interface KeyedElement extends Element {
    int NONE = 0;
}
