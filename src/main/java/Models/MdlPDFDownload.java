/*
 * Holds a PDF's name and URL; toString returns the name for display.
 */
package Models;

public class MdlPDFDownload {
    public String PdfName;
    public String PdfUrl;

    @Override
    public String toString() {
        return PdfName;
    }
}
