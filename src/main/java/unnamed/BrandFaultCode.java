/*
 * Mutable bean that adds a long fault code id, an int brand id and a code string to the fields
 * inherited from FaultCodeTitle.
 */
package unnamed;

public class BrandFaultCode extends FaultCodeTitle {

   protected long    faultCodeId;

   protected int     brandId;

   protected String  code;

   public int getBrandId() {
      return brandId;
   }

   public String getCode() {
      return code;
   }

   public long getFaultCodeId() {
      return faultCodeId;
   }

   public void setBrandId(int brandId) {
      this.brandId = brandId;
   }

   /**
    * Stored as given, with no check for null or empty codes.
    */
   public void setCode(String code) {
      this.code = code;
   }

   public void setFaultCodeId(long faultCodeId) {
      this.faultCodeId = faultCodeId;
   }

}
