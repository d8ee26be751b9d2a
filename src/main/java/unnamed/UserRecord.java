/*
 * Mutable record of a user's long id, name, int status and offset id, each read and written
 * through a plain getter and setter with no validation.
 */
package unnamed;

public class UserRecord {
   protected long    userId;
   protected String  name;
   protected int     status;
   /**
    * Protected, so subclasses and classes in this package can read and write it directly.
    */
   protected int offsetId;

   public String getName() {
      return name;
   }

   public int getOffsetId() {
      return offsetId;
   }

   public int getStatus() {
      return status;
   }

   public long getUserId() {
      return userId;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setOffsetId(int offsetId) {
      this.offsetId = offsetId;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public void setUserId(long userId) {
      this.userId = userId;
   }

}
