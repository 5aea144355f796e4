package Models.MdlResponse;

import Models.MdlUser;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResLogin extends MdlResParent
{
    /**
     * Token has no SerializedName tag, unlike arrUser; both start null.
     */
    public String Token;
    @SerializedName("Items")
    public ArrayList<MdlUser> arrUser;

}
