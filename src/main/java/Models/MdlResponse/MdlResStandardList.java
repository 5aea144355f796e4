package Models.MdlResponse;

import Models.MdlStandard;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Standard list under "Items"; arrItems is null until assigned.
 */
public class MdlResStandardList extends MdlResParent
{
    //StandardList
    @b_2("Items")
    public ArrayList<MdlStandard> arrItems;
}
