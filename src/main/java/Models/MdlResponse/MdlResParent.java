/*
 * Status fields that all response classes inherit, matched by field name.
 */
package Models.MdlResponse;

public class MdlResParent
{
        public String ErrorCode;
        public String Message;
        public String Status;
}
