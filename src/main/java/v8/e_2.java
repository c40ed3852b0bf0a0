package v8;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the short names the app files call; the name comes first. */
public final class e_2 {
    private e_2() {
    }

    /**
     * Null-safe equality: two nulls are equal, one null against a value is not.
     */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Throws NullPointerException naming the expression when value is null; the arguments reach
     * Intrinsics in swapped order.
     */
    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void m(String property) {
        // Always throws, reporting the property as not initialized.
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
