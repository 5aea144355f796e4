package Models.MdlResponse;

import Models.MdlHomeScreenSliderImages;
import Models.MdlNoticeBoard;
import Models.MdlNotification;

import e.b.d.z.b_2;

import java.util.ArrayList;

public class MdlResNoticeBoard extends MdlResParent
{
    /**
     * Slider images are tagged "AppDetails", so the tag and field name differ; each list starts
     * null.
     */
    @b_2("AppDetails")
    public ArrayList<MdlHomeScreenSliderImages> arrayListSliderImages;

    @b_2("Items")
    public ArrayList<MdlNoticeBoard> arrItems;

    @b_2("Notification")
    public ArrayList<MdlNotification> arrayListNotification;




}
