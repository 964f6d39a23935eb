// Stand-in for the quabebex SDK's bundled helper tg_common.Callback (not served by any registry): the result of an
// asynchronous call.
package tg_common;

public interface Callback<T> {
    void onResult(T result);
}
