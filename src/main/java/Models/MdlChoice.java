/*
 * Holds a choice's id, text and PDF flag; toString returns the text.
 */
package Models;

public class MdlChoice {
    public String ChoiceId;
    public String Choice;
    public String IsPDF;

    @Override
    public String toString() {
        return Choice;
    }
}
