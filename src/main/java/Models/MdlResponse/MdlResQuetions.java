package Models.MdlResponse;

import Models.MdlQuestion;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Question list under "Items"; arrItems is null until assigned.
 */
public class MdlResQuetions extends MdlResParent
{
    //Question Load
    @b_2("Items")
    public ArrayList<MdlQuestion> arrItems;
}
