/*
 * Gson response combining three lists under the keys AppDetails, Items and Notification, plus the
 * inherited status fields.
 */
package Models.MdlResponse;

import Models.MdlHomeScreenSliderImages;
import Models.MdlNoticeBoard;
import Models.MdlNotification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MdlResNoticeBoard extends MdlResParent
{
    /**
     * Key AppDetails feeds the slider image list.
     */
    @SerializedName("AppDetails")
    public ArrayList<MdlHomeScreenSliderImages> arrayListSliderImages;

    @SerializedName("Items")
    public ArrayList<MdlNoticeBoard> arrItems;

    @SerializedName("Notification")
    public ArrayList<MdlNotification> arrayListNotification;




}
