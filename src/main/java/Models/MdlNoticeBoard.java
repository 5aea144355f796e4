/*
 * Holds the text of one notice as a plain string.
 */
package Models;

public class MdlNoticeBoard {
    public String Notice;
}
