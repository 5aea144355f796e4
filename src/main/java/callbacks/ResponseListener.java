/*
 * The callback that every API reply listener in the app implements.
 */
package callbacks;

/**
 * Receives an API reply on the main thread: isSuccess with the body in data, or false with a
 * readable message in result.
 */
public interface ResponseListener {
    void onResponse(boolean isSuccess, String result, String data);
}
