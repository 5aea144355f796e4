package Models.MdlResponse;

import Models.MdlQuestionType;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Question type list under "Items"; arrItems is null until assigned.
 */
public class MdlResQueTypeList extends MdlResParent {

    //QuestionTypeList
    @b_2("Items")
    public ArrayList<MdlQuestionType> arrItems;
}
