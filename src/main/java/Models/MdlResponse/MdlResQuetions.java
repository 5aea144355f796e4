/*
 * Gson maps JSON key Items onto a list of MdlQuestion entries here.
 */
package Models.MdlResponse;

import Models.MdlQuestion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResQuetions extends MdlResParent
{
    //Question Load
    @SerializedName("Items")
    public ArrayList<MdlQuestion> arrItems;
}
