/*
 * Holds a question, its four option texts and the answer, all as strings.
 */
package Models;

public class MdlQuestion {
    public String Question;
    public String OptionA;
    public String OptionB;
    public String OptionC;
    public String OptionD;
    public String Ans;
}
