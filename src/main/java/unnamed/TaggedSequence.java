/*
 * An ASN.1 element made of a version, an integer number and an algorithm identifier. Building one
 * directly sets the version to 0. Parsing reads the three fields from sequence positions 0, 1 and
 * 2, and create writes them back as a sequence in that same order.
 */
package unnamed;

public final class TaggedSequence
   extends AsnElement
{
   public final IntegerValue version;
   public final int number;
   public final AlgorithmId details;

   public TaggedSequence(int number, AlgorithmId details) {
      this.version = new IntegerValue(0L);
      this.number = number;
      this.details = details;
   }

   /**
    * Only positions 0 to 2 are read, and intValue keeps just the low 32 bits of a larger number.
    */
   public TaggedSequence(DerObject sequence) {
      this.version = IntegerValue.getInstance(sequence.getObjectAt(0));
      this.number = IntegerValue.getInstance(sequence.getObjectAt(1)).getValue().intValue();
      this.details = AlgorithmId.getInstance(sequence.getObjectAt(2));
   }

   /**
    * An existing instance is returned as is and null gives null. Anything else is parsed through
    * DerObject.getInstance.
    */
   public static TaggedSequence getInstance(Object obj) {
      TaggedSequence result;
      if(obj instanceof TaggedSequence) {
         result = (TaggedSequence)obj;
      } else if(obj != null) {
         result = new TaggedSequence(DerObject.getInstance(obj));
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final Item create() {
      MultiCallback entries = new MultiCallback();
      entries.addEntry(this.version);
      // The int number is wrapped in a fresh IntegerValue on every call.
      entries.addEntry(new IntegerValue(this.number));
      entries.addEntry(this.details);
      return new SequenceValue(entries, 0);
   }
}
