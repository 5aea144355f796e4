/*
 * Holds the server date, version id and UPI fields, all as strings.
 */
package Models;

public class MdlGeneralApi {
    public String SerDate;
    public String VersionId;
    public String UPIId;
    public String UPIAmount;
}
