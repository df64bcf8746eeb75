package x5;

/**
 * Receives the body of an HTTP request, or an error message when it failed.
 */
public interface ResponseCallback {
    void onResponse(String response, boolean success);
}
