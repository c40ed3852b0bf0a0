package c7;

/**
 * Stand-in for the Play Billing library's BillingResult (not served here), under the short name the
 * billing code uses: {@code b} is the response code (0 = OK), {@code c} the debug message.
 */
public final class a_2 {
    public final int b;
    public final String c;

    public a_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }
}
