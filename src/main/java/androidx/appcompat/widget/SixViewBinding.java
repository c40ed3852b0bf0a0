package androidx.appcompat.widget;

/**
 * Merged view-binding holder of six views, in argument order. Tag 1: AskActivity's content_ask
 * (button16..button20, textViewQuestionText); tag 2: CoinActivity's content_coin (button45,
 * button46, editTextTextPersonName, the SwipeRefreshLayout root, textView33, textView34).
 */
public final class SixViewBinding {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int tag;

    /**
     * The tag says which layout's views fill b to g, so check it before casting those fields to
     * view types.
     */
    public SixViewBinding(Object b, Object c, Object d, Object e, Object f, Object g, int tag) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.tag = tag;
    }
}
