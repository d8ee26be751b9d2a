/*
 * Linked list node holding one float x, y point; a null next ends the chain.
 */
package unnamed;

public final class PointNode {
    public float positionX;
    public float positionY;
    public PointNode next;
}
