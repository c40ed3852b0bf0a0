package app.subscription;

/**
 * The views of PblActivity's screen (layout activity_pbl), filled in by PblActivity.onCreate and
 * read, cast to their view types, by PblActivity, its listeners and the list loader's ActivityTask.
 */
public final class ActivityPblBinding {
    /**
     * Every field is null until PblActivity.onCreate fills it. Readers cast each field to the view
     * type they expect.
     */
    public Object deleteButton;
    public Object listNameInput;
    public Object loadButton;
    public Object autoUpdateSwitch;
    public Object offlineSwitch;
    public Object onlineSwitch;
    public Object statusText;
    public Object statusDateText;
    public Object textView50;
    public Object textView51;
}
