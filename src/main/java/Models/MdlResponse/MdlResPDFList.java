package Models.MdlResponse;

import Models.MdlPDFDownload;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * PDF download list under "Items", plus the inherited status fields.
 */
public class MdlResPDFList extends MdlResParent {
    @b_2("Items")
    public ArrayList<MdlPDFDownload> arrItems;

}
