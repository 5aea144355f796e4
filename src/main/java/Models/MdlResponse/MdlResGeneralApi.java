/*
 * Gson fills arrGeneralApi from key Items and arrCity from key CityList; an absent key leaves its
 * list null.
 */
package Models.MdlResponse;

import Models.MdlCity;
import Models.MdlGeneralApi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResGeneralApi extends MdlResParent {
    @SerializedName("Items")
    public ArrayList<MdlGeneralApi> arrGeneralApi;

    //CityList
    @SerializedName("CityList")
    public ArrayList<MdlCity> arrCity;
}
