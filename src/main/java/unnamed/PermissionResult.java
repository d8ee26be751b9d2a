/*
 * One class serving roles chosen by kind. The no-arg constructor and parse give kind 1: a name in
 * head and a number in size, which toString joins back as "name:size". obtain and recycle treat
 * head as the top of a stack of PoolNode objects linked through next, with size counting them up
 * to 800.
 */
package unnamed;

public final class PermissionResult {
    // Selects which role this instance plays (see the constructors)
    public final int kind;
    public int size;
    public Object head;

    public PermissionResult() {
        kind = 1;
    }

    public PermissionResult(PushUtils pushUtils) {
        kind = 2;
    }

    public PermissionResult(int size, String value) {
        kind = 0;
        this.size = size;
        this.head = value;
    }

    // Splits "name:number"; a positive number replaces the given size
    public static PermissionResult parse(int size, String value) {
        // The last colon splits, so "a:b:5" gives name "a:b" and size 5; a suffix that isn't a
        // positive integer, as in "x:abc" or "x:0", is still cut from the name but leaves size as
        // passed.
        int lastIndexOf = value.lastIndexOf(":");
        if (lastIndexOf != -1) {
            String name = value.substring(0, lastIndexOf);
            lastIndexOf++;
            try {
                int parsed = Integer.parseInt(value.substring(lastIndexOf));
                if (parsed > 0) {
                    size = parsed;
                }
            } catch (NumberFormatException e) {
            }
            value = name;
        }
        PermissionResult result = new PermissionResult();
        result.head = value;
        result.size = size;
        return result;
    }

    /**
     * Pops the top node, or returns null with size unchanged when the stack is empty; clearing
     * next and pooled lets the node be recycled again later.
     */
    public PoolNode obtain() {
        PoolNode obj = (PoolNode) this.head;
        if (obj != null) {
            this.head = obj.next;
            this.size--;
        } else {
            obj = null;
        }
        if (obj != null) {
            obj.setNext(null);
            obj.setPooled(false);
        }
        return obj;
    }

    public void recycle(PoolNode obj) {
        // Pushes only nodes not flagged as pooled, so one node is never linked in twice; once 800
        // are held, further nodes are dropped without being flagged.
        if (!obj.pooled) {
            int i = this.size;
            if (i < 800) {
                this.size = i + 1;
                obj.setNext((PoolNode) this.head);
                obj.setPooled(true);
                this.head = obj;
            }
            return;
        }
        System.out.print("[FinitePool] Element is already in pool: " + obj);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                int i = this.size;
                String str = (String) this.head;
                // "a" with size 5 gives "a:5"; with size 0 it gives just "a".
                return i > 0 ? new StringBuilder(str).append(":").append(i).toString() : str;
            }
            default:
                return super.toString();
        }
    }
}
