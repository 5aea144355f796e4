/*
 * Holds a city's id and name; toString returns the name for display.
 */
package Models;

public class MdlCity {
    public String CityId;
    public String City;

    @Override
    public String toString() {
        return City;
    }
}
