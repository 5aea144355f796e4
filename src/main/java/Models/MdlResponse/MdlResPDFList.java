/*
 * Gson maps the JSON key Items onto a list of MdlPDFDownload entries.
 */
package Models.MdlResponse;

import Models.MdlPDFDownload;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResPDFList extends MdlResParent {
    @SerializedName("Items")
    public ArrayList<MdlPDFDownload> arrItems;

}
