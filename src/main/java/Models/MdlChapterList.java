/*
 * Holds a chapter's id and name; toString returns the name for display.
 */
package Models;

public class MdlChapterList {
    public String ChapterId;
    public String Chapter;

    @Override
    public String toString() {
        return Chapter;
    }
}
