/*
 * Holds five views of PassiveModeActivity's content as untyped references, stored as passed with
 * no lookup or null check.
 */
package content;

/** Binding of PassiveModeActivity's content (content_mode). */
public final class PassiveModeContentBinding {
    /** button41. */
    public final Object button;
    /** help2. */
    public final Object helpText;
    /** switchHybridMode. */
    public final Object hybridModeSwitch;
    /** switchPassiveMode. */
    public final Object passiveModeSwitch;
    /** textPermissionWarning. */
    public final Object textPermissionWarning;

    /** PassiveModeActivity. */
    public PassiveModeContentBinding(Object button, Object helpText, Object hybridModeSwitch, Object passiveModeSwitch, Object textPermissionWarning) {
        // The parameters map to fields by position and all share the type Object, so the call
        // site's order alone decides which view lands in which field.
        this.button = button;
        this.helpText = helpText;
        this.hybridModeSwitch = hybridModeSwitch;
        this.passiveModeSwitch = passiveModeSwitch;
        this.textPermissionWarning = textPermissionWarning;
    }
}
