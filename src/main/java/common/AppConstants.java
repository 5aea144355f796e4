/*
 * Holds the base URL that every API request path is appended to.
 */
package common;

public class AppConstants {
    /**
     * The app's API server. The stand-in stubs.ApiServer answers here on this machine.
     */
    public static final String BASE_URL = "http://localhost:8754/";
}
