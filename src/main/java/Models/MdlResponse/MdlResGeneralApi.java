package Models.MdlResponse;

import Models.MdlCity;
import Models.MdlGeneralApi;

import e.b.d.z.b_2;

import java.util.ArrayList;

/**
 * Two lists, general items and cities, under separate tags; both start null.
 */
public class MdlResGeneralApi extends MdlResParent {
    @b_2("Items")
    public ArrayList<MdlGeneralApi> arrGeneralApi;

    //CityList
    @b_2("CityList")
    public ArrayList<MdlCity> arrCity;
}
