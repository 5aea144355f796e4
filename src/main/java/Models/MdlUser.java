/*
 * Holds a user's id, mobile number, name, city, OTP flag and OTP, all as strings.
 */
package Models;

public class MdlUser {
    public String PKUserId;
    public String MobileNo;
    public String Name;
    public String City;
    public String IsOtpRequire;
    public String OTPNumber;
}
