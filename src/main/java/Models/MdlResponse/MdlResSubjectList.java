/*
 * Inherited status fields plus a list of MdlSubjects read from key Items.
 */
package Models.MdlResponse;

import Models.MdlSubjects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResSubjectList extends MdlResParent {

    //SubjectList
    @SerializedName("Items")
    public ArrayList<MdlSubjects> arrItems;
}
