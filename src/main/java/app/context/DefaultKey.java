/*
 * Key implementation with no members, reached through one shared static instance.
 */
package app.context;

public final class DefaultKey implements Key {
    public static final DefaultKey instance = new DefaultKey();
}
