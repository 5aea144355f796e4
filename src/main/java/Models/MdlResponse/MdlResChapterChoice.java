package Models.MdlResponse;

import Models.MdlChoice;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Inherits ErrorCode, Message and Status from MdlResParent; arrItems starts null.
 */
public class MdlResChapterChoice extends MdlResParent
{
    //Chapter
    @b_2("Items") public ArrayList<MdlChoice> arrItems;
}
