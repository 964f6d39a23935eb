// Stand-in for the quabebex SDK's bundled helper common.Callback (not served by any registry): the result of an
// asynchronous call.
package common;

public interface Callback<T> {
    void onResult(T result);
}
