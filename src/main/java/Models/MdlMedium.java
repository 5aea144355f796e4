/*
 * Holds a medium's id and name, with no toString of its own.
 */
package Models;

public class MdlMedium {
    public String MediumId;
    public String Medium;
}
