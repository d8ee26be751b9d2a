/*
 * Wraps an ItemProvider value under a tag number and an explicit flag. getInstance turns an object
 * into a TaggedObject, parsing raw bytes through Item.fromByteArray. Equality compares tag, flag
 * and created values. The DER and DL forms copy the same three fields into a TaggedObjectVariant,
 * with last argument 0 or 1.
 */
package unnamed;

import java.io.IOException;

@SuppressWarnings("all")
public abstract class TaggedObject extends Item implements StreamSource {
    public final int tagNo;
    public final boolean explicit;
    public ItemProvider value = null;

    public TaggedObject(boolean explicit, int tagNo, ItemProvider obj) {
        this.explicit = explicit;
        this.tagNo = tagNo;
        if (explicit) {
            this.value = obj;
        } else {
            // The implicit path calls create() once before storing the value, so an exception from
            // create(), or a null obj, surfaces from the constructor. The explicit path allows a
            // null obj.
            obj.create();
            this.value = obj;
        }
    }

    public static TaggedObject getInstance(ItemProvider obj){
        if (obj == null || obj instanceof TaggedObject) {
            return (TaggedObject) obj;
        } else {
            String message;
            // The cast through Object lets a passed byte array be parsed and checked again. A
            // parse failure, or any other type, is reported and null is returned.
            if ((Object) obj instanceof byte[]) {
                try {
                    return TaggedObject.getInstance(Item.fromByteArray((byte[]) (Object) obj));
                } catch (IOException e) {
                    message = ErrorLogger.appendExceptionMessage(e, new StringBuilder("failed to construct tagged object from byte[]: "));
                }
            } else {
                message = "unknown object in getInstance: ".concat(obj.getClass().getName());
            }
            ErrorReporter.report(message);
            return null;
        }
    }

    @Override
    public final Item openStream(){
        return this;
    }

    /** 是否是同一个对象 */
    @Override
    public final boolean asn1Equals(Item item) {
        if (item instanceof TaggedObject) {
            TaggedObject taggedObj = (TaggedObject)item;
            ItemProvider ownValue = this.value;
            ItemProvider otherValue = taggedObj.value;
            if (tagNo != taggedObj.tagNo || explicit != taggedObj.explicit) {
                return false;
            }
            // Two objects with no value are equal when tag and flag match; when only one has a value
            // they differ; otherwise both values' create() results are compared.
            return ownValue == null ? otherValue == null : (otherValue != null && ownValue.create().equals(otherValue.create()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Tag 3 with no value hashes to 3; with a value, the hash is 3 XOR the value's hashCode.
        int hash = tagNo;
        ItemProvider value = this.value;
        if (value != null) {
            return hash ^ value.hashCode();
        }
        return hash;
    }

    public final Item toDERObject() {
        return new TaggedObjectVariant(this.explicit, this.tagNo, this.value, 0);
    }

    public final Item toDLObject() {
        return new TaggedObjectVariant(this.explicit, this.tagNo, this.value, 1);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(this.tagNo);
        builder.append("]");
        builder.append(this.value);
        return builder.toString();
    }
}
