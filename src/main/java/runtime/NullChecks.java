package runtime;

/** The same checks as {@link Intrinsics} under the names some screens use. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(expression, value);
    }

    public static void requireParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, value);
    }

    public static void throwUninitializedProperty(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
