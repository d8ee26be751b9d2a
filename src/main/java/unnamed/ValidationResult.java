/*
 * Serializable validation outcome: a pass flag plus a list of rejection causes, set separately and
 * not checked against each other.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ValidationResult implements Serializable {
   private static final long serialVersionUID = 7288053805999631091L;

   private boolean       okey;

   /**
    * Null until set; the setter stores and the getter returns this same list reference without
    * copying it.
    */
   private List<RejectionInfo> rejectCauses;

   public List<RejectionInfo> getRejectCauses() {
      return rejectCauses;
   }

   public boolean isOkey() {
      return okey;
   }

   public void setOkey(boolean okey) {
      this.okey = okey;
   }

   public void setRejectCauses(List<RejectionInfo> rejectCauses) {
      this.rejectCauses = rejectCauses;
   }

}
