package Models.MdlResponse;

import Models.MdlChapterList;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * The list is tagged "Model" instead of the "Items" most sibling responses use.
 */
public class MdlResChapterList extends MdlResParent
{

    //ChapterList
    @b_2("Model")
    public ArrayList<MdlChapterList> arrItems;

}
