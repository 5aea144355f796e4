package Models.MdlResponse;

import Models.MdlMedium;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Medium list plus the shared ErrorCode, Message and Status fields.
 */
public class MdlResMedium extends MdlResParent {
    @b_2("Items")
    public ArrayList<MdlMedium> arrItems;

}
