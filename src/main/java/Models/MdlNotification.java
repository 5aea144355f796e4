/*
 * Holds a notification's title and message; NotificationAdapter shows both in one row.
 */
package Models;

public class MdlNotification {
    public String Title;
    public String Message;
}
