/*
 * Holds the URL of one slider image as a plain string.
 */
package Models;

public class MdlHomeScreenSliderImages {
    public String ImageUrl;
}
