/*
 * Sets up a tree of the given height over a digest, choosing a step size from the height's parity
 * and fetching a matching lookup table from a shared cache. The source holder wraps the digest;
 * getSource and getLevel read back from its adapter. The cache key is built from the algorithm
 * name, level, block size and height.
 */
package unnamed;

public final class HeightTable {
   public final SourceHolder source;
   public final int height;
   public final int step;
   public final Lookup table;

   public final Digest getSource() {
      return (Digest) (source.adapter.state);
   }

   public final int getLevel() {
      return source.adapter.index;
   }

   public HeightTable(int height, Digest digest) {
      super();
      // Heights below 2 are rejected before any state is built.
      if (height < 2) {
         PushProviderUtils.throwIllegalArgument("height must be >= 2");
         throw null;
      } else {
         this.source = new SourceHolder(new SourceAdapter(digest));
         this.height = height;
         int maxStep = this.height;
         int candidate = 2;
         if (candidate <= maxStep) {
            while (true) {
               // pick the smallest step that has the same parity as the height
               if ((height - candidate) % 2 == 0) {
                  step = candidate;
                  String algorithmName = this.getSource().getAlgorithmName();
                  int level = this.getLevel();
                  int blockSize = source.adapter.keyIndex;
                  table = Lookup.cache.get(Lookup.createKey(algorithmName, level, 16, blockSize, height));
                  return;
               }

               // Unreachable for heights of 2 or more, since the candidate equal to the height
               // always leaves 0, which is even.
               if (candidate++ == maxStep) {
                  CollectionUtils.throwIllegalState("should never happen...");
                  throw null;
               }
            }
         } else {
            CollectionUtils.throwIllegalState("should never happen...");
            throw null;
         }
      }
   }
}
