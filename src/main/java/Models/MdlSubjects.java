/*
 * Holds a subject's id and name; toString supplies the text each ArrayAdapter row shows.
 */
package Models;

public class MdlSubjects {
    public String SubId;
    public String Subject;

    @Override
    public String toString() {
        return Subject;
    }
}
