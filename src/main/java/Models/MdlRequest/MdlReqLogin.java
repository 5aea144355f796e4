/*
 * Request holder of login fields as public Strings, null until assigned.
 */
package Models.MdlRequest;

public class MdlReqLogin {
      public String City;
      public String MyKey;
      public String Name;
      public String MobileNo;
      public String OtpNo;
      public String MACAddress;
      public String PKUserId;
 }
