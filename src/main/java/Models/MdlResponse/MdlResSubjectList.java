package Models.MdlResponse;

import Models.MdlSubjects;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Subject list under "Items"; arrItems is null until assigned.
 */
public class MdlResSubjectList extends MdlResParent {

    //SubjectList
    @b_2("Items")
    public ArrayList<MdlSubjects> arrItems;
}
