/*
 * Inherited status fields plus a list of MdlStandard read from key Items.
 */
package Models.MdlResponse;

import Models.MdlStandard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResStandardList extends MdlResParent
{
    //StandardList
    @SerializedName("Items")
    public ArrayList<MdlStandard> arrItems;
}
