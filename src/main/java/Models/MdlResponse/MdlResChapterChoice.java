/*
 * Gson maps the JSON key Items into a list of MdlChoice entries.
 */
package Models.MdlResponse;

import Models.MdlChoice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResChapterChoice extends MdlResParent
{
    //Chapter
    @SerializedName("Items") public ArrayList<MdlChoice> arrItems;
}
