/*
 * Serializable struct with one required list, normalConfigs, of ae1 entries, read from and written
 * to a jf1 protocol. e loops over incoming fields until a fieldType of 0, building the list only
 * under case 1 with fieldType 15 and passing anything else to i41.m; f writes the list under
 * normalConfigsDesc and ends with 0. Both throw nf1 when the list is missing, and compareTo,
 * equals and toString each treat a null list as its own state.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class XmPushActionNormalConfig implements ff1, Serializable, Cloneable
{
    /**
     * Built once from the fixed pair (15, 1) and written by f ahead of the list.
     */
    public static final kf1 normalConfigsDesc;
    public ArrayList normalConfigs;
    
    static {
        normalConfigsDesc = new kf1((byte)15, (short)1);
    }
    
    @Override
    public final int compareTo(final Object o) {
        final Class<XmPushActionNormalConfig> type = XmPushActionNormalConfig.class;
        // The argument is cast before any class check, so a non-XmPushActionNormalConfig argument
        // throws ClassCastException. A present list sorts after a missing one, since Boolean false
        // orders before true; two present lists are ordered by gf1.c.
        final XmPushActionNormalConfig other = (XmPushActionNormalConfig)o;
        if (!type.equals(other.getClass())) {
            return XmPushActionNormalConfig.class.getName().compareTo(XmPushActionNormalConfig.class.getName());
        }
        final int compareTo = Boolean.valueOf(this.normalConfigs != null).compareTo(Boolean.valueOf(other.normalConfigs != null));
        if (compareTo != 0) {
            return compareTo;
        }
        final ArrayList configs = this.normalConfigs;
        if (configs != null) {
            final int compare = gf1.c(configs, other.normalConfigs);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }
    
    @Override
    public final void e(final jf1 protocol) throws if1 {
        // getClass() only forces a NullPointerException for a null protocol.
        protocol.getClass();
        while (true) {
            final kf1 field = protocol.g();
            final byte fieldType = field.a;
            // A field type of 0 marks the end of the struct.
            if (fieldType == 0) {
                // The required check runs only when the end marker is reached, so a stream holding
                // nothing but the marker throws nf1.
                if (this.normalConfigs == null) {
                    throw new nf1("Required field 'normalConfigs' was not present! Struct: " + this.toString());
                }
                return;
            }
            switch (field.b) {
                default: {
                    i41.m(protocol, fieldType);
                    break;
                }
                case 1: {
                    if (fieldType == 15) {
                        // The list is sized by the count protocol.h() reports, and each element is
                        // an ae1 filled by its own e. A second field with this id replaces the
                        // earlier list.
                        final int size = protocol.h().b;
                        this.normalConfigs = new ArrayList(size);
                        for (int i = 0; i < size; ++i) {
                            final ae1 config = new ae1();
                            config.e(protocol);
                            this.normalConfigs.add(config);
                        }
                        break;
                    }
                    i41.m(protocol, fieldType);
                    break;
                }
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        compare: {
            if (o == null) {
                break compare;
            }
            if (!(o instanceof XmPushActionNormalConfig)) {
                break compare;
            }
            // Equal when both lists are null, or both are present and equal by ArrayList.equals;
            // null, another type, or exactly one missing list gives false.
            final XmPushActionNormalConfig other = (XmPushActionNormalConfig)o;
            final boolean present = this.normalConfigs != null;
            final boolean otherPresent = other.normalConfigs != null;
            if (present || otherPresent) {
                if (present && otherPresent && this.normalConfigs.equals(other.normalConfigs)) {
                    return true;
                }
            }
            else {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void f(final jf1 protocol) throws nf1 {
        // Validation comes first, so a missing list throws nf1 before anything is written to the
        // protocol.
        if (this.normalConfigs == null) {
            throw new nf1("Required field 'normalConfigs' was not present! Struct: " + this.toString());
        }
        protocol.getClass();
        if (this.normalConfigs != null) {
            protocol.p(XmPushActionNormalConfig.normalConfigsDesc);
            final int size = this.normalConfigs.size();
            // List header: element type, then element count.
            protocol.k((byte)12);
            protocol.l(size);
            final ArrayList configs = this.normalConfigs;
            final int count = configs.size();
            int i = 0;
            while (i < count) {
                final Object config = configs.get(i);
                ++i;
                ((ae1)config).f(protocol);
            }
        }
        // Field stop marker.
        protocol.k((byte)0);
    }
    
    @Override
    public final int hashCode() {
        // Constant 0 for every instance; equal objects therefore share a hash as equals requires.
        return 0;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("XmPushActionNormalConfig(normalConfigs:");
        // A null list prints as null, so the nf1 messages in e and f can still build this text.
        if (this.normalConfigs == null) {
            sb.append("null");
        }
        else {
            sb.append(this.normalConfigs);
        }
        sb.append(")");
        return sb.toString();
    }
}
