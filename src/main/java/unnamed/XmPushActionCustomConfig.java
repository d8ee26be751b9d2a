/*
 * Thrift-style struct holding one required list of CustomConfig entries, stored as field id 1.
 * read fills it from a ThriftProtocol and write emits it in the same layout. Both reject a struct
 * whose list is null, and toString supplies the text for those error messages.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class XmPushActionCustomConfig implements ThriftStruct, Serializable, Cloneable {
    public static final ThriftField STRUCT_DESC = new ThriftField((byte) 15, (short) 1);
    public ArrayList customConfigs;

    @Override 
    public final int compareTo(Object obj) {
        int c;
        XmPushActionCustomConfig xmPushActionCustomConfig = (XmPushActionCustomConfig) obj;
        if (!XmPushActionCustomConfig.class.equals(xmPushActionCustomConfig.getClass())) {
            return XmPushActionCustomConfig.class.getName().compareTo(XmPushActionCustomConfig.class.getName());
        }
        // Nullness is compared first, so a null list sorts before a non-null one because Boolean
        // false orders before true. Only when both lists are present does ThriftUtils.compareLists
        // decide the order.
        int compareTo = Boolean.valueOf(this.customConfigs != null).compareTo(Boolean.valueOf(xmPushActionCustomConfig.customConfigs != null));
        if (compareTo == 0) {
            if (this.customConfigs == null || (c = ThriftUtils.compareLists(this.customConfigs, xmPushActionCustomConfig.customConfigs)) == 0) {
                return 0;
            }
            return c;
        }
        return compareTo;
    }

    @Override 
    public final void read(ThriftProtocol iprot) throws ThriftException {
        iprot.getClass();
        // Fields are read until one of type 0 arrives, which ends the struct. Fields with any
        // other id, or id 1 with a type other than 15, are skipped, so unknown fields do not break
        // reading.
        while (true) {
            ThriftField field = iprot.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                // The required-field check runs only at the end of the struct, so the list may
                // appear anywhere before the terminating field.
                if (this.customConfigs != null) {
                    return;
                }
                throw new ProtocolException("Required field 'customConfigs' was not present! Struct: " + toString());
            } else if (field.id != 1) {
                ProtocolUtil.skip(iprot, b);
            } else if (b == 15) {
                int i = iprot.readListBegin().size;
                // Each list read replaces any list from an earlier read or a duplicate field, and
                // elements are read in order as nested CustomConfig structs.
                this.customConfigs = new ArrayList(i);
                for (int i2 = 0; i2 < i; i2++) {
                    CustomConfig config = new CustomConfig();
                    config.read(iprot);
                    this.customConfigs.add(config);
                }
            } else {
                ProtocolUtil.skip(iprot, b);
            }
        }
    }

    @Override 
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("XmPushActionCustomConfig(customConfigs:");
        ArrayList arrayList = this.customConfigs;
        if (arrayList == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(arrayList);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override 
    public final int hashCode() {
        return 0;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof XmPushActionCustomConfig)) {
            return false;
        }
        XmPushActionCustomConfig xmPushActionCustomConfig = (XmPushActionCustomConfig) obj;
        boolean z = this.customConfigs != null;
        boolean z2 = xmPushActionCustomConfig.customConfigs != null;
        // Two structs with null lists are equal; one null and one non-null are not; otherwise the
        // lists' own equals decides.
        if (z || z2) {
        	return z && z2 && this.customConfigs.equals(xmPushActionCustomConfig.customConfigs);
        }
        return true;
    }

    @Override 
    public final void write(ThriftProtocol oprot) throws ProtocolException {
        // Checking before anything is written means a missing list throws without leaving a
        // partial struct in the output.
        if (this.customConfigs == null) {
            throw new ProtocolException("Required field 'customConfigs' was not present! Struct: " + toString());
        }
        oprot.getClass();
        if (this.customConfigs != null) {
            oprot.writeFieldBegin(STRUCT_DESC);
            // The list is written as the field header, a byte 12, the element count and then each
            // element. The trailing 0 byte matches the type that ends read's loop.
            int size = this.customConfigs.size();
            oprot.writeByte((byte) 12);
            oprot.writeI32(size);
            Iterator it = this.customConfigs.iterator();
            while (it.hasNext()) {
                ((CustomConfig) it.next()).write(oprot);
            }
        }
        oprot.writeByte((byte) 0);
    }
}
