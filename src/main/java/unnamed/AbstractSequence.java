/*
 * Holds an ordered vector of ASN.1 item providers and gives it value semantics, comparing and
 * hashing element by element with null entries treated as the null item. It also yields a snapshot
 * iterator and converts itself to a DER set sorted by encoding, or to a DL set that shares the
 * same vector. The elements vector and the sorted flag are the shared state. toDerSet reuses the
 * vector when sorted is already true; otherwise it sorts a copy so this sequence keeps its order.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractSequence
    extends Item
    implements Iterable
{
    /**
     * Entries are ItemProvider values and may be null. The vector is shared, not copied, with sets
     * built by toDLObject, and with those built by toDerSet when sorted is set.
     */
    public Vector elements = new Vector();

    /** set to true if the object is a sorted set */
    public boolean sorted = false;

    public AbstractSequence()
    {
    }

    public AbstractSequence(Item obj)
    {
        elements.addElement(obj);
    }

    public AbstractSequence(ItemProvider[] v)
    {
        for (int i = 0; i != v.length; i++)
        {
            elements.addElement(v[i]);
        }
    }

    /**
     * The entry count comes from the callback's target, cast to a Vector, while each entry is read
     * through getEntry.
     */
    public AbstractSequence(MultiCallback v)
    {
        for (int i = 0; i != ((Vector)v.target).size(); i++)
        {
            elements.addElement(v.getEntry(i));
        }
    }

    @Override
    public final boolean asn1Equals(Item o)
    {
        if (!(o instanceof AbstractSequence))
        {
            return false;
        }

        AbstractSequence other = (AbstractSequence)o;

        // Checking sizes first lets the two enumerations below advance in lockstep without one
        // running out early.
        if (this.elements.size() != other.elements.size())
        {
            return false;
        }

        Enumeration s1 = this.elements.elements();
        Enumeration s2 = other.elements.elements();

        while (s1.hasMoreElements())
        {
            ItemProvider l1Orig = (ItemProvider)s1.nextElement();
            ItemProvider l2Orig = (ItemProvider)s2.nextElement();

            // A null entry compares as the null item, so null on both sides at the same position
            // counts as equal.
            if (l1Orig == null)
            {
                l1Orig = NullItem.INSTANCE;
            }
            if (l2Orig == null)
            {
                l2Orig = NullItem.INSTANCE;
            }
            // Equality is decided on the created Items, not on the providers themselves.
            Item o1 = l1Orig.create();
            Item o2 = l2Orig.create();

            if (o1 == o2 || o1.equals(o2))
            {
                continue;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        Enumeration e = elements.elements();
        // The hash is seeded with the size, and then each element multiplies it by 17 and XORs in
        // its hash. For two elements with hashes h1 and h2 the result is ((2*17)^h1)*17 ^ h2.
        int hashCode = elements.size();

        while (e.hasMoreElements())
        {
            ItemProvider l = (ItemProvider)e.nextElement();
            if (l == null)
            {
                l = NullItem.INSTANCE;
            }
            hashCode *= 17;
            hashCode ^= l.hashCode();
        }

        return hashCode;
    }

    @Override
    public final Iterator<ItemProvider> iterator()
    {
        // Copying into an array makes the iterator a snapshot, so later changes to elements are
        // not seen. Its remove throws UnsupportedOperationException, as with any Arrays.asList
        // iterator.
        ItemProvider[] values = new ItemProvider[elements.size()];

        for (int i = 0; i != elements.size(); i++)
        {
            values[i] = (ItemProvider)elements.elementAt(i);
        }

        return java.util.Arrays.asList(values).iterator();
    }

    @Override
    public final boolean isConstructed()
    {
        return true;
    }

    /**
     * Returns a DER set holding these elements, sorted by their DER encodings.
     */
    public final Item toDerSet()
    {
        // Already sorted: the new set shares this vector, with no copy and no sort.
        if (sorted)
        {
            AbstractSequence aSet = new DerItemSet();
            aSet.elements = this.elements;

            return aSet;
        }

        // Sorting a copy leaves the order of this sequence untouched.
        Vector vec = new Vector();

        for (int i = 0; i != elements.size(); i++)
        {
            vec.addElement(elements.elementAt(i));
        }

        AbstractSequence aSet = new DerItemSet();

        aSet.elements = vec;

        if (!aSet.sorted)
        {
            aSet.sorted = true;

            if (aSet.elements.size() > 1)
            {
                // This is a bubble sort on DER encodings. lastMutated bounds each pass at the
                // position of the previous pass's last swap, because everything after it is
                // already in order.
                int lastMutated = aSet.elements.size() - 1;

                boolean    swapped = true;

                while (swapped)
                {
                    int index = 0;
                    int p = 0;
                    byte[] a1;
                    try
                    {
                        // a1 always holds the encoding of the element at index. After a swap, that
                        // element has moved to index+1, so a1 stays valid without encoding it
                        // again.
                        a1 = ((ItemProvider)aSet.elements.elementAt(0)).create().getEncoded("DER");
                    }
                    catch (IOException e)
                    {
                        // If fail returns, the set is returned as it stands, only partly sorted.
                        PushProviderUtils.fail("cannot encode object added to SET");
                        return aSet;
                    }

                    swapped = false;


                    while (index != lastMutated)
                    {
                        byte[] a2;
                        try
                        {
                            a2 = ((ItemProvider)aSet.elements.elementAt(index + 1)).create().getEncoded("DER");
                        }
                        catch (IOException e)
                        {
                            PushProviderUtils.fail("cannot encode object added to SET");
                            return aSet;
                        }
                        int pSort;

                        // pSort stops at the first differing byte, or at the length of the shorter
                        // encoding.
                        for (pSort = 0; pSort != a1.length && pSort != a2.length; pSort++)
                        {
                            if (a1[pSort] != a2[pSort])
                            {
                                break;
                            }
                        }

                        boolean outOfOrder;
                        // Example: 0x80 against 0x7F. As signed bytes this is -128 < 127, but
                        // unsigned it is 128 > 127, so the pair is swapped. For {0x02,0x01}
                        // against {0x02,0x01,0x00}, pSort reaches 2, which is a1's length, so no
                        // swap is made.
                        if (pSort != a1.length && pSort != a2.length)
                        {
                            // compare the first differing bytes as if they were unsigned.
                            outOfOrder = (a1[pSort] & 0xFF) > (a2[pSort] & 0xFF);
                        }
                        else
                        {
                            // an encoding that is a prefix of the other sorts first
                            outOfOrder = pSort != a1.length;
                        }

                        if (outOfOrder)
                        {
                            Object o = aSet.elements.elementAt(index);
                            aSet.elements.setElementAt(aSet.elements.elementAt(index + 1), index);
                            aSet.elements.setElementAt(o, index + 1);
                            // p records the last swap position, which becomes the bound for the
                            // next pass.
                            p = index;
                            swapped = true;
                        }
                        else
                        {
                            a1 = a2;
                        }
                        index++;
                    }
                    // A pass without swaps leaves swapped false, which ends the outer loop.
                    lastMutated = p;
                }
            }
        }

        return aSet;
    }

    public final Item toDLObject()
    {
        DlItemSet  set = new DlItemSet();

        set.bodyLength = -1;
        // The DL set shares this vector unsorted, so changes to either one show in both.
        set.elements = elements;

        return set;
    }

    @Override
    public final String toString(){
        return elements.toString();
    }
}
