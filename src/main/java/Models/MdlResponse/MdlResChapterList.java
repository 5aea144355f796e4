/*
 * Gson fills arrItems from the JSON key Model, unlike the siblings that read Items.
 */
package Models.MdlResponse;

import Models.MdlChapterList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResChapterList extends MdlResParent
{

    //ChapterList
    @SerializedName("Model")
    public ArrayList<MdlChapterList> arrItems;

}
