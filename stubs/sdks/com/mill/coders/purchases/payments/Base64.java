// Stand-in for the in-app billing helper's Base64 (com.mill.coders.purchases, not served by any registry): standard
// Base64 without line breaks, through Android's codec.
package com.mill.coders.purchases.payments;

public class Base64 {
    public static String encode(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
