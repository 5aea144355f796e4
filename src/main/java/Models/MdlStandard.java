/*
 * Holds a standard's id and name; toString returns the name for display.
 */
package Models;

public class MdlStandard {
    public String StdId;
    public String Standard;

    @Override
    public String toString() {
        return Standard;
    }
}
