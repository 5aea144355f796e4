/*
 * Gson maps JSON key Items onto a list of MdlQuestionType, alongside the inherited status fields.
 */
package Models.MdlResponse;

import Models.MdlQuestionType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResQueTypeList extends MdlResParent {

    //QuestionTypeList
    @SerializedName("Items")
    public ArrayList<MdlQuestionType> arrItems;
}
