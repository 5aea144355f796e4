/*
 * Gson maps the JSON key Items onto a list of MdlMedium entries.
 */
package Models.MdlResponse;

import Models.MdlMedium;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResMedium extends MdlResParent {
    @SerializedName("Items")
    public ArrayList<MdlMedium> arrItems;

}
