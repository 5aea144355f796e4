package Models.MdlResponse;

import Models.MdlUser;

import e.b.d.z.b_2;

import java.util.ArrayList;

public class MdlResLogin extends MdlResParent
{
    /**
     * Token has no b_2 tag, unlike arrUser; both start null.
     */
    public String Token;
    @b_2("Items")
    public ArrayList<MdlUser> arrUser;

}
