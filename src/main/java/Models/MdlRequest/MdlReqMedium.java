/*
 * Request holder of four positional parameters plus a check value.
 */
package Models.MdlRequest;

public class MdlReqMedium
{
    //Medium
    public String Parm01;
    public String Parm02;
    public String Parm03;
    public String Parm04;
    public String ParmCheck;
}
