/*
 * Context that is also a single entry and reports the key it is stored under.
 */
package app.context;

public interface Element extends CoroutineContext {
    Key getKey();
}
